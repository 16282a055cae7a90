/*
 * Drives the registration screens under Robolectric against a stub backend that is started before
 * each test, and checks both the screens and the records the backend keeps. The requestCode helper
 * types a phone number, asks for an SMS code, waits for the success toast and then reads the code
 * the stub server recorded for that number. One test walks from the password login through
 * registration and the success screen to home. The other test checks four refusals: an unticked
 * agreement, a wrong code, a phone that is already registered, and a code the server rejects.
 */
package com.brisavik.sgay.model.login.activity;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.idle;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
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

import server.Store;
import server.StubServer;

/** Register (RegisterUserActivity, RegisterSuccessActivity, then home), from the password login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any screen being built or any store read.
        TestBackend.server();
    }

    private static String requestCode(RegisterUserActivity screen, String phone) {
        type(screen, "请输入手机号", phone);
        tap(screen, "获取验证码");
        // The code request is answered asynchronously, so the sent code is read only after the
        // success toast appears.
        TestBackend.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        return StubServer.lastSmsCode(phone);
    }

    @Test
    public void registeringKeepsTheAccountAndSignsTheUserIn() {
        String phone = TestBackend.newPhone();
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        tap(login.get(), "注册");
        // The register screen is reached through the login screen's tap rather than being built
        // directly.
        ActivityController<RegisterUserActivity> register = follow(login.get(), RegisterUserActivity.class);

        String code = requestCode(register.get(), phone);
        type(register.get(), "请输入验证码", code);
        type(register.get(), "请设置6-20位登录密码", "newpass9");
        // The agreement box must be ticked first; the second test shows that registering without
        // it only shows a toast.
        tap(register.get(), R.id.check_box);
        tap(register.get(), R.id.tv_register_user);
        // Registration counts as done once the register screen has started
        // RegisterSuccessActivity, so the wait polls the next started activity.
        TestBackend.waitFor(() -> RegisterSuccessActivity.class.getName().equals(nextStarted(register.get())));

        // The stored user keeps the password as typed, and the app's UserDataManager holds that
        // user's id and a token that the server's sessions map back to the same user; so
        // registering also signs the user in.
        Store.User user = TestBackend.store().userByMobile(phone);
        assertEquals("newpass9", user.password);
        assertEquals(user.userId, UserDataManager.getInstance().getUserId());
        assertEquals(user, TestBackend.store().sessions.userOf(UserDataManager.getInstance().getToken()));
        assertTrue(register.get().isFinishing());

        // The success screen is built on its own rather than followed from the register screen.
        ActivityController<RegisterSuccessActivity> success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup();
        tap(success.get(), "进入首页");
        assertEquals(HomeActivity.class.getName(), nextStarted(success.get()));
        // Controllers are destroyed in the reverse order of their creation.
        success.destroy();
        register.destroy();
        login.destroy();
    }

    @Test
    public void untickedWrongCodeOrTakenPhoneIsRefused() {
        String taken = TestBackend.newPhone();
        // The phone is registered through the backend first, so the server later reports it as
        // taken.
        TestBackend.registerUser(taken, "secret77");
        ActivityController<RegisterUserActivity> register = Robolectric.buildActivity(RegisterUserActivity.class).setup();
        String code = requestCode(register.get(), taken);
        type(register.get(), "请输入验证码", code);
        type(register.get(), "请设置6-20位登录密码", "newpass9");
        // The agreement box is still unticked here; the toast is asserted without a wait, so the
        // screen refuses before asking the server.
        tap(register.get(), R.id.tv_register_user);
        assertEquals("请先勾选同意后再进行注册", ShadowToast.getTextOfLatestToast());

        tap(register.get(), R.id.check_box);
        // With the box now ticked, this code is also refused at once, with no wait for the server.
        type(register.get(), "请输入验证码", "12345");
        tap(register.get(), R.id.tv_register_user);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        // The real code passes the screen's checks, so the request reaches the server, which
        // refuses because the phone already has an account.
        type(register.get(), "请输入验证码", code);
        tap(register.get(), R.id.tv_register_user);
        TestBackend.waitFor(() -> "此手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));

        idle(61_000); // the send button counts down a minute before another code may be asked for
        String phone = TestBackend.newPhone();
        String fresh = requestCode(register.get(), phone);
        // Types a six-digit code that is sure to differ from the one sent: 111111 if the real code
        // is 000000, otherwise 000000. For example, a real code of 482913 leads to 000000 being
        // typed.
        type(register.get(), "请输入验证码", fresh.equals("000000") ? "111111" : "000000");
        tap(register.get(), R.id.tv_register_user);
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves no user for the phone and starts no next screen.
        assertNull(TestBackend.store().userByMobile(phone));
        assertNull(nextStarted(register.get()));
        register.destroy();
    }
}
