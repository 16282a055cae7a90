/*
 * Exercises the voucher screens against the test backend: taking a voucher from its detail page,
 * listing the user's vouchers, redeeming a code through a dialog, and opening a held voucher's
 * detail. Screens drive the UI, and held() reads the backend Store under its lock to check which
 * vouchers the user actually owns. The second test covers refusals: an unknown code, taking the
 * same voucher twice, and a priced voucher whose payment stops at WeChat.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Taking a voucher, my vouchers, redeeming a code, a voucher's detail; a voucher with a price. */
@RunWith(RobolectricTestRunner.class)
public class CashCouponTest {

    /**
     * Signed in for every test; held() filters the store's vouchers by its id.
     */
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

    /** PackageCashCouponDetailActivity as "my" page's take-coupon entry opens it. */
    private static PackageCashCouponDetailActivity offer(String voucherId) {
        return Screens.open(PackageCashCouponDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PackageCashCouponDetailActivity.class).putExtra("from", "take").putExtra("vouchersId", voucherId));
    }

    /**
     * Takes a snapshot of this user's vouchers while holding the store's lock.
     */
    private List<Store.UserVoucher> held() {
        Store store = TestBackend.store();
        synchronized (store) {
            List<Store.UserVoucher> out = new ArrayList<>();
            for (Store.UserVoucher v : store.userVouchers.values()) {
                if (v.userId.equals(user.getUserId())) {
                    out.add(v);
                }
            }
            return out;
        }
    }

    /**
     * Works on the latest dialog, so it must come right after the tap on ll_right that opens the
     * redeem dialog.
     */
    private static void redeem(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(code);
        Screens.tap(dialog.findViewById(R.id.btn_commit));
    }

    @Test
    public void takeAVoucherRedeemACodeAndOpenItsDetail() {
        PackageCashCouponDetailActivity offer = offer("1");
        Screens.waitText(offer, R.id.tv_cash_coupon, "新人专享券");
        // Voucher 1 shows an amount of 30.0 and a 30-day term.
        assertEquals("30.0", Screens.text(offer, R.id.tv_money));
        assertEquals("有效期 30天", Screens.text(offer, R.id.tv_term_of_validity));
        Screens.click(offer, R.id.tv_get_in_now);
        Screens.waitToast("领取成功");

        // Taking a voucher moves on to the user's voucher list.
        PackageCashCouponActivity mine = Screens.follow(PackageCashCouponActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_cash_coupon);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Screens.click(mine, R.id.ll_right);
        redeem("SGAY2027");
        Screens.waitToast("兑换成功");
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, held().size());
        // The redeemed voucher is listed first, ahead of the one taken earlier.
        assertNotNull(Screens.find(rows.getChildAt(0), "家电清洗立减券"));
        assertNotNull(Screens.find(rows.getChildAt(1), "新人专享券"));

        Screens.tap(rows.getChildAt(0).findViewById(R.id.rl_content));
        UserRegisterVoucherDetailActivity detail = Screens.follow(UserRegisterVoucherDetailActivity.class);
        Screens.waitText(detail, R.id.tv_voucher_name, "家电清洗立减券");
        assertEquals("20.00", Screens.text(detail, R.id.tv_vouchers_price));
        assertEquals("适用范围：家电清洗", Screens.text(detail, R.id.tv_apply_range));
        assertEquals("立即使用", Screens.text(detail, R.id.tv_get));
        // For a held voucher tv_get reads as use-now, and tapping it closes the detail.
        Screens.click(detail, R.id.tv_get);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wrongCodeTakenTwiceAndAVoucherWithAPrice() {
        PackageCashCouponActivity mine = Screens.open(PackageCashCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageCashCouponActivity.class).putExtra("from", "myself"));
        Screens.click(mine, R.id.ll_right);
        redeem("NOSUCHCODE");
        Screens.waitToast("兑换码无效");
        // A rejected code leaves the dialog showing so the user can type again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, held().size());

        PackageCashCouponDetailActivity free = offer("2");
        Screens.waitText(free, R.id.tv_get_in_now, "立即领取");
        Screens.click(free, R.id.tv_get_in_now);
        Screens.waitToast("领取成功");
        PackageCashCouponDetailActivity again = offer("2");
        Screens.waitText(again, R.id.tv_cash_coupon, "家电清洗立减券");
        Screens.click(again, R.id.tv_get_in_now);
        // A second take of voucher 2 is refused, and the count stays at one.
        Screens.waitToast("您已领取过该代金券");
        assertEquals(1, held().size());

        // 80 yuan buys this one: WeChat pay, which is not installed; the voucher is not given
        PackageCashCouponDetailActivity paid = offer("3");
        Screens.waitText(paid, R.id.tv_cash_coupon, "保洁代金券 100元");
        Screens.click(paid, R.id.tv_get_in_now);
        Screens.waitToast("请安装微信");
        assertEquals(1, held().size());
        Store store = TestBackend.store();
        synchronized (store) {
            // get() throws if the backend made no voucher order for this user.
            Store.VoucherOrder order = store.voucherOrders.values().stream()
                    .filter(o -> o.userId.equals(user.getUserId())).findFirst().get();
            assertEquals(80.0, order.payMoney, 0);
            // An 80.00 order exists but stays unpaid, and the voucher is not handed out.
            assertTrue(!order.paid);
        }
    }
}
