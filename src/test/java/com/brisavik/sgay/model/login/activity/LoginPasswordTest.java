/*
 * Tests password login against the stub backend: success from the mine tab, the local checks and a
 * wrong password that keep the user on the login screen, and the registration offer for an unknown
 * phone. Each test takes a fresh phone, fills the fields found by their hints, handles the
 * agreement box and taps login. Results are read from UserDataManager, BaseApp, the backend's
 * sessions and the activities Robolectric recorded as started.
 */
package com.brisavik.sgay.model.login.activity;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.idle;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Password login, reached from the mine tab while logged out. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void loginWithPasswordFromTheMineTabOpensHomeSignedIn() {
        String phone = TestBackend.newPhone();
        TestBackend.registerUser(phone, "secret77");
        // No one is signed in, so opening the mine tab starts the password login.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get(), R.id.act_main_tab_my);
        // Gives the tab time to start the login screen before follow reads it.
        idle(100);
        ActivityController<LoginPasswordActivity> login = follow(home.get(), LoginPasswordActivity.class);

        type(login.get(), "请输入手机号", phone);
        type(login.get(), "请输入密码", "secret77");
        tap(login.get(), R.id.check_box);
        tap(login.get(), R.id.tv_login);
        TestBackend.waitFor(() -> HomeActivity.class.getName().equals(nextStarted(login.get())));

        assertTrue(login.get().isFinishing());
        String token = UserDataManager.getInstance().getToken();
        // The token is held both in UserDataManager and in the app object, and the two must agree.
        assertEquals(token, BaseApp.getInstance().getToken());
        Store.User user = TestBackend.store().sessions.userOf(token);
        assertEquals(phone, user.mobile);
        assertEquals(user.userId, UserDataManager.getInstance().getUserId());
        // The phone is kept as the login phone, which logout later leaves in place.
        assertEquals(phone, UserDataManager.getInstance().getLoginPhone());
        login.destroy();
        home.destroy();
    }

    @Test
    public void untickedAgreementShortOrWrongPasswordKeepTheUserHere() {
        String phone = TestBackend.newPhone();
        TestBackend.registerUser(phone, "secret77");
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        type(login.get(), "请输入手机号", phone);
        type(login.get(), "请输入密码", "secret78");
        // The agreement box is unticked, so the login is refused with a toast at once, without
        // waiting for the server.
        tap(login.get(), R.id.tv_login);
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());

        tap(login.get(), "已阅读并同意"); // the label ticks the box too
        // Five characters is too short, and this too is checked before any request.
        type(login.get(), "请输入密码", "12345");
        tap(login.get(), R.id.tv_login);
        assertEquals("密码长度过短", ShadowToast.getTextOfLatestToast());

        type(login.get(), "请输入密码", "secret78");
        tap(login.get(), R.id.tv_login);
        // Only the wrong password reaches the server, so only this toast needs a wait.
        TestBackend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, no token was stored and the screen stays open.
        assertNull(nextStarted(login.get()));
        assertEquals("", UserDataManager.getInstance().getToken());
        assertFalse(login.get().isFinishing());
        login.destroy();
    }

    @Test
    public void unregisteredPhoneOffersToRegisterWithIt() {
        String phone = TestBackend.newPhone();
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        type(login.get(), "请输入手机号", phone);
        type(login.get(), "请输入密码", "secret77");
        tap(login.get(), R.id.check_box);
        tap(login.get(), R.id.tv_login);
        // The server does not know the phone, so the app shows a dialog offering registration.
        TestBackend.waitFor(() -> dialogShowing("手机号未注册") != null);
        tap(dialogShowing("手机号未注册").getWindow().getDecorView(), "去注册");
        ActivityController<RegisterUserActivity> register = follow(login.get(), RegisterUserActivity.class);
        // The register screen gets the phone typed on the login screen as an extra, and the login
        // screen closes.
        assertEquals(phone, register.get().getIntent().getStringExtra(RegisterUserActivity.REGISTER_PHONE));
        assertTrue(login.get().isFinishing());
        register.destroy();
        login.destroy();
    }
}
