/*
 * Drives SplashActivity through its launch paths. On a first run there is a consent dialog, whose
 * links open document pages, whose agree button stores the flag and shows the ad, and whose other
 * button finishes. On a later run the ad shows at once and every way out of it starts
 * MainActivity. A copy that is not task root finishes at once, and back is ignored.
 */
package com.calnetia.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A MAIN intent with the LAUNCHER category, as the home screen sends, so that launch checks on
     * the intent are met.
     */
    private static ActivityController<SplashActivity> controller() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher);
    }

    /**
     * The stored agreement makes setup go straight to the splash ad with no consent dialog.
     */
    private static SplashActivity laterLaunch() {
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        return controller().setup().get();
    }

    /**
     * The game has started when the next started activity is MainActivity and the splash itself is
     * finishing.
     */
    private static void assertGameStarted(SplashActivity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static ClickableSpan[] links(TextView message) {
        Spanned text = (Spanned) message.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void firstRunConsentLinksTitlesAndAgreeGoesToAd() {
        SplashActivity activity = controller().setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.pri_alert_dialog_message);
        Spanned text = (Spanned) message.getText();
        // The consent message names both documents, and the titles compared below are the exact
        // text the clickable spans cover.
        assertTrue(text.toString().contains("请您仔细阅读我们的《用户服务协议》和《隐私保护指引》"));
        ArrayList<String> titles = new ArrayList<>();
        for (ClickableSpan link : links(message)) {
            titles.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        assertEquals("[《用户服务协议》, 《隐私保护指引》]", titles.toString());

        // Agree closes the dialog, stores the agreement and puts exactly one view, the ad, into
        // splash_layout.
        consent.findViewById(R.id.pri_alert_dialog_yes).performClick();
        assertFalse(consent.isShowing());
        assertTrue(SdCard.getBoolean(activity, "agreement"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splash_layout)).getChildCount());
    }

    @Test
    public void firstRunDeclineFinishesAndStoresNothing() {
        SplashActivity activity = controller().setup().get();
        // The pri button declines: the splash finishes, the lyn_game preferences stay empty, and
        // no activity starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.pri_alert_dialog_pri).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("lyn_game", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void documentLinkOpensItsPageAndCloseReturnsToConsent() {
        SplashActivity activity = controller().setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.pri_alert_dialog_message);
        // Each link, taken in span order, must load a URL containing the matching fragment here.
        String[] pages = {"6ea13d22dbb5793705b50ef861422f2a83657aab", "67a7c515490f9bedf2bdc2fc74b385a5b072e311"};
        ClickableSpan[] links = links(message);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Dialog page = ShadowDialog.getLatestDialog();
            WebView web = page.findViewById(R.id.priv_web);
            assertTrue(shadowOf(web).getLastLoadedUrl().contains(pages[i]));
            // Sure closes only the page; after both pages the consent dialog is still up and
            // nothing is stored.
            page.findViewById(R.id.sure).performClick();
            assertFalse(page.isShowing());
        }
        assertTrue(consent.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(SdCard.getBoolean(activity, "agreement"));
    }

    @Test
    public void laterLaunchShowsAdWithoutConsentAndSkipStartsGame() {
        SplashActivity activity = laterLaunch();
        // A later launch shows no dialog at all, so the first child of splash_layout is the ad.
        assertNull(ShadowDialog.getLatestDialog());
        View ad = ((ViewGroup) activity.findViewById(R.id.splash_layout)).getChildAt(0);
        ArrayList<View> skip = new ArrayList<>();
        ad.findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        // Tapping 跳过 reaches the splash through onAdSkip and starts the game.
        skip.get(0).performClick();
        assertGameStarted(activity);
    }

    @Test
    public void adLeftAloneStartsGameWhenItsTimeRunsOut() {
        SplashActivity activity = laterLaunch();
        // After 1 s nothing has started; after 6 s in all, the ad's time has run out and the game
        // has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertGameStarted(activity);
    }

    @Test
    public void adErrorTimeoutAndNullAdEachStartGame() {
        SplashActivity activity = laterLaunch();
        // Each listener callback is called directly on a new later launch, because the activity
        // before it is already finishing.
        activity.new SplashAdListener().onError(40001, "error");
        assertGameStarted(activity);
        activity = laterLaunch();
        activity.new SplashAdListener().onTimeout();
        assertGameStarted(activity);
        activity = laterLaunch();
        activity.new SplashAdListener().onSplashAdLoad(null);
        assertGameStarted(activity);
    }

    @Test
    public void notTaskRootFinishesAtOnceShowingNothing() {
        ActivityController<SplashActivity> controller = controller();
        // Marking the activity as not task root before create makes onCreate finish it at once,
        // with no consent dialog and no layout set.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity activity = controller.create().get();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(activity.findViewById(R.id.splash_layout));
    }

    @Test
    public void backDoesNotLeaveSplash() {
        SplashActivity activity = laterLaunch();
        // A full back press, down then up, leaves the splash running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
