/*
 * Exercises the demand order list and order detail screens over the test backend. setUp posts one
 * demand as the signed-in user, and place() puts aunt orders on it straight into the store, each
 * starting at an offset from now and running 30 days; payments and start times are also changed in
 * the store directly. The tests walk from list to detail, read the pay status, the amount and
 * whether dismissing is offered, then check the store's payStatus: "0" unpaid, "1" paid, "2" once
 * the aunt is dismissed.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.tap;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.toast;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Nanny orders of a demand — pay one (WeChat is not installed here), dismiss an aunt. */
@RunWith(RobolectricTestRunner.class)
public class DemandOrderTest {

    /**
     * One hour in milliseconds; three days is 72 of them.
     */
    private static final long HOUR = 3600_000L;

    private final ScreenFlow flow = new ScreenFlow();
    private LoginUserInfo user;
    private String demandId;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
        // Every order the tests place hangs off this demand id.
        demandId = postDemand();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void payOneOrderThenDismissTheAuntOfThePaidOne() {
        Store.AuntOrder unpaid = place("李阿姨", -24 * HOUR);
        Store.AuntOrder paid = place("张阿姨", -30 * HOUR);
        synchronized (TestBackend.store()) {
            // Paid through the store, not through the app, so only the unpaid order goes to the
            // pay button below.
            TestBackend.store().recordOfflinePayment(paid.auntOrderId);
        }
        HomeActivity home = flow.mineTab();
        click(home, R.id.ll_demand_order);
        DemandOrderActivity orders = flow.next(home, DemandOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv_demand_list);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // The paid order, placed second, heads the list, and its row shows the auntOrderId as the
        // order number.
        assertEquals("需求单号：" + paid.auntOrderId, text(row(rv, 0), R.id.tv_auntorderid));
        assertEquals("已支付", text(row(rv, 0), R.id.tv_pay_status));
        assertEquals("未支付", text(row(rv, 1), R.id.tv_pay_status));
        // The amount is the sum of the three figures place() passes: 5000 + 300 + 50 = 5350.
        assertEquals("¥5350.0", text(row(rv, 1), R.id.tv_paynum));
        assertEquals("住家保姆", text(row(rv, 1), R.id.tv_demand_title));

        tap(row(rv, 1));
        OrderdetailsActivity detail = flow.next(orders, OrderdetailsActivity.class);
        assertEquals("未支付", text(detail, R.id.tv_pay_type));
        assertEquals("¥5350.0", text(detail, R.id.tv_pay_num));
        assertEquals("李阿姨", text(detail, R.id.tv_customer_name));
        // tv_customer_name shows the aunt passed to place(), and tv_auntname_name shows the
        // demand's contact name.
        assertEquals("王女士", text(detail, R.id.tv_auntname_name));
        // The address joins the demand's areaValue and address.
        assertEquals("浙江省宁波市鄞州区3号楼", text(detail, R.id.tv_gps));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dismissedaunt).getVisibility());
        click(detail, R.id.tv_pay);
        // With WeChat absent, paying stops at this toast, yet the app has already asked for a
        // prepay id, so the order holds one while still at status 0.
        until(() -> "没有安装微信,请先安装微信!".equals(toast()));
        synchronized (TestBackend.store()) {
            assertNotNull(unpaid.prepayId);
            assertEquals("0", unpaid.payStatus);
        }
        click(detail, R.id.ll_left);
        flow.back(orders);
        // Waits for the reload's answers, so row 0 below comes from the fresh list.
        TestBackend.waitForAnswers(); // the list reloads on resume

        tap(row(rv, 0));
        OrderdetailsActivity paidDetail = flow.next(orders, OrderdetailsActivity.class);
        assertEquals("已支付", text(paidDetail, R.id.tv_pay_type));
        // A paid order hides the pay button and offers dismissing instead.
        assertEquals(View.GONE, paidDetail.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, paidDetail.findViewById(R.id.tv_dismissedaunt).getVisibility());
        click(paidDetail, R.id.tv_dismissedaunt);
        // Dismissing closes the detail screen and marks the order 2 in the store.
        until(paidDetail::isFinishing);
        assertEquals("操作成功", toast());
        synchronized (TestBackend.store()) {
            assertEquals("2", paid.payStatus);
        }
        // A different adapter instance is taken as the sign that the list has reloaded.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        flow.back(orders);
        TestBackend.waitForAnswers();
        until(() -> rv.getAdapter() != before && rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 0));
        // A dismissed order's row only shows this toast and opens no detail.
        assertEquals("已取消录用", toast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void dismissingIsOfferedForTheLatestPaidOrderWithinThreeDaysOfItsStart() {
        // With no orders on the demand, the list reports empty by toast; that screen is finished
        // before any order is placed.
        DemandOrderActivity empty = flow.open(DemandOrderActivity.class);
        until(() -> "暂无数据".equals(toast()));
        empty.finish();

        // The old order started 80 hours ago, past three days; the recent one started 2 hours ago.
        Store.AuntOrder old = place("李阿姨", -80 * HOUR);
        Store.AuntOrder recent = place("张阿姨", -2 * HOUR);
        synchronized (TestBackend.store()) {
            TestBackend.store().recordOfflinePayment(old.auntOrderId);
            TestBackend.store().recordOfflinePayment(recent.auntOrderId);
        }
        DemandOrderActivity orders = flow.open(DemandOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv_demand_list);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 1));
        OrderdetailsActivity second = flow.next(orders, OrderdetailsActivity.class);
        // Row 1, the order whose start is past three days, does not offer dismissing.
        assertEquals(View.GONE, second.findViewById(R.id.tv_dismissedaunt).getVisibility());

        // the shop answers no once the service is more than three days old, whatever the screen offers
        synchronized (TestBackend.store()) {
            // 73 hours is just past the 72 of three days; the change comes after the list has
            // loaded, so the detail still offers the button.
            recent.startTime = time(-73 * HOUR);
        }
        tap(row(rv, 0));
        OrderdetailsActivity first = flow.next(orders, OrderdetailsActivity.class);
        click(first, R.id.tv_dismissedaunt);
        synchronized (TestBackend.store()) {
            // The refusal leaves the order paid at 1 and the detail screen open.
            assertEquals("1", recent.payStatus);
        }
        assertEquals(false, first.isFinishing());
    }

    /**
     * Places an aunt order on the test's demand, starting startFromNow ms from now and ending 30
     * days later; its three amounts add up to the 5350 shown.
     */
    private Store.AuntOrder place(String aunt, long startFromNow) {
        synchronized (TestBackend.store()) {
            return TestBackend.store().placeAunt(demandId, aunt, "13700000001", 5000, 300, 50,
                    time(startFromNow), time(startFromNow + 30 * 24 * HOUR));
        }
    }

    /**
     * Formats now plus fromNow in the JVM's default time zone.
     */
    private static String time(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + fromNow));
    }

    /**
     * Posts the demand through the backend as the signed-in user and returns the
     * shopMemberIntentionId from the answer; its name, area and address are what the detail screen
     * shows.
     */
    private String postDemand() {
        JsonObject b = new JsonObject();
        b.addProperty("categoryCode", "301");
        b.addProperty("areaValue", "浙江省宁波市鄞州区");
        b.addProperty("areaId", "330212");
        b.addProperty("address", "3号楼");
        b.addProperty("serviceTime", "2030-05-01 09:30:00");
        b.addProperty("name", "王女士");
        b.addProperty("mobile", user.getUserInfo().getPhoneNumber());
        b.addProperty("salaryRangeStart", 6000);
        b.addProperty("wxUserId", user.getUserId());
        return TestBackend.call("customer/oldIntention/page/addIntentionMicroprogramV3", b, user.getJwt().getToken())
                .getAsJsonObject("data").get("shopMemberIntentionId").getAsString();
    }
}
