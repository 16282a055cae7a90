/*
 * Drives the settings screen of a signed-in user against the stub backend, checking what logout
 * and account cancellation leave behind on the device and on the server. Each test starts from
 * setUp, which signs a user in, builds the home screen, opens the mine tab, waits for the
 * backend's answers and taps the settings row. The test then works on the settings controller and
 * destroys every controller it built. The backend store is read directly to see server-side
 * effects, while UserDataManager and SPUtils show what the app kept locally.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.idle;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Settings, from the mine tab: logout and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The signed-in user from the backend; its id and phone are compared with what the app holds
     * after each action.
     */
    private LoginUserInfo user;
    private ActivityController<HomeActivity> home;
    private ActivityController<SettingActivity> settings;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
        // setup() runs the home screen through create, start and resume, so its tabs can be tapped
        // at once.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get(), R.id.act_main_tab_my);
        idle(100);
        // the mine tab's bill answer makes the home ask again; a logout before that answer is in
        // sends the second ask without a login, whose 401 logs out anew and clears the kept phone
        TestBackend.waitForAnswers();
        View mine = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.SELF).requireView();
        tap(mine, R.id.ll_setting);
        // follow picks up the activity the home screen started from the settings row; both
        // controllers stay open so a test can check that logout finishes the home screen too.
        settings = follow(home.get(), SettingActivity.class);
    }

    @Test
    public void logoutClearsLocalDataButThePhoneAndOpensThePasswordLogin() {
        // Stored before logout so the test can check that logout leaves this preference in place.
        SPUtils.put("environment", true);
        tap(settings.get(), "退出登录");
        assertTrue(settings.get().isFinishing());
        assertTrue(home.get().isFinishing());
        // Gives the logout time to start the next screen before follow looks for it.
        idle(150);
        ActivityController<LoginPasswordActivity> login = follow(settings.get(), LoginPasswordActivity.class);

        assertEquals("", UserDataManager.getInstance().getToken());
        assertEquals("", UserDataManager.getInstance().getUserId());
        assertEquals("", UserDataManager.getInstance().getNickName());
        // Token, id and nickname are emptied, but the login phone keeps the user's number.
        assertEquals(user.getUserInfo().getPhoneNumber(), UserDataManager.getInstance().getLoginPhone());
        assertTrue(SPUtils.get("environment", false));
        // the kept phone is filled in for the next login
        type(login.get(), "请输入密码", "abc12345");
        tap(login.get(), R.id.check_box);
        tap(login.get(), R.id.tv_login);
        // Only the password is typed, since the kept phone fills the phone field; the login counts
        // as done once a non-empty token appears, and the id must match the user's.
        TestBackend.waitFor(() -> !UserDataManager.getInstance().getToken().isEmpty());
        assertEquals(user.getUserId(), UserDataManager.getInstance().getUserId());
        login.destroy();
        settings.destroy();
        home.destroy();
    }

    @Test
    public void cancellingTheAccountEndsItOnTheServerOnlyWhenConfirmed() {
        // Kept so that, after cancellation, the test can show the backend no longer maps this
        // token to a user.
        String token = UserDataManager.getInstance().getToken();
        tap(settings.get(), R.id.ll_cancel_account);
        // The first dialog is answered with its cancel button, so nothing may change on the server
        // and settings must stay open.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        idle(150);
        assertFalse(TestBackend.store().users.get(user.getUserId()).cancelled);
        assertFalse(settings.get().isFinishing());

        tap(settings.get(), R.id.ll_cancel_account);
        // On the second try the dialog is confirmed; the success toast marks the end of the
        // request.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestBackend.store().users.get(user.getUserId()).cancelled);
        assertNull(TestBackend.store().sessions.userOf(token));
        // A cancelled user is no longer found by phone, while the entry by id remains with its
        // flag set.
        assertNull("the phone may register again", TestBackend.store().userByMobile(user.getUserInfo().getPhoneNumber()));
        assertEquals("", UserDataManager.getInstance().getToken());
        idle(150);
        // After cancellation settings starts the password login, which is destroyed at once
        // because only its start is checked.
        follow(settings.get(), LoginPasswordActivity.class).destroy();
        settings.destroy();
        home.destroy();
    }
}
