/*
 * Launch screen that first gets the user's consent and then shows a splash ad before moving to
 * MainActivity. When the stored agreement flag is false, it shows the PrivateService dialog.
 * Agreeing saves the flag and loads the ad, and declining closes the screen. Ad errors, timeouts,
 * a null ad, a skip and the end of the countdown all lead to startMain, which starts MainActivity
 * and finishes this screen.
 */
package com.calnetia.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashActivity extends Activity implements TTSplashAd.AdInteractionListener {
    private static final String TAG = "SplashActivity===";
    private TTAdNative adNative;
    private FrameLayout frameLayout;

    private boolean goMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the task already has a root, such as when the app is reopened from the launcher while
        // running, this screen closes at once instead of starting a second launch flow.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.splash);
        frameLayout = findViewById(R.id.splash_layout);
        boolean agreed = SdCard.getBoolean(this,"agreement");
        if (!agreed){
            Log.w(TAG, "======" + agreed + "======");
            new PrivateService(this, new TermsofServiceListener() {
                @Override
                public void onAgree() {
                    SdCard.putBoolean(SplashActivity.this,"agreement",true);
                    loadSplashAd();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).showPrivate();
        }else loadSplashAd();
    }

    private void startMain() {
        Log.w(TAG, "启动游戏Activity----->");
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Clearing the container removes the ad view before this Activity finishes.
        frameLayout.removeAllViews();
        finish();
    }

    private void loadSplashAd() {
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887657564")
                .setImageAcceptedSize(1920, 1080)
                .build();
        //加载开屏广告
        adNative.loadSplashAd(adSlot, new SplashAdListener(), 3500);
    }

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {

    }

    @Override
    public void onAdSkip() {
        startMain();
    }

    @Override
    public void onAdTimeOver() {
        Log.w(TAG, "开屏广告超时了=====================");
        startMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adNative != null) adNative = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave during the consent dialog or the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    class SplashAdListener implements TTAdNative.SplashAdListener {

        @Override
        public void onError(int code, String message) {
            Log.d(TAG, "开屏广告出现错误---->" + message + "错误码----->" + code);
            startMain();
        }

        @Override
        public void onTimeout () {
            Log.w(TAG, "开屏广告超时-------->");
            startMain();
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Log.d(TAG, "开屏广告展示-------->");
            if (ad == null) {
                startMain();
                return;
            }
            ad.setSplashInteractionListener(SplashActivity.this);
            View view = ad.getSplashView();
            // The ad view is attached only while this screen is still alive. Otherwise the game
            // starts directly.
            if (frameLayout != null && !SplashActivity.this.isFinishing()) {
                frameLayout.removeAllViews();
                frameLayout.addView(view);
            } else {
                startMain();
            }
        }
    }
}
