/*
 * Built locally as a fixed bar, with nothing loaded from the ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner: a plain bar with the word 广告.
 */
public class TTNativeExpressAd {
    private final TextView bannerView;

    TTNativeExpressAd(Context context) {
        bannerView = new TextView(context);
        bannerView.setText("广告");
        bannerView.setTextColor(Color.BLACK);
        bannerView.setBackgroundColor(Color.rgb(255, 193, 7));
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setPadding(0, 24, 0, 24);
    }

    public View getExpressAdView() {
        return bannerView;
    }
}
