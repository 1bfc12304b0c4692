/*
 * Each test first stores the agreement flag so that SplashActivity skips consent and goes to its
 * ad. It then ends the ad by hand and builds MainActivity from the intent the splash started. The
 * tests check the cover dialog's timing, the exit prompt, the login id passed into pay data, and
 * how game message codes add and remove ad views in the content frame.
 */
package com.calnetia.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import Laya.GameInterface;
import Laya.GameRuntime;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup content;

    @Before
    public void openGameFromSplash() {
        // With the agreement stored, the splash shows no consent dialog, and the intent read below
        // is not null.
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calling the time-over callback directly, as the ad's own timer would, makes the splash
        // start the game without waiting.
        splash.onAdTimeOver();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Counting this frame's children counts the game view plus every ad view added through
        // addContentView.
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Sends a full press, down then up.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void gameViewShowsUnderCoverThatClosesItselfAfterTwoSeconds() {
        // Only the game view: the cover is a separate dialog window, not a child of the content
        // frame.
        assertEquals(1, content.getChildCount());
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover instanceof SplashDialog);
        // The cover ignores back: it is still showing at 1900 ms, and by 2100 ms it has closed by
        // itself.
        pressBack(cover);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(cover.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(cover.isShowing());
    }

    @Test
    public void backAsksToExitAndCancelKeepsGame() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定退出游戏吗？", shadowOf(exit).getMessage().toString());
        // Cancel dismisses the prompt once the main looper runs, and the activity does not finish.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameLoginIdReachesPayData() {
        GameInterface sdk = GameRuntime.getGameInterface();
        assertSame(activity, sdk.gameActivity());
        Map<String, String> pay = sdk.callPayBefore();
        // Before any login the pay data has no uid; after loginSuccess("u1") it carries u1 and has
        // a chanUser key.
        assertNull(pay.get("uid"));
        sdk.loginSuccess("u1");
        pay = sdk.callPayBefore();
        assertEquals("u1", pay.get("uid"));
        assertTrue(pay.containsKey("chanUser"));
    }

    @Test
    public void gameMessagesShowAndRemoveAds() {
        GameInterface sdk = GameRuntime.getGameInterface();
        // Traced child counts: code 4 with no banner leaves 1; code 3 twice gives 2, since the
        // banner is replaced; code 4 goes back to 1; code 2 adds the rewarded placeholder, giving
        // 2; code 1 adds no view.
        sdk.LayaToSDK(4, "");
        assertEquals(1, content.getChildCount());
        sdk.LayaToSDK(3, "");
        sdk.LayaToSDK(3, "");
        assertEquals(2, content.getChildCount());
        sdk.LayaToSDK(4, "");
        assertEquals(1, content.getChildCount());
        sdk.LayaToSDK(2, "");
        assertEquals(2, content.getChildCount());
        sdk.LayaToSDK(1, "");
        assertEquals(2, content.getChildCount());
    }
}
