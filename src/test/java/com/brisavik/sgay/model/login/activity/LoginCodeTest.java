/*
 * Tests login by SMS code against the stub backend, which records each code it sends. requestCode
 * types a phone, asks for a code, waits for the success toast and reads the code back from the
 * stub server, so a test can type either the right code or a wrong one. Success shows up as a
 * started home screen and a backend session. Failure shows up as toasts and the unregistered-phone
 * dialog.
 */
package com.brisavik.sgay.model.login.activity;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.shows;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Login with an SMS code (image captcha, then the code), from the password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    /** Taps "获取验证码" and waits until the server has "sent" a code. */
    private static String requestCode(LoginCodeActivity screen, String phone) {
        type(screen, "请输入手机号", phone);
        tap(screen, "获取验证码");
        TestBackend.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Returns the last code the stub sent to this phone; it is null once the code has been
        // used.
        return StubServer.lastSmsCode(phone);
    }

    @Test
    public void loginWithAnSmsCodeOpensHomeSignedIn() {
        String phone = TestBackend.newPhone();
        // The phone is registered first, because a code for an unknown phone leads to the
        // registration dialog instead.
        TestBackend.registerUser(phone, "secret77");
        ActivityController<LoginPasswordActivity> password = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        tap(password.get(), "验证码登录");
        // Switching to code login closes the password screen.
        assertTrue(password.get().isFinishing());
        ActivityController<LoginCodeActivity> login = follow(password.get(), LoginCodeActivity.class);

        String code = requestCode(login.get(), phone);
        // the send button counts down until another code may be asked for
        assertFalse(shows(login.get(), "获取验证码"));
        type(login.get(), "请输入验证码", code);
        tap(login.get(), R.id.check_box);
        tap(login.get(), R.id.tv_login);
        // Login counts as done once the home screen is started.
        TestBackend.waitFor(() -> HomeActivity.class.getName().equals(nextStarted(login.get())));

        String token = UserDataManager.getInstance().getToken();
        // The new token must be a live backend session belonging to this phone.
        assertEquals(phone, TestBackend.store().sessions.userOf(token).mobile);
        assertNull("the code is used up", StubServer.lastSmsCode(phone));
        assertTrue(login.get().isFinishing());
        login.destroy();
        password.destroy();
    }

    @Test
    public void wrongCodeIsRefusedAndAnUnregisteredPhoneIsOfferedRegistration() {
        String phone = TestBackend.newPhone();
        // Built directly, with no password screen before it; the phone was never registered.
        ActivityController<LoginCodeActivity> login = Robolectric.buildActivity(LoginCodeActivity.class).setup();
        String code = requestCode(login.get(), phone);
        tap(login.get(), R.id.check_box);
        // Picks a code that cannot match: if the sent code is 000000 it types 111111, otherwise
        // 000000.
        type(login.get(), "请输入验证码", code.equals("000000") ? "111111" : "000000");
        tap(login.get(), R.id.tv_login);
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code stops at the error toast, before any check of registration.
        assertNull(dialogShowing("手机号未注册"));

        type(login.get(), "请输入验证码", code);
        tap(login.get(), R.id.tv_login);
        // With the right code, the unregistered phone is offered registration and no token is
        // stored.
        TestBackend.waitFor(() -> dialogShowing("手机号未注册") != null);
        assertEquals("", UserDataManager.getInstance().getToken());
        login.destroy();
    }
}
