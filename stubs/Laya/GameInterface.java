package Laya;

import android.app.Activity;

import java.util.Map;

/**
 * The contract between the Laya game runtime and the SDK side: the game script calls these.
 */
public interface GameInterface {
    void getActivity(Activity activity);

    Activity gameActivity();

    void LayaToSDK(int code, String msg);

    Map<String, String> loginBefore();

    void loginSuccess(String Data);

    void loginFaile(String code);

    Map<String, String> callPayBefore();

    void ExitGame();

    void getBackCode();

    void onStartGame();

    void destory();
}
