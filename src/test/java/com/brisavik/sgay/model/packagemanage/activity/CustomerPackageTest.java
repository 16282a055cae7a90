/*
 * Checks the user's package list and a package's detail screen against orders set up straight
 * through the backend. buy() and buyWithPoints() make the same backend calls as
 * BuyPackageActivity: the first leaves the order unpaid, the second pays it in points. order() and
 * stock() read the results back from the Store under its lock. The test then tries to pay the
 * unpaid order, opens its detail and cancels it, and checks the status, the stock and the list's
 * refresh.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import server.Store;

/** My packages: the list, a package's detail, paying an unpaid one, cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPackageTest {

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

    /** Buys through the backend as BuyPackageActivity does; returns the order number. */
    static String buy(LoginUserInfo user, String packageId, int num, String amount) {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", user.getUserId());
        body.addProperty("packagesId", packageId);
        body.addProperty("num", Integer.toString(num));
        body.addProperty("packagesActuallyAmountMoney", amount);
        // The backend answers with data.packageOrderNo; if that field is missing, this throws
        // instead of returning null.
        return TestBackend.call("packages/customerPackage/buyPackages", body, user.getJwt().getToken())
                .getAsJsonObject("data").get("packageOrderNo").getAsString();
    }

    /** Buys and pays with points, as BuyPackageActivity does with the points option ticked. */
    static Store.PackageOrder buyWithPoints(LoginUserInfo user, String packageId, int num, double amount) {
        Store store = TestBackend.store();
        synchronized (store) {
            // Adds price × 100 to the balance first (198.0 → 19_800), so the points payment is
            // covered.
            store.points.merge(user.getUserId(), Math.round(amount * 100), Long::sum);
        }
        // Locale.ROOT keeps a dot as the decimal sign, so 198.0 is sent as "198.00" whatever the
        // default locale.
        String orderNo = buy(user, packageId, num, String.format(java.util.Locale.ROOT, "%.2f", amount));
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", user.getUserId());
        pay.addProperty("orderNo", orderNo);
        // The points payment is sent in hundredths, like the stored balance, and this call carries
        // no token.
        pay.addProperty("money", amount * 100);
        TestBackend.call("douyin/setPayPointLog", pay, null);
        return order(orderNo);
    }

    static Store.PackageOrder order(String orderNo) {
        Store store = TestBackend.store();
        synchronized (store) {
            // get() throws if no order has this number.
            return store.packageOrders.values().stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().get();
        }
    }

    @Test
    public void listDetailPayAndCancelAnUnpaidPackage() {
        String unpaid = buy(user, "1", 1, "336.00");
        buyWithPoints(user, "3", 1, 198.0);
        // Read after both purchases, so the check after cancelling measures the cancel alone.
        int stock = stock(1);

        CustomerPackageActivity list = Screens.open(CustomerPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerPackageActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_package);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View paid = rows.getChildAt(0);
        View waiting = rows.getChildAt(1);
        // The paid order is listed first and shows 0 of 1 bookings; the unpaid one offers payment.
        assertNotNull(Screens.find(paid, "立即预约（0/1)"));
        assertNotNull(Screens.find(waiting, "立即支付"));
        assertNotNull(Screens.find(waiting, "日常保洁 2小时×4次"));

        // paying goes to WeChat, which is not installed: the order stays unpaid
        Screens.tap(waiting.findViewById(R.id.tv_appointment));
        Screens.waitToast("请安装微信");
        // payStatus 0 means still unpaid.
        assertEquals(0, order(unpaid).payStatus);

        Screens.tap(waiting.findViewById(R.id.rl_content));
        CustomerPackageDetailActivity detail = Screens.follow(CustomerPackageDetailActivity.class);
        Screens.waitText(detail, R.id.tv_buttom_second, "立即支付");
        assertEquals("¥336.00", Screens.text(detail, R.id.tv_final_price));
        // The countdown is shown for an unpaid order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_countDown).getVisibility());
        Screens.click(detail, R.id.tv_buttom_first);
        Screens.clickInDialog("确定");
        Screens.waitToast("取消成功");
        assertTrue(detail.isFinishing());
        // Cancelling sets payStatus to 2 and puts the copy back into package 1's stock.
        assertEquals(2, order(unpaid).payStatus);
        assertEquals(stock + 1, stock(1));
        // the list hears of it and shows the order cancelled
        TestBackend.waitFor(() -> Screens.find(rows.getChildAt(1), "已取消") != null);
    }

    private static int stock(int packageId) {
        Store store = TestBackend.store();
        synchronized (store) {
            // Unboxing throws if the package has no stock entry.
            return store.packageStock.get(packageId);
        }
    }
}
