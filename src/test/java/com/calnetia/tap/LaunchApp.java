/*
 * Reads the launcher activity from the package's launch intent and starts it through create, start
 * and resume. It then prints the message and the two button labels of the latest dialog that
 * launch opened.
 */
package com.calnetia.tap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric, its host here, as the launcher would, and prints what the screen
 * then shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the class from the manifest's launch intent follows whichever activity is
        // marked as launcher, not a name fixed here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).setup();
        // A fresh Robolectric run has no stored agreement, so the latest dialog is the consent
        // dialog whose message and buttons are read below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(((TextView) dialog.findViewById(R.id.pri_alert_dialog_message)).getText());
        System.out.println("[" + ((TextView) dialog.findViewById(R.id.pri_alert_dialog_pri)).getText() + "]  ["
                + ((TextView) dialog.findViewById(R.id.pri_alert_dialog_yes)).getText() + "]");
    }
}
