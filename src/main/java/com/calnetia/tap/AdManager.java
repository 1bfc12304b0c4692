/*
 * Asks the ad SDK, through a fresh loader made for the activity passed in, for a banner or a
 * rewarded video, and shows what comes back. When banners load, the previous one is detached
 * through removeBanner, then the first ad is kept in bannerAd and its view added to the activity's
 * content. bannerAd is the only shared state, so removeBanner needs no activity. A rewarded video
 * is shown as soon as it loads, and nothing of it is kept. Load errors are only logged.
 */
package com.calnetia.tap;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * The game's banner and rewarded-video ads, loaded through the ad SDK on the activity Source
 * hands over.
 */
public class AdManager {
    private static final String TAG = "AdManager===";
    // The slot ids are to be filled in for release.
    private static final String BANNER_CODE_ID = "";
    private static final String REWARD_VIDEO_CODE_ID = "";
    /**
     * Built once, when the JVM initializes the class, so getInstance gives every caller this same
     * object without locking.
     */
    private static final AdManager instance = new AdManager();

    /**
     * The banner whose view was last added to the content, or null; set only in the load callback
     * and cleared only by removeBanner.
     */
    private TTNativeExpressAd bannerAd;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Shows the banner across the bottom of the activity, over the game. A banner already shown
     * is replaced, so there is never more than one.
     */
    public void showBanner(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BANNER_CODE_ID)
                .setImageAcceptedSize(640, 100)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "Banner广告出现错误---->" + message + "错误码----->" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty answer leaves any banner already on screen in place.
                if (ads == null || ads.isEmpty()) return;
                // Detaching first keeps one bar: after two loads the content holds the game view
                // plus one banner, not two.
                removeBanner();
                bannerAd = ads.get(0);
                // Gravity.BOTTOM with a WRAP_CONTENT height pins the full-width bar to the bottom
                // of the content frame, over the game view.
                activity.addContentView(bannerAd.getExpressAdView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    public void removeBanner() {
        // With no banner this returns at once, so it may be called without checking first.
        if (bannerAd == null) return;
        View view = bannerAd.getExpressAdView();
        ((ViewGroup) view.getParent()).removeView(view);
        bannerAd = null;
    }

    public void showRewardVideo(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(REWARD_VIDEO_CODE_ID)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "激励视频广告出现错误---->" + message + "错误码----->" + code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
