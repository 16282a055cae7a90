/*
 * Tests the two ways to set a password and checks the result in the stub backend's store. A
 * forgotten password goes from the password login to a screen that sends and checks an SMS code,
 * then to SetPasswordActivity titled for a reset. From Settings, a signed-in user reaches the same
 * activity titled for a change. Codes are read back from the stub server, and a wrong code or a
 * short password must leave the stored password unchanged.
 */
package com.brisavik.sgay.model.login.activity;

import static com.brisavik.sgay.AccountTesting.awaitStarted;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.text;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.homemy.activity.SettingActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Reset a forgotten password (checked SMS code, new password), and change it from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() {
        String phone = TestBackend.newPhone();
        // Registered with a known old password, so a change can be seen in the store.
        TestBackend.registerUser(phone, "oldpass1");
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        tap(login.get(), "忘记密码？");
        ActivityController<ForgetPasswordActivity> forget = follow(login.get(), ForgetPasswordActivity.class);

        type(forget.get(), "请输入手机号", phone);
        tap(forget.get(), "获取验证码");
        TestBackend.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Types back the code the stub server sent to this phone.
        type(forget.get(), "请输入验证码", StubServer.lastSmsCode(phone));
        tap(forget.get(), "下一步");
        // awaitStarted waits for the next screen, because the code is checked on the server before
        // that screen starts.
        ActivityController<SetPasswordActivity> set = awaitStarted(forget.get(), SetPasswordActivity.class);
        // Reached this way, the set-password screen carries the reset title; from Settings it
        // carries the change title.
        assertEquals("忘记密码", text(set.get(), R.id.tv_title));
        type(set.get(), "请输入新密码", "newpass2");
        tap(set.get(), "完成");
        TestBackend.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // The store holds the new password and the code cannot be used again; both screens of the
        // reset flow close.
        assertEquals("newpass2", TestBackend.store().userByMobile(phone).password);
        assertNull("the checked code is used up", StubServer.lastSmsCode(phone));
        assertTrue(set.get().isFinishing());
        assertTrue(forget.get().isFinishing());
        set.destroy();
        forget.destroy();
        login.destroy();
    }

    @Test
    public void wrongCodeDoesNotLeadOn() {
        String phone = TestBackend.newPhone();
        TestBackend.registerUser(phone, "oldpass1");
        ActivityController<ForgetPasswordActivity> forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        // With an empty phone the next step is refused locally with a toast, so no wait is needed.
        tap(forget.get(), "下一步");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(forget.get(), "请输入手机号", phone);
        tap(forget.get(), "获取验证码");
        TestBackend.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Types a code that differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(forget.get(), "请输入验证码", StubServer.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        tap(forget.get(), "下一步");
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code starts no screen, and the store keeps the old password.
        assertNull(nextStarted(forget.get()));
        assertEquals("oldpass1", TestBackend.store().userByMobile(phone).password);
        forget.destroy();
    }

    @Test
    public void signedInUserChangesThePasswordFromSettings() {
        LoginUserInfo user = TestBackend.signIn();
        // Settings is built directly for the signed-in user; no home screen is needed here.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        tap(settings.get(), R.id.ll_change_pwd);
        ActivityController<SetPasswordActivity> set = follow(settings.get(), SetPasswordActivity.class);
        assertEquals("修改密码", text(set.get(), R.id.tv_title));

        // Five characters fails the length check with a toast before any request is made.
        type(set.get(), "请输入新密码", "12345");
        tap(set.get(), "完成");
        assertEquals("密码长度不够", ShadowToast.getTextOfLatestToast());
        type(set.get(), "请输入新密码", "changed9");
        tap(set.get(), "完成");
        TestBackend.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new password is stored under this user's id, and the screen closes.
        assertEquals("changed9", TestBackend.store().users.get(user.getUserId()).password);
        assertTrue(set.get().isFinishing());
        set.destroy();
        settings.destroy();
    }
}
