/*
 * Tests the service order list and detail screens under Robolectric against a stub backend,
 * reaching the list through the sixth item of the home page's banner. Orders are placed with the
 * backend's appointment call, and some then have fields rewritten in the store under its lock.
 * ScreenFlow opens and follows screens, and flow.close() runs after each test. The list helper
 * selects a pager page and waits for its row count before laying the list out. The tests cover
 * paying, cancelling and deleting, a refund on cancelling a paid order, an unpaid order closing
 * after half an hour, and booking again from an order in service.
 */
package com.brisavik.sgay.model.order.activity;

import static com.brisavik.sgay.ScreenFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brisavik.sgay.ScreenFlow.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemain.HomeTesting;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.bingoogolapple.bgabanner.BGABanner;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The old service orders, opened from the home page's banner of link type 1. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own ScreenFlow.
     */
    private final ScreenFlow flow = new ScreenFlow();

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    /** An appointment order of product sp1 (2 hours of cleaning), placed as the appointment screen does. */
    private static String placeOrder(LoginUserInfo me) {
        // The same user id is sent as both customerId and userId.
        String userId = me.getUserInfo().getUserId();
        JsonObject item = new JsonObject();
        item.addProperty("orderProductServiceItemNo", "sp1-c1");
        // Two units of item sp1-c1; the list later shows this order at 90.00.
        item.addProperty("productServiceItemNum", 2);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject body = new JsonObject();
        body.addProperty("shopId", "s1");
        body.addProperty("productId", "sp1");
        body.addProperty("customerId", userId);
        body.addProperty("userId", userId);
        body.addProperty("customerName", "王丽");
        body.addProperty("customerPhone", "13912345678");
        body.addProperty("customerAreaId", "330212");
        body.addProperty("customerAddress", "浙江省宁波市鄞州区天童南路");
        body.addProperty("detailAddress", "3幢502室");
        // The appointment is today's date, in the default time zone, at 18:00:00.
        body.addProperty("appointment", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 18:00:00");
        body.add("productServiceItemDTOS", items);
        return TestBackend.call("shop-order/order/placeOrder/v3", body, me.getJwt().getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
    }

    private static Store.ServiceOrder order(String orderNo) {
        // Reads under the store's lock, the same lock the tests hold while rewriting orders.
        synchronized (TestBackend.store()) {
            return TestBackend.store().serviceOrders.get(orderNo);
        }
    }

    /** The service orders, opened from the home page's banner of link type 1 that names them. */
    private MyOrderActivity openMyOrders() {
        HomeActivity home = flow.open(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        // Waits until the banner exists and holds six items, because the item tapped next is index
        // 5.
        ScreenFlow.until(() -> home.findViewById(R.id.banner_content) != null
                && ((BGABanner) home.findViewById(R.id.banner_content)).getItemCount() == 6);
        // clickBanner returns the intent that tapping item 5 starts; the assertion checks that it
        // targets MyOrderActivity before the intent is opened.
        Intent byName = HomeTesting.clickBanner(home, home.findViewById(R.id.banner_content), 5);
        assertEquals(MyOrderActivity.class.getName(), byName.getComponent().getClassName());
        return flow.open(byName);
    }

    /** The list of the pager's page, once it shows the number of rows. */
    private static RecyclerView list(MyOrderActivity a, int page, int rows) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Selecting the page and then idling the main looper lets the pager create that page's
        // fragment before it is looked up by tag.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page)
                .getView().findViewById(com.sgay.weight.R.id.rv);
        // Once the row count matches, an unspecified measure and a layout 4000 tall turn the rows
        // into children that can be read by index.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static void confirmDialog() {
        // Taps the confirm button of the most recently shown dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.sgay.weight.R.id.weight_tv_confirm).performClick();
    }

    @Test
    public void listPayCancelAndDeleteAnUnpaidOrder() {
        LoginUserInfo me = TestBackend.signIn();
        String first = placeOrder(me);
        String second = placeOrder(me);
        MyOrderActivity a = openMyOrders();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The tests use these pages: 0 for all orders, 2 for orders waiting for service, 3 for
        // orders in service and 5 for closed orders.
        assertEquals(6, tabs.getTabCount());
        // six labels don't share one screen's width: the tabs scroll
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        RecyclerView all = list(a, 0, 2);
        View row = all.getChildAt(0); // newest first
        assertEquals("日常保洁(按小时计费)", text(row, R.id.tv_product_name));
        assertEquals("90.00", text(row, R.id.tv_money_amount));
        // Only the start of the status is checked; the text goes on inside the parentheses.
        assertTrue(text(row, R.id.tv_status).startsWith("待支付("));
        tap(row.findViewById(R.id.tv_pay));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("UNPAID", order(second).status);

        // Tapping the row opens the detail of the newest order, the second one placed.
        tap(row);
        OrderDetailActivity detail = flow.next(a, OrderDetailActivity.class);
        // The bottom bar appears only once the detail has loaded.
        TestBackend.waitFor(() -> detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // On an unpaid order the first bottom button cancels it; once the order is closed, the
        // same button reads 删除 and deletes it.
        tap(detail.findViewById(R.id.tv_buttom_first));
        confirmDialog();
        TestBackend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CLOSE", order(second).status);
        TestBackend.waitFor(() -> "删除".equals(text(detail, R.id.tv_buttom_first)));
        tap(detail.findViewById(R.id.tv_buttom_first));
        confirmDialog();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order(second).deleted);
        // the list hears the change and keeps the other order only
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("UNPAID", order(first).status);
    }
    @Test
    public void paidOrderCancelRefundsAndUnpaidOrderClosesAfterHalfAnHour() {
        LoginUserInfo me = TestBackend.signIn();
        String paid = placeOrder(me);
        String late = placeOrder(me);
        String doing = placeOrder(me);
        synchronized (TestBackend.store()) { // states the (absent) payment and shop would have set
            order(paid).status = "WAIT";
            order(paid).payTime = System.currentTimeMillis();
            order(paid).payType = "WxPay";
            // Moves the creation time back 31 minutes, past the half-hour limit; the test then
            // expects the order to have closed on its own.
            order(late).gmtCreate -= 31 * 60 * 1000L;
            order(doing).status = "DOING";
        }
        MyOrderActivity a = openMyOrders();
        // The closed page holds only the late order, and the store also records it as CLOSE by the
        // time the list has loaded.
        RecyclerView closed = list(a, 5, 1);
        assertEquals("已关闭", text(closed.getChildAt(0), R.id.tv_status));
        assertEquals("CLOSE", order(late).status); // the unpaid order closed after its half hour

        // Page 2 holds the paid order whose status is WAIT.
        RecyclerView waiting = list(a, 2, 1);
        tap(waiting.getChildAt(0));
        OrderDetailActivity detail = flow.next(a, OrderDetailActivity.class);
        // Waits for both the cancel label and the bottom bar, so the tap lands on a loaded detail.
        TestBackend.waitFor(() -> "取消".equals(text(detail, R.id.tv_buttom_first))
                && detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_buttom_first));
        confirmDialog();
        TestBackend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CLOSE", order(paid).status);
        // Cancelling a paid order records a refund of the full 90.0 with refundStatus 0, and the
        // detail shows it as 退款中.
        assertEquals(Integer.valueOf(0), order(paid).refunds.get(0).refundStatus);
        assertEquals(90.0, order(paid).refunds.get(0).amount, 0.001);
        RecyclerView cards = detail.findViewById(R.id.rv_detail);
        TestBackend.waitFor(() -> "删除".equals(text(detail, R.id.tv_buttom_first)));
        // The detail cards are measured and laid out 6000 tall, so the refund card is part of the
        // view tree before its status is read through the decor view.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 6000);
        assertEquals("退款中", text(detail.getWindow().getDecorView(), R.id.tv_refund_status));

        // an order in service can be booked again with the same customer and address
        RecyclerView inService = list(a, 3, 1);
        tap(inService.getChildAt(0));
        OrderDetailActivity doingDetail = flow.next(a, OrderDetailActivity.class);
        TestBackend.waitFor(() -> "追加订单".equals(text(doingDetail, R.id.tv_buttom_first)));
        tap(doingDetail.findViewById(R.id.tv_buttom_first));
        // The intent that booking again starts carries the againAdd flag.
        Intent again = ScreenFlow.started(doingDetail);
        assertTrue(again.getBooleanExtra("againAdd", false));
        OrderAppointmentActivity appointment = flow.open(again);
        // The appointment screen fills the memo with a note naming the shop, and copies the
        // customer name from the earlier order.
        TestBackend.waitFor(() -> "客户补单【鄞州店】".equals(text(appointment, R.id.et_memo)));
        assertEquals("王丽", text(appointment, R.id.et_name));
    }
}
