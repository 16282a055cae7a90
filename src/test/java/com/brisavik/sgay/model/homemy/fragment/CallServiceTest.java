/*
 * Checks that the Help row of the mine tab opens a bottom chooser and that committing it asks the
 * system to dial a number. The test taps through the home screen and polls the fragment manager
 * until the chooser and its view exist. It then lays that view out to check that its wheel gets a
 * width, commits, and reads the intent Robolectric recorded.
 */
package com.brisavik.sgay.model.homemy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "Help" on the "my" tab hands the customer-service number to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    @Before
    public void setUp() {
        TestBackend.server();
        // Signs a user in before each test, so the home screen opens with a session.
        TestBackend.signIn();
    }

    /**
     * Scans the home screen's fragments for the chooser and returns null until the dialog fragment
     * has been added.
     */
    private static BottomSingleChooseDialogFragment chooser(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSingleChooseDialogFragment) {
                return (BottomSingleChooseDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void helpDialsCustomerService() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.act_main_tab_my).performClick();
        TestClock.waitFor(() -> home.findViewById(R.id.ll_help) != null);
        home.findViewById(R.id.ll_help).performClick();
        // Waits for both the fragment and its view, since a dialog fragment is added before its
        // view is created.
        TestClock.waitFor(() -> chooser(home) != null && chooser(home).getView() != null);
        Application app = ApplicationProvider.getApplicationContext();
        // Drops activities started earlier, so the next started activity read below is the one
        // from the commit.
        shadowOf(app).clearNextStartedActivities();

        // the wheel of contacts takes the dialog's width
        View sheet = chooser(home).requireView();
        // The assertion below reads a measured width, which a view only gets after going through a
        // measure pass.
        ScreenFlow.layOut(sheet);
        assertTrue(sheet.findViewById(R.id.wheel).getMeasuredWidth() > 0);

        chooser(home).requireView().findViewById(R.id.tv_commit).performClick();
        // Robolectric records started activities instead of launching them; the commit must yield
        // an ACTION_DIAL intent with a tel: URI.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getData().toString());
        controller.pause().stop().destroy();
    }
}
