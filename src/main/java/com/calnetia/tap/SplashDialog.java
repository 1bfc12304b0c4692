/*
 * Full-screen dialog that closes itself after about two seconds. showSplash shows it and posts
 * message 0. The main-thread handler turns that into message 1 two seconds later, and message 1
 * clears both messages and dismisses the dialog. The back key is swallowed, so only this timer
 * closes it.
 */
package com.calnetia.tap;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

public class SplashDialog extends Dialog {
    private Handler mSplashHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mSplashHandler.removeMessages(0);
                    mSplashHandler.sendEmptyMessageDelayed(1, 2000);
                    break;
                case 1:
                    mSplashHandler.removeMessages(0);
                    // Clearing both message kinds means no queued message can act after the dialog
                    // is dismissed.
                    mSplashHandler.removeMessages(1);
                    dismiss();
                    break;
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, R.style.Splash);
    }

    public void showSplash() {
        show();
        mSplashHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_dialog);
    }

    //屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
