/*
 * Drives BuyPackageActivity against the in-process test backend and checks both the prices on
 * screen and the orders the backend records. Each test signs a user in and opens the screen with a
 * package id and an optional flash-sale id. It acts through Screens, then reads the backend Store
 * under its lock to check orders, voucher state, points and stock. The voucher test plays
 * ChooseVouchersActivity's part by hand, because a screen started for a result is only recorded,
 * not run. Store keeps 100 units per displayed point, so 100_000 shows as a balance of 1000.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.VoucherRoutes;

/** Buying a package: quantity, voucher or points, the order, then payment as the screen decides. */
@RunWith(RobolectricTestRunner.class)
public class BuyPackageTest {

    /**
     * Signed in afresh for every test; orders() and the points assertions filter by its user id.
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

    /**
     * Packs the extras BuyPackageActivity reads. An empty spike id gives the ordinary price
     * (198.00 for package 3), and "2" gives the flash-sale price (168.00).
     */
    private static BuyPackageActivity open(String packageId, String spikeId) {
        return Screens.open(BuyPackageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyPackageActivity.class).putExtra("packageId", packageId).putExtra("packagesSpikeId", spikeId));
    }

    /**
     * Copies this user's package orders out while holding the store's lock, so the assertions work
     * on a snapshot that later backend writes cannot change mid-iteration.
     */
    private List<Store.PackageOrder> orders() {
        Store store = TestBackend.store();
        synchronized (store) {
            List<Store.PackageOrder> out = new ArrayList<>();
            for (Store.PackageOrder o : store.packageOrders.values()) {
                if (o.userId.equals(user.getUserId())) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    @Test
    public void twoCopiesWithAVoucherGoToWeChatPayAndStayUnpaid() {
        Store store = TestBackend.store();
        Store.UserVoucher voucher;
        synchronized (store) {
            // Grants the user a voucher for package "1" before the screen opens, so the chooser
            // lists exactly one row.
            voucher = VoucherRoutes.grant(store, user.getUserId(), "1", "TAKE");
        }
        BuyPackageActivity buy = open("1", "");
        // Package 1 costs 336.00, and adding one copy doubles the total to 672.00.
        Screens.waitText(buy, R.id.tv_total_price, "¥336.00");
        Screens.tap(buy.findViewById(R.id.tv_add));
        Screens.waitText(buy, R.id.tv_total_price, "¥672.00");

        Screens.click(buy, R.id.ll_vouchers);
        // Robolectric only records this request, so the test opens ChooseVouchersActivity with the
        // recorded intent and hands its result back through receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(buy).getNextStartedActivityForResult();
        ChooseVouchersActivity choose = Screens.open(ChooseVouchersActivity.class, asked.intent);
        RecyclerView rows = choose.findViewById(R.id.rv_cash_coupon);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Screens.tap(rows.getChildAt(0).findViewById(R.id.btn_to_use));
        shadowOf(buy).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // 672.00 minus the 30.00 voucher leaves 642.00 to pay.
        Screens.waitText(buy, R.id.tv_real_price, "¥642.00");
        assertEquals("-¥30.00", Screens.text(buy, R.id.tv_vouchers_price));
        assertEquals("满200元可用", Screens.text(buy, R.id.tv_voucher_type));

        Screens.click(buy, R.id.tv_now_buy);
        // With no WeChat installed the purchase stops at this toast, after the order has already
        // been created.
        Screens.waitToast("请安装微信");
        List<Store.PackageOrder> mine = orders();
        assertEquals(1, mine.size());
        Store.PackageOrder order = mine.get(0);
        assertEquals(2, order.num);
        assertEquals(642.0, order.payAmount, 0);
        // payStatus 0 is unpaid. The voucher is bound to the order and marked "1", yet no prepay
        // record exists for the order number.
        assertEquals(0, order.payStatus);
        synchronized (store) {
            assertEquals(voucher.id, order.userVoucherId);
            assertEquals("1", voucher.status);
            assertTrue(store.prepays.stream().noneMatch(p -> p.orderNo.equals(order.orderNo)));
        }
        // The screen stays open because payment never completed.
        assertTrue(!buy.isFinishing());
    }

    @Test
    public void pointsPayTheWholeOrderThenMyPackagesOpen() {
        Store store = TestBackend.store();
        synchronized (store) {
            // Storing 100_000 gives a balance of 1000 points, enough to cover 198.00.
            store.points.put(user.getUserId(), 100_000L);
        }
        BuyPackageActivity buy = open("3", "");
        Screens.waitText(buy, R.id.tv_integral, "(余额：1000)");
        Screens.waitText(buy, R.id.tv_total_price, "¥198.00");
        Screens.click(buy, R.id.ll_integral);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.iv_check).getVisibility());
        // Ticking points covers the whole 198.00, so nothing is left to pay and no WeChat step
        // follows.
        assertEquals("¥0.00", Screens.text(buy, R.id.tv_real_price));

        Screens.click(buy, R.id.tv_now_buy);
        Screens.waitToast("购买成功");
        // A paid order sends the user on to CustomerPackageActivity.
        assertEquals(CustomerPackageActivity.class.getName(), Screens.next().getComponent().getClassName());
        Store.PackageOrder order = orders().get(0);
        assertEquals(1, order.payStatus);
        assertEquals("POINTS", order.payWay);
        synchronized (store) {
            // 100_000 less 198.00 × 100 = 19_800 leaves 80_200.
            assertEquals(80_200L, (long) store.points.get(user.getUserId()));
        }
    }

    @Test
    public void flashSalePriceNoVoucherAndItsOwnStock() {
        BuyPackageActivity buy = open("3", "2");
        Screens.waitText(buy, R.id.tv_real_price, "¥168.00");
        // The voucher row is hidden when a flash-sale price applies.
        assertEquals(View.GONE, buy.findViewById(R.id.ll_vouchers).getVisibility());
        assertEquals("（1份起购", Screens.text(buy, R.id.tv_initialPurchaseQuantity));
        // Read before buying, so the check afterwards can see the flash-sale stock fall by exactly
        // one.
        int before = spikeStock(2);
        Screens.click(buy, R.id.tv_now_buy);
        Screens.waitToast("请安装微信");
        Store.PackageOrder order = orders().get(0);
        // The order carries the spike id and the 168.00 price, not package 3's 198.00.
        assertEquals(Integer.valueOf(2), order.spikeId);
        assertEquals(168.0, order.payAmount, 0);
        assertEquals(before - 1, spikeStock(2));
    }

    @Test
    public void pointsNeedABalanceAndNoVoucherAndOrdersKeepThePerPersonLimit() {
        BuyPackageActivity buy = open("4", "");
        Screens.waitText(buy, R.id.tv_total_price, "¥159.00");
        // The user holds no points, so ticking points is refused and the tick mark stays hidden.
        Screens.click(buy, R.id.ll_integral);
        Screens.waitToast("积分余额不足");
        assertEquals(View.GONE, buy.findViewById(R.id.iv_check).getVisibility());

        // three copies bought already (the limit of package 4): the price check answers with the limit
        JsonObject body = new JsonObject();
        body.addProperty("customerId", user.getUserId());
        body.addProperty("packagesId", "4");
        body.addProperty("num", "3");
        body.addProperty("packagesActuallyAmountMoney", "477.00");
        // 3 × 159.00 = 477.00. Buying straight through the backend uses up the limit without going
        // through the screen.
        TestBackend.call("packages/customerPackage/buyPackages", body, user.getJwt().getToken());
        BuyPackageActivity again = open("4", "");
        // The limit toast appears both when the screen loads and again on buying; no second order
        // and no next screen result.
        Screens.waitToast("每人限购3份");
        Screens.click(again, R.id.tv_now_buy);
        Screens.waitToast("每人限购3份");
        assertEquals(1, orders().size());
        assertNull(Screens.next());
    }

    private static int spikeStock(int id) {
        Store store = TestBackend.store();
        synchronized (store) {
            // A spike id with no stock entry counts as 10.
            return store.spikeStock.getOrDefault(id, 10);
        }
    }
}
