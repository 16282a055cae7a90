/*
 * Runs the app from its launcher screen to the home screen against the local backend. It reads the
 * outcome of the version check from the updater's log, toasts, the update dialog and the install
 * intent. Tests may set system properties for the version the backend offers and the lowest
 * version it supports; tearDown clears both so later tests get the backend's defaults. The check
 * button in Settings is covered in the no-update case.
 */
package com.brisavik.sgay.manager.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.manager.update.dialog.UpdateProgressDialog;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.enterance.SplashActivity;
import com.brisavik.sgay.model.homemy.activity.SettingActivity;
import com.sgay.httputils.http.utils.SPUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The version check at start (home page) and from Settings, against the installed versionName 2.2.0. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Both controllers are kept so tearDown can destroy whichever screens a test started, home
     * first.
     */
    private ActivityController<SplashActivity> splash;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Starts the backend and sets its URL properties before any activity reads them.
        TestBackend.server();
        // consent given on an earlier start
        SPUtils.put("file_agreement_accepted", "agreement_accepted", 2);
    }

    @After
    public void tearDown() {
        System.clearProperty("sgay.stub.appVersion");
        System.clearProperty("sgay.stub.minVersion");
        if (home != null) {
            home.pause().stop().destroy();
        }
        if (splash != null) {
            splash.pause().stop().destroy();
        }
    }

    /** Starts the app from its launcher screen and opens the home screen it starts. */
    private void startApp() {
        Application app = ApplicationProvider.getApplicationContext();
        // A launcher intent makes the splash screen see an ordinary start from the app icon.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent[] next = new Intent[1];
        // The splash screen starts the home screen only after delayed work, so the clock has to
        // move; the one-element array carries the started intent out of the lambda.
        TestClock.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // Building the home screen from that intent gives it the extras the splash screen put in.
        home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
    }

    private static boolean logged(String text) {
        // Scans every captured log line under the updater's tag for the given text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XUpdate")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startAtTheLatestVersionFindsNoUpdateAndSettingsSaysSo() {
        startApp();
        // With no version properties set, the start-up check logs that there is no new version and
        // opens no update dialog.
        TestClock.waitFor(() -> logged("no new version"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.ll_check_update).performClick();
        // The manual check from Settings reports the same result as a toast.
        TestClock.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        settings.pause().stop().destroy();
    }

    @Test
    public void newerVersionIsPromptedDownloadedAndHandedToTheInstaller() {
        // Offers a version above the installed 2.2.0, so the start-up check prompts.
        System.setProperty("sgay.stub.appVersion", "2.3.0");
        startApp();
        TestClock.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否升级到2.3.0版本？", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_message)).getText().toString().contains("2.3.0"));

        // Tapping update downloads the package, closes the prompt and hands the file to the
        // installer through a view intent with the package MIME type.
        prompt.findViewById(R.id.tv_update).performClick();
        TestClock.waitFor(() -> !prompt.isShowing());
        Intent install = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The saved file is named after the offered version and must not be empty.
        assertEquals("sgay-2.3.0.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void versionBelowTheSupportedOneMustUpdate() {
        System.setProperty("sgay.stub.appVersion", "3.0.0");
        // A supported minimum of 2.5.0 is above the installed 2.2.0, which makes the update
        // forced, so the dialog hides its ignore option.
        System.setProperty("sgay.stub.minVersion", "2.5.0");
        startApp();
        TestClock.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, prompt.findViewById(R.id.tv_ignore).getVisibility());

        prompt.findViewById(R.id.tv_update).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Peeking waits for the install intent without consuming it, so the getNextStartedActivity
        // call below still returns it.
        TestClock.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // a forced update keeps its dialog, with "update" back for another try
        assertTrue(prompt.isShowing());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_update).getVisibility());
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
