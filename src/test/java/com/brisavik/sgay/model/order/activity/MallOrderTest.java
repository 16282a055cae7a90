/*
 * Exercises the mall order list, order detail and goods review screens under Robolectric against a
 * stub backend that is started before each test. Orders are placed with the same backend call the
 * confirm screen makes, and their status is then written straight into the store's record under
 * the store's lock. Screens opened through keep have their controllers recorded, so tearDown
 * pauses, stops and destroys them. Rows and dialogs are found by the text they show, and the
 * assertions read both the widgets and the store's order, progress, cart and comment records.
 */
package com.brisavik.sgay.model.order.activity;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.AccountTesting;
import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreEditCommentActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreOrderDetailActivity;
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

/** My mall orders and reviews, on orders placed through the mall. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {

    /**
     * Controllers of the screens opened through keep; after each test they are torn down in the
     * order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Walks each screen down its lifecycle, from pause through stop to destroy.
            c.pause().stop().destroy();
        }
    }

    /**
     * Records the controller for teardown and returns its activity, so a test only has to hold the
     * activity.
     */
    private <T extends Activity> T keep(ActivityController<T> c) {
        opened.add(c);
        return c.get();
    }

    /** A mall order of the goods lines (goodsId, specId, num, ...), placed as the confirm screen does. */
    private static String place(LoginUserInfo me, Object... lines) {
        // The lines are read three at a time as goodsId, specificationId and num, so their count
        // must be a multiple of three and their types must be String, String, Integer, or the
        // casts and indexing throw. For example, ("g3", "g3-1", 1, "g4", "g4-1", 2) gives two
        // detail lines.
        JsonArray details = new JsonArray();
        for (int i = 0; i < lines.length; i += 3) {
            JsonObject l = new JsonObject();
            l.addProperty("goodsId", (String) lines[i]);
            l.addProperty("specificationId", (String) lines[i + 1]);
            l.addProperty("num", (Integer) lines[i + 2]);
            details.add(l);
        }
        // Every order carries the same customer and address.
        JsonObject customer = new JsonObject();
        customer.addProperty("customerName", "王丽");
        customer.addProperty("customerPhone", "13912345678");
        customer.addProperty("customerAddress", "浙江省宁波市鄞州区天童南路");
        customer.addProperty("customerDetailAddress", "3幢502室");
        JsonObject body = new JsonObject();
        body.add("customerParams", customer);
        body.add("detailParams", details);
        // The call is signed with the user's JWT token, and the new order's number is read from
        // data.orderNo in the answer.
        return TestBackend.call("market/orderInfo/v1/placeOrders", body, me.getJwt().getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
    }

    private static Store.MallOrder order(String orderNo) {
        return TestBackend.store().mallOrders.get(orderNo);
    }

    /** States the (absent) payment and shipping would have set. */
    private static void setStatus(String orderNo, String status) {
        // Both fields are written while holding the store's monitor, so code that synchronizes on
        // the store sees them change together; payTime is set to now whatever the status is.
        synchronized (TestBackend.store()) {
            order(orderNo).orderStatus = status;
            order(orderNo).payTime = System.currentTimeMillis();
        }
    }

    private ShopStoreOrderDetailActivity openDetail(String orderNo) {
        // The orderId extra carries the mall order number; the tab index and the position are both
        // 0.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), ShopStoreOrderDetailActivity.class)
                .putExtra("orderId", orderNo).putExtra("orderTabIndex", 0).putExtra("position", 0);
        ShopStoreOrderDetailActivity d = keep(Robolectric.buildActivity(ShopStoreOrderDetailActivity.class, i).setup());
        // The title is filled only when the detail answer arrives, so an empty title means the
        // screen is still loading.
        TestBackend.waitFor(() -> text(d, R.id.tv_title).length() > 0);
        return d;
    }

    /** The row of the list showing this text. */
    private static View row(RecyclerView rv, String shown) {
        // Measures the list at an exact width of 1080 and a height of up to 20000, then lays it
        // out at the measured height, so that the rows fitting in that height exist as children
        // before the search.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns the first child row that holds a visible TextView with exactly this text, or
        // null if no row does.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), shown)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View v, String shown) {
        // contentEquals compares characters with any CharSequence, so styled text still matches;
        // isShown rejects views that are hidden themselves or sit inside a hidden parent.
        if (v instanceof TextView && v.isShown() && shown.contentEquals(((TextView) v).getText())) {
            return true;
        }
        // Searches depth first through the children of any view group.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void confirm(String dialogText) {
        // Fails if no dialog shows the text, and otherwise taps the confirm button from the weight
        // module's dialog layout.
        assertNotNull(dialogShowing(dialogText));
        tap(dialogShowing(dialogText).getWindow().getDecorView(), com.sgay.weight.R.id.weight_tv_confirm);
    }

    @Test
    public void listPayConfirmReceiptAndOpenTheFinishedOrder() {
        LoginUserInfo me = TestBackend.signIn();
        String shipped = place(me, "g1", "g1-1", 2); // 2 × 39.90 + 6.00 express
        String unpaid = place(me, "g3", "g3-1", 1);
        // Only the shipped order changes status; the other order stays UNPAID.
        setStatus(shipped, "WAIT_RECEIVED");
        OrderManageListActivity a = keep(Robolectric.buildActivity(OrderManageListActivity.class).setup());
        // The list sits in the child fragment for pager page 0, which is found by the tag
        // FragmentPagerAdapter gives its pages: "android:switcher:" + pager id + ":" + position.
        Fragment parent = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView all = parent.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.rv_order);
        // Waits for the adapter to hold both orders.
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 2);

        View toPay = row(all, "待付款");
        assertEquals("95.00", ((TextView) toPay.findViewById(R.id.tv_real_price)).getText().toString());
        // Paying is handed to WeChat; with WeChat not installed the app only shows a toast, and
        // the order stays UNPAID.
        tap(toPay, "去付款");
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("UNPAID", order(unpaid).orderStatus);

        View toReceive = row(all, "待收货");
        assertEquals("85.80", ((TextView) toReceive.findViewById(R.id.tv_real_price)).getText().toString());
        // Confirming receipt asks through a dialog, and only its confirm button sends the request.
        tap(toReceive, "确认收货");
        confirm("确认收到货了吗");
        TestBackend.waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FINISH", order(shipped).orderStatus);
        TestBackend.waitFor(() -> row(all, "评价") != null); // the row is read again

        AccountTesting.tapItem(all, "已完成");
        ShopStoreOrderDetailActivity d = keep(follow(a, ShopStoreOrderDetailActivity.class));
        TestBackend.waitFor(() -> "已完成".equals(text(d, R.id.tv_title)));
        // The detail shows the same total as the list row, 2 × 39.90 + 6.00 = 85.80, with the 6.00
        // postage shown on its own.
        assertEquals("85.80", text(d, R.id.tv_real_money));
        assertEquals("6.00", text(d, R.id.tv_postage));
        assertEquals("评价", text(d, R.id.tv_order_btn3));
    }

    @Test
    public void receiptExtendsOnceAndAClosedOrderIsBoughtAgainThenDeleted() {
        LoginUserInfo me = TestBackend.signIn();
        String shipped = place(me, "g2", "g2-1", 1);
        setStatus(shipped, "WAIT_RECEIVED");
        ShopStoreOrderDetailActivity d = openDetail(shipped);
        tap(d, "延长收货");
        View sheet = dialogShowingView("延长收货时间", d);
        // The second option of the sheet is the five-day extension, as the store's delayDays of 5
        // shows below.
        tap(sheet, R.id.rb_select2);
        tap(sheet, R.id.tv_ok);
        TestBackend.waitFor(() -> "延长收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, TestBackend.store().mallProgress(shipped).delayDays);
        // After the extension, the first bottom button shows how many days were added.
        assertEquals("延长5天", text(d, R.id.tv_order_btn1));
        // once only: the server refuses a second extension
        tap(d, R.id.tv_order_btn1);
        sheet = dialogShowingView("延长收货时间", d);
        tap(sheet, R.id.tv_ok);
        TestBackend.waitFor(() -> "延长收货失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the stored delay unchanged.
        assertEquals(5, TestBackend.store().mallProgress(shipped).delayDays);

        String closed = place(me, "g1", "g1-2", 1);
        setStatus(closed, "CLOSE");
        ShopStoreOrderDetailActivity c = openDetail(closed);
        assertEquals("已关闭", text(c, R.id.tv_title));
        // The cart size is counted first, so the assertion checks that exactly one line is added.
        int cartBefore = TestBackend.store().cartLines.size();
        tap(c, "再次购买");
        TestBackend.waitFor(() -> dialogShowing("加入购物车成功") != null);
        assertEquals(cartBefore + 1, TestBackend.store().cartLines.size());
        // The cart dialog is closed before the delete step begins.
        dialogShowing("加入购物车成功").dismiss();
        tap(c, "删除订单");
        confirm("删除订单");
        TestBackend.waitFor(c::isFinishing);
        // Deleting only flags the order: it is still found in mallOrders, with deleted set.
        assertTrue(order(closed).deleted);
    }

    /** The bottom sheet (a dialog fragment) showing this text. */
    private static View dialogShowingView(String shown, Activity on) {
        // The dialog is found by the text it shows; the failure message names that text.
        android.app.Dialog dialog = dialogShowing(shown);
        assertNotNull("no sheet shows " + shown, dialog);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void reviewTheGoodsOfAFinishedOrderOnce() {
        LoginUserInfo me = TestBackend.signIn();
        String done = place(me, "g3", "g3-1", 1, "g4", "g4-1", 2); // goods whose reviews no other test counts
        setStatus(done, "FINISH");
        ShopStoreOrderDetailActivity d = openDetail(done);
        tap(d, "评价");
        ShopStoreEditCommentActivity e = keep(follow(d, ShopStoreEditCommentActivity.class));
        RecyclerView rv = e.findViewById(R.id.rv_edit_comment);
        TestBackend.waitFor(() -> rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View first = row(rv, "不锈钢保温杯 500ml");
        // The row is laid out so that the text box gets a width before it is filled.
        ScreenFlow.layOut(first);
        assertTrue(first.findViewById(R.id.et).getWidth() > 0);
        ((TextView) first.findViewById(R.id.et)).setText("很好用，去污快");
        View stars = first.findViewById(R.id.my_ratingbar);
        // Gives the rating bar a 500 × 100 frame and taps at x = 350, 70 percent of its width; the
        // first goods is then stored with score 4.
        stars.layout(0, 0, 500, 100);
        long t = SystemClock.uptimeMillis();
        // A down event and an up event at the same time and point make a single tap.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 350, 50, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 350, 50, 0));
        tap(e, R.id.tv_commit);
        TestBackend.waitFor(e::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        List<Store.GoodsComment> mine = new ArrayList<>();
        // Collects the comments the store holds for this order only, so comments on other orders
        // don't count.
        for (Store.GoodsComment c : TestBackend.store().goodsComments) {
            if (done.equals(c.orderNo)) {
                mine.add(c);
            }
        }
        assertEquals(2, mine.size());
        assertEquals("4", mine.get(0).goodsScoreLevel);
        assertEquals("很好用，去污快", mine.get(0).evaluateContent);
        // The second goods, left untouched, is stored with score 5.
        assertEquals("5", mine.get(1).goodsScoreLevel);
        // the order is reviewed: its detail (read again) offers buying again instead
        TestBackend.waitFor(() -> "再次购买".equals(text(d, R.id.tv_order_btn3)));

        // a second review of the same goods is refused
        ShopStoreEditCommentActivity again = keep(Robolectric.buildActivity(ShopStoreEditCommentActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ShopStoreEditCommentActivity.class)
                        .putExtra("orderId", done)).setup());
        RecyclerView rv2 = again.findViewById(R.id.rv_edit_comment);
        TestBackend.waitFor(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == 2);
        // The unchanged form is submitted again; the server refuses it, and the order keeps its
        // two comments.
        tap(again, R.id.tv_commit);
        TestBackend.waitFor(() -> "评价失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, TestBackend.store().goodsComments.stream().filter(c -> done.equals(c.orderNo)).count());
    }
}
