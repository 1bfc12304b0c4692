package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's rewarded video: a plain full-screen placeholder over the activity
 * that closes on a tap.
 */
public class TTRewardVideoAd {
    public void showRewardVideoAd(Activity activity) {
        TextView videoView = new TextView(activity);
        videoView.setText("广告");
        videoView.setTextColor(Color.WHITE);
        videoView.setTextSize(32);
        videoView.setBackgroundColor(Color.rgb(106, 27, 154));
        videoView.setGravity(Gravity.CENTER);
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        });
        activity.addContentView(videoView, new ViewGroup.LayoutParams(-1, -1));
    }
}
