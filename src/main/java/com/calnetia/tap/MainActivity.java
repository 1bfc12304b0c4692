package com.calnetia.tap;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import Laya.GameRuntime;

/**
 * Game screen: hosts the Laya runtime with Source as its SDK side, under the loading cover.
 */
public class MainActivity extends Activity {
    private Source source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = new Source();
        source.getActivity(this);
        setContentView(new GameRuntime(this, source).getGameView());
        new SplashDialog(this).showSplash();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks before leaving the game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            source.ExitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
