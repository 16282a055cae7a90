/*
 * Tests the points screen against the test backend: the balance and its log, exchanging a key
 * through a dialog, and a recharge that stops at WeChat pay. submit() fills whichever field the
 * open dialog holds and taps its shared button. balance() reads the stored points under the
 * store's lock. Store keeps 100 units per displayed point, so 50_000 shows as 500.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Points: balance and log, exchanging a key, a recharge handed to WeChat pay. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static IntegralActivity open() {
        return Screens.open(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
    }

    /** Types into the dialog's field and taps its button. */
    private static void submit(int field, String text) {
        // Takes the latest dialog, so it must follow the click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        Screens.tap(dialog.findViewById(R.id.button));
    }

    private long balance() {
        Store store = TestBackend.store();
        synchronized (store) {
            // A user with no entry has 0 points.
            return store.points.getOrDefault(user.getUserId(), 0L);
        }
    }

    @Test
    public void exchangeAKeyThenRechargeGoesToWeChatPay() {
        IntegralActivity points = open();
        Screens.waitText(points, R.id.tv_integral_num, " 0");
        // the first, empty log is in before the exchange asks for it again (a late first answer
        // would replace the new log)
        RecyclerView log = points.findViewById(R.id.rv_integral);
        TestBackend.waitFor(() -> log.getAdapter() != null);
        Screens.click(points, R.id.tv_dh);
        submit(R.id.et_exchange, "JF0500SGAY00000001");
        Screens.waitToast("积分兑换成功");
        // The key adds 500 points, which the store holds as 50_000.
        Screens.waitText(points, R.id.tv_integral_num, " 500");
        TestBackend.waitFor(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 1);
        assertNotNull(Screens.find(log.getChildAt(0), "+500.0"));
        assertNotNull(Screens.find(log.getChildAt(0), "积分兑换"));
        assertEquals(50_000L, balance());

        Screens.click(points, R.id.tv_cz);
        submit(R.id.et_recharge, "50");
        // The recharge order is recorded but stays unpaid, and the balance is unchanged.
        Screens.waitToast("没有安装微信,请先安装微信!");
        Store store = TestBackend.store();
        synchronized (store) {
            Store.RechargeOrder order = store.recharges.stream()
                    .filter(o -> o.userId.equals(user.getUserId())).findFirst().get();
            assertEquals(50.0, order.money, 0);
            assertFalse(order.paid);
        }
        assertEquals(50_000L, balance());
    }

    @Test
    public void aKeyOfAnotherLengthOrUsedAlreadyAndNoAmount() {
        JsonObject body = new JsonObject();
        // The backend takes the user as a number here, so the signed-in id must parse as a long.
        body.addProperty("user", Long.parseLong(user.getUserId()));
        body.addProperty("key", "JF0500SGAY00000002");
        TestBackend.call("douyin/getPointsByKey", body, null);
        IntegralActivity points = open();
        // The key was used through the backend before the screen opened, so the screen starts at
        // 500.
        Screens.waitText(points, R.id.tv_integral_num, " 500");

        Screens.click(points, R.id.tv_dh);
        submit(R.id.et_exchange, "JF0500");
        // A short key gets the input-error toast; the spent key gets the already-used answer.
        Screens.waitToast("输入有误");
        Screens.click(points, R.id.tv_dh);
        submit(R.id.et_exchange, "JF0500SGAY00000002");
        Screens.waitToast("兑换码已使用");
        Screens.click(points, R.id.tv_cz);
        submit(R.id.et_recharge, "");
        Screens.waitToast("输入有误");
        // Clears the recorded toasts, so the input-error toast awaited next can only come from the
        // "." entry and not from the empty one before it.
        ShadowToast.reset();
        Screens.click(points, R.id.tv_cz);
        submit(R.id.et_recharge, ".");
        Screens.waitToast("输入有误");
        // None of the refused attempts changed the 500 points.
        assertEquals(50_000L, balance());
    }
}
