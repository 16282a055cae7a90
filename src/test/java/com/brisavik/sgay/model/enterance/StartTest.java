/*
 * Robolectric tests of app start: the splash screen's consent dialog, the agreement flag it stores
 * in SPUtils, the delay for returning users, and HomeActivity's tabs, some of which need a login.
 * Each test starts the test backend. idle advances time so posted work runs. nextStarted reads the
 * activity a screen started, and follow builds it.
 */
package com.brisavik.sgay.model.enterance;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.idle;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.homemain.NewHomeMain2Fragment;
import com.brisavik.sgay.model.homemy.fragment.XHomeMySelfFragment;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.sgay.httputils.http.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start from SplashActivity (signature check, consent) to HomeActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensHomeOnItsHomeTab() {
        // setup() carries the splash screen through to resumed, so its consent check has already
        // run.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // no signing certificate under Robolectric: the check's exception path lets the start go on
        assertFalse(splash.get().isFinishing());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("服务协议和隐私政策", ((TextView) consent.findViewById(R.id.weight_tv_title)).getText().toString());

        consent.findViewById(R.id.weight_tv_confirm).performClick();
        // Lets the work posted by the confirm click run before its effects are checked.
        idle(10);

        // Agreeing stores 2 under the same file and key that the returning-user test presets.
        assertEquals(2, ((Number) SPUtils.get("file_agreement_accepted", "agreement_accepted", 0)).intValue());
        assertTrue(splash.get().isFinishing());
        ActivityController<HomeActivity> home = follow(splash.get(), HomeActivity.class);
        idle(100);
        assertTrue(((RadioButton) home.get().findViewById(R.id.act_main_tab_home)).isChecked());
        Fragment shown = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.HOME);
        assertTrue(shown instanceof NewHomeMain2Fragment);
        assertTrue(shown.isVisible());
        // house-keeping and mall open without a login
        home.get().findViewById(R.id.act_main_tab_customer).performClick();
        idle(100);
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.BUSINESS).isVisible());
        assertFalse(shown.isVisible());
        home.get().findViewById(R.id.act_main_tab_service).performClick();
        idle(100);
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.SHOP_STORE).isVisible());
        // The customer and service tabs start no login screen, unlike cart and mine below.
        assertNull(nextStarted(home.get()));
        // recreated (turned, or restored after the process ended), it reuses the tabs it had
        home.recreate();
        idle(100);
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.BUSINESS).isAdded());
        home.destroy();
        splash.destroy();
    }

    @Test
    public void returningUserGoesOnToHomeAfterTwoSeconds() {
        // Presetting the accepted flag skips the consent dialog entirely.
        SPUtils.put("file_agreement_accepted", "agreement_accepted", 2);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // At 1900 ms nothing has started; after another 200 ms (2100 in all) HomeActivity has
        // started, which places the delay between the two.
        idle(1900);
        assertNull(nextStarted(splash.get()));
        idle(200);
        assertEquals(HomeActivity.class.getName(), nextStarted(splash.get()));
        assertTrue(splash.get().isFinishing());
        splash.destroy();
    }

    @Test
    public void cartAndMineTabsAskForALoginFirst() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(100);
        // Without a login, the cart tab starts the login screen and finishes HomeActivity.
        home.get().findViewById(R.id.act_main_tab_shop_cart).performClick();
        idle(100);
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted(home.get()));
        assertTrue(home.get().isFinishing());
        home.destroy();

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(100);
        home.get().findViewById(R.id.act_main_tab_my).performClick();
        idle(100);
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted(home.get()));
        home.destroy();

        // signed in, the mine tab opens and shows the account from the server
        LoginUserInfo user = TestBackend.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(100);
        home.get().findViewById(R.id.act_main_tab_my).performClick();
        idle(100);
        Fragment mine = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.SELF);
        assertTrue(mine instanceof XHomeMySelfFragment);
        TextView mobile = mine.requireView().findViewById(R.id.tv_mobile);
        // The phone number arrives from the server, so the test waits for it instead of reading it
        // once.
        TestBackend.waitFor(() -> user.getUserInfo().getPhoneNumber().contentEquals(mobile.getText()));
        assertFalse(home.get().isFinishing());
        home.destroy();
    }
}
