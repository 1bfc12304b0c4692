/*
 * Implements the engine's GameInterface. It keeps the Activity passed to getActivity, turns
 * numeric engine messages into ad calls, keeps the login id for payment data and asks for
 * confirmation before quitting. getActivity must run before LayaToSDK or ExitGame, because both
 * use the stored Activity. Several lifecycle callbacks are left empty.
 */
package com.calnetia.tap;

import Laya.GameInterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 对外接口 类
 * ***/
public class Source implements GameInterface {
    private final String TAG = getClass().getSimpleName();

    private Activity gameActivity;

    private String uid;
    private String chanUid;

    /**
     *
     *  @param activity
     *  设置 Activity
     * **/
    @Override
    public void getActivity(Activity activity) {
        this.gameActivity = activity;
    }

    @Override
    public Activity gameActivity() {
        return gameActivity;
    }

    /**
     * Laya 到 SDK 的 消息
     * 通信 机制
     * */
    @Override
    public void LayaToSDK(int code, String msg) {
        Log.w(TAG, "LayaToSDK:游戏端消息-----> "+ code);
        // Code 3 shows a banner, 4 removes it and 2 plays a reward video, all through the
        // AdManager singleton. Any other code is only logged.
        switch (code) {
            case 3:
                AdManager.getInstance().showBanner(gameActivity);
                break;
            case 4:
                AdManager.getInstance().removeBanner();

                break;
            case 2:
                AdManager.getInstance().showRewardVideo(gameActivity);
                break;
        }
    }

    /**
     * 登录前  SDK 获取 需要传到 游戏的 数据
     * */
    @Override
    public Map<String, String> loginBefore() {
        // Callers get null, not an empty map.
        return null;
    }

    /**
     * SDK 登录成功 的回调
     * */
    @Override
    public void loginSuccess(String Data) {
        // The login data string is kept as the uid sent later with payment requests.
        uid = Data;
    }

    /**
     * SDK 登录失败 流程 处理
     * */
    @Override
    public void loginFaile(String code) {

    }

    /**
     * SDK 支付的 回调
     * */
    @Override
    public Map<String, String> callPayBefore() {
        // uid is whatever the last loginSuccess stored, or null before any login.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("chanUser",chanUid);
        return map;
    }

    /**
     * 退出 游戏
     * */
    @Override
    public void ExitGame() {
        new AlertDialog.Builder(this.gameActivity).setTitle("注意")
                .setMessage("您确定退出游戏吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish closes the Activity, then System.exit ends the whole process. The
                        // cancel button needs no code, because the dialog dismisses itself when
                        // any button is tapped.
                        gameActivity.finish();
                        System.exit(0);
                    }
                }).create().show();
    }

    /**
     * 游戏 后台 回调
     * */
    @Override
    public void getBackCode() {

    }

    /**
     * 游戏开始
     * */
    @Override
    public void onStartGame() {

    }

    /**
     * 销毁 游戏
     * */
    @Override
    public void destory() {

    }
}
