/*
 * Robolectric tests that drive a mall order's after-sales flow against the test backend.
 * shippedOrder places an order through a backend call, then sets it to the received state in the
 * store. One test applies for a whole-order return through the screens and checks the stored
 * request and order status. It then finds the request on the order list's after-sales tab and
 * cancels it. The other test applies by a direct call, marks the request agreed in the store, and
 * submits the return's express details from the refund detail screen.
 */
package com.brisavik.sgay.model.shopstore.activity;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.tapItem;
import static com.brisavik.sgay.AccountTesting.text;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.order.activity.OrderManageListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** After-sales of a mall order, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * Holds the controller of every activity a test opens through keep, so tearDown can close each
     * one after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so the backend is in place before any sign-in or call below.
        TestBackend.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Steps are chained in lifecycle order: pause, then stop, then destroy.
            c.pause().stop().destroy();
        }
    }

    /**
     * Records the controller for tearDown and returns its activity, so a build or follow call can
     * be wrapped in one expression.
     */
    private <T extends Activity> T keep(ActivityController<T> c) {
        opened.add(c);
        return c.get();
    }

    /** A received mall order of 1 × g1-1 (39.90) and 2 × g2-1 (19.90), 6.00 express: 85.70. */
    private static String shippedOrder(LoginUserInfo me) {
        JsonArray details = new JsonArray();
        details.add(line("g1", "g1-1", 1));
        details.add(line("g2", "g2-1", 2));
        JsonObject customer = new JsonObject();
        customer.addProperty("customerName", "王丽");
        customer.addProperty("customerPhone", "13912345678");
        customer.addProperty("customerAddress", "浙江省宁波市鄞州区天童南路");
        JsonObject body = new JsonObject();
        body.add("customerParams", customer);
        body.add("detailParams", details);
        // Places the order with the signed-in user's token and reads the new order number from
        // data.orderNo.
        String orderNo = TestBackend.call("market/orderInfo/v1/placeOrders", body, me.getJwt().getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
        // The two fields change under the store's lock, the same lock the other tests take to read
        // it.
        synchronized (TestBackend.store()) { // what the (absent) payment and shipping would have set
            TestBackend.store().mallOrders.get(orderNo).orderStatus = "WAIT_RECEIVED";
            TestBackend.store().mallOrders.get(orderNo).payTime = System.currentTimeMillis();
        }
        return orderNo;
    }

    /**
     * Builds one detailParams entry from a goods id, a specification id and a quantity.
     */
    private static JsonObject line(String goodsId, String specId, int num) {
        JsonObject l = new JsonObject();
        l.addProperty("goodsId", goodsId);
        l.addProperty("specificationId", specId);
        l.addProperty("num", num);
        return l;
    }

    /**
     * The order number travels as the "orderId" extra. The wait holds until the title text is
     * non-empty, which shows the detail has loaded before anything is tapped.
     */
    private ShopStoreOrderDetailActivity openOrder(String orderNo) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), ShopStoreOrderDetailActivity.class)
                .putExtra("orderId", orderNo);
        ShopStoreOrderDetailActivity d = keep(Robolectric.buildActivity(ShopStoreOrderDetailActivity.class, i).setup());
        TestBackend.waitFor(() -> text(d, R.id.tv_title).length() > 0);
        return d;
    }

    /** Picks a row of the bottom list sheet showing this title. */
    private static void pick(String title, String row) {
        // Fails with the sheet's title if no dialog with that title is showing.
        assertNotNull("no sheet " + title, dialogShowing(title));
        View sheet = dialogShowing(title).getWindow().getDecorView();
        RecyclerView rv = sheet.findViewById(R.id.rv_choose_list);
        // Measuring at exactly 1080 px wide and up to 4000 px tall, then laying out at the
        // measured height, creates the row views that tapItem searches by text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        tapItem(rv, row);
    }

    /**
     * Returns the order's single after-sales request, or null if there is none. A second match
     * fails the test.
     */
    private static Store.AfterSale only(String orderNo) {
        Store.AfterSale found = null;
        for (Store.AfterSale a : TestBackend.store().afterSales.values()) {
            if (a.orderNo.equals(orderNo)) {
                assertTrue("more than one request", found == null);
                found = a;
            }
        }
        return found;
    }

    @Test
    public void returnTheWholeOrderThenCancelFromTheAfterSalesList() {
        LoginUserInfo me = TestBackend.signIn();
        String orderNo = shippedOrder(me);
        ShopStoreOrderDetailActivity d = openOrder(orderNo);
        tap(d, R.id.tv_order_btn2); // 申请售后 (the whole order)
        AfterSaleTypeActivity t = keep(follow(d, AfterSaleTypeActivity.class));
        RecyclerView goods = t.findViewById(R.id.rv_goods);
        // Waits until both order lines, g1-1 and g2-1, are listed before choosing the return type.
        TestBackend.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        tap(t, R.id.ll_refund_goods);
        ShopRefundConfirmActivity c = keep(follow(t, ShopRefundConfirmActivity.class));
        assertEquals("退货退款", text(c, R.id.tv_title));
        // The whole 85.70 order is offered for refund, shown without the trailing zero.
        assertEquals("￥85.7", text(c, R.id.tv_refund_money));
        // Tapped before a reason is chosen, confirm only shows the toast checked next.
        tap(c, R.id.tv_confirm); // no reason yet
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(c, R.id.ll_reason);
        pick("选择售后原因", "收到商品破损");
        assertEquals("收到商品破损", text(c, R.id.tv_reason));
        ((EditText) c.findViewById(R.id.et_comment)).setText("瓶盖裂了，漏液");
        tap(c, R.id.tv_confirm);
        TestBackend.waitFor(() -> "售后申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // only() also proves the two confirm taps produced a single request.
        Store.AfterSale a = only(orderNo);
        assertEquals("REFUND_MONEY_AND_GOODS", a.type);
        assertEquals(85.7, a.refundMoney, 0.001);
        // Both lines of the order are in the request.
        assertEquals(2, a.orderDetailIds.size());
        assertEquals("收到商品破损", a.reason);
        assertEquals("瓶盖裂了，漏液", a.description);
        // The order stays in REFUND_AFTER_SALES while the request is open, and goes back to
        // WAIT_RECEIVED after the cancel below.
        assertEquals("REFUND_AFTER_SALES", TestBackend.store().mallOrders.get(orderNo).orderStatus);

        // After success, the confirm screen starts the order list.
        OrderManageListActivity list = keep(follow(c, OrderManageListActivity.class));
        androidx.fragment.app.Fragment parent = list.getSupportFragmentManager().getFragments().get(0);
        androidx.viewpager.widget.ViewPager pager = parent.getView().findViewById(R.id.viewpager);
        // Page 5 is the after-sales tab. Idling the main looper lets the pager create that page's
        // fragment.
        pager.setCurrentItem(5);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // page-5 fragment is found by that tag.
        RecyclerView afterSales = parent.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":5").getView().findViewById(R.id.rv_order);
        TestBackend.waitFor(() -> afterSales.getAdapter().getItemCount() == 1);
        // Layout with up to 20000 px of height creates the row view that getChildAt(0) reads.
        afterSales.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        afterSales.layout(0, 0, 1080, afterSales.getMeasuredHeight());
        assertEquals("售后中", ((android.widget.TextView) afterSales.getChildAt(0).findViewById(R.id.tv_after_sales_dec)).getText().toString());
        tap(afterSales, "查看详情");
        ShopRefundDetailActivity r = keep(follow(list, ShopRefundDetailActivity.class));
        TestBackend.waitFor(() -> "等待商家处理".equals(text(r, R.id.tv_afterSalesAuditStatus)));
        assertEquals("收到商品破损", text(r, R.id.tv_reason));
        tap(r, R.id.tv_cancel_apply);
        TestBackend.waitFor(() -> "售后撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退货退款撤销成功", text(r, R.id.tv_afterSalesAuditStatus));
        // a was read before the cancel, so this status check shows the store changed that same
        // object in place.
        assertEquals("AFTER_SALES_CANCEL", a.status);
        assertEquals("WAIT_RECEIVED", TestBackend.store().mallOrders.get(orderNo).orderStatus);
    }

    @Test
    public void goodsGoBackWithAnExpressNumberOnceTheShopAgreed() {
        LoginUserInfo me = TestBackend.signIn();
        String orderNo = shippedOrder(me);
        // Applies without the UI, for the first order line only, as an exchange with a reason.
        JsonObject apply = new JsonObject();
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", orderNo);
        JsonArray lines = new JsonArray();
        lines.add(TestBackend.store().mallOrders.get(orderNo).lines.get(0).orderDetailId);
        p.add("orderDetailId", lines);
        p.addProperty("serviceType", "EXCHANGE_GOODS");
        p.addProperty("customerApplicationReason", "规格/尺码不合适");
        apply.add("applyParams", p);
        String id = TestBackend.call("market/afterSales/applyAfterSales", apply, me.getJwt().getToken())
                .getAsJsonObject("data").get("afterSalesId").getAsString();
        // These two values are set under the store's lock. The detail screen then offers "提交信息",
        // as the wait below checks.
        synchronized (TestBackend.store()) { // the shop agrees
            TestBackend.store().afterSales.get(id).auditStatus = 1;
            TestBackend.store().afterSales.get(id).sort = 1;
        }
        // opened by the order number alone (the list opens it by afterSalesId): the commit still
        // names the request
        ShopRefundDetailActivity r = keep(Robolectric.buildActivity(ShopRefundDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ShopRefundDetailActivity.class)
                        .putExtra("orderNo", orderNo)).setup());
        TestBackend.waitFor(() -> "提交信息".equals(text(r, R.id.tv_refund_btn)));
        // Submit checks the express number first, then the company, and shows a toast for the
        // first one missing.
        tap(r, R.id.tv_refund_btn);
        assertEquals("请填写物流单号！", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_refund_expressNo)).setText("SF1234567890");
        tap(r, R.id.tv_refund_btn);
        assertEquals("请选择物流公司！", ShadowToast.getTextOfLatestToast());
        tap(r, R.id.ll_express);
        pick("选择快递公司", "顺丰速运");
        tap(r, R.id.tv_refund_btn);
        // The button hides once the submission is accepted. The store then reads sort 2 and holds
        // the chosen company and number.
        TestBackend.waitFor(() -> r.findViewById(R.id.tv_refund_btn).getVisibility() == View.GONE);
        Store.AfterSale a = TestBackend.store().afterSales.get(id);
        assertEquals(2, a.sort);
        assertEquals("顺丰速运", a.customerExpressName);
        assertEquals("SF1234567890", a.customerExpressNo);
    }
}
