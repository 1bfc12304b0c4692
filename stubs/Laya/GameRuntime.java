package Laya;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Laya game runtime, a game engine that no registry serves. It gives a plain
 * view in place of the game and keeps the SDK side as the game script's way in. No game script
 * runs here: whoever plays the script takes that GameInterface from getGameInterface(), and the
 * runtime calls nothing on it by itself.
 */
public class GameRuntime {
    private static GameInterface gameInterface;
    private final View gameView;

    public GameRuntime(Activity activity, GameInterface sdk) {
        gameInterface = sdk;
        gameView = new View(activity);
        gameView.setBackgroundColor(Color.rgb(46, 125, 50));
    }

    public View getGameView() {
        return gameView;
    }

    public static GameInterface getGameInterface() {
        return gameInterface;
    }
}
