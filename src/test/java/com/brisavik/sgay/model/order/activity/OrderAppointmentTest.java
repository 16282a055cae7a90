/*
 * Tests booking a shop's service product: open shop s1, pick a product row by its name, tap the
 * appointment button on the product detail, then fill in the appointment form and pay.
 * openAppointment returns the appointment screen when the button leads there; otherwise it keeps
 * the started intent in nextIntent and returns null. It also records the detail's web view URL in
 * webUrl. Helpers pick the first saved address, the 10:00 slot on the time wheel and the plus
 * buttons of the service items, and collect walks a view tree by class. Assertions check the form
 * and the service orders in the store, read under the store's lock.
 */
package com.brisavik.sgay.model.order.activity;

import static com.brisavik.sgay.ScreenFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brisavik.sgay.ScreenFlow.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity;
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.store.activity.StoreDetailActivity;
import com.brisavik.sgay.model.store.activity.StoreProductDetailActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A shop's service product, its appointment order, and payment handed to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class OrderAppointmentTest {

    private final ScreenFlow flow = new ScreenFlow();

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    /** A saved service address of the user (as the address screens keep it). */
    private static void addAddress(LoginUserInfo me, String areaId, String address) {
        // The address is saved as the default, with a house area of 90; the second test saves one
        // with areaId 330106, which the appointment then refuses as outside the shop's city.
        JsonObject body = new JsonObject();
        body.addProperty("userId", me.getUserInfo().getUserId());
        body.addProperty("address", address);
        body.addProperty("detail", "3幢502室");
        body.addProperty("areaId", areaId);
        body.addProperty("lat", 29.81);
        body.addProperty("lng", 121.55);
        body.addProperty("houseArea", 90);
        body.addProperty("isDefault", 1);
        TestBackend.call("shop-toolkit/user/address", body, me.getJwt().getToken());
    }

    /** Opens shop s1, taps the product row of the name, and its detail screen's appointment button. */
    private OrderAppointmentActivity openAppointment(String productName, String expectedButton) {
        Intent shopIntent = new Intent(ApplicationProvider.getApplicationContext(), StoreDetailActivity.class)
                .putExtra("id", "s1").putExtra("distance", "1.2");
        StoreDetailActivity shop = flow.open(shopIntent);
        ViewPager tabs = shop.findViewById(R.id.viewpager);
        TestBackend.waitFor(() -> tabs.getChildCount() > 0); // the product tabs come with the shop's categories
        RecyclerView products = tabs.getChildAt(0)
                .findViewById(com.sgay.weight.R.id.rv);
        // Waits for the shop's three products, then lays out the list so that its rows exist as
        // children.
        TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 3);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 3000);
        View row = null;
        // The last row whose name matches is used; if no row matches, row stays null and the tap
        // below throws.
        for (int i = 0; i < products.getChildCount(); i++) {
            TextView name = products.getChildAt(i).findViewById(R.id.tv_category_product_name);
            if (productName.equals(name.getText().toString())) {
                row = products.getChildAt(i);
            }
        }
        tap(row.findViewById(R.id.rl_main_content));
        StoreProductDetailActivity detail = flow.next(shop, StoreProductDetailActivity.class);
        // the layout already reads 立即预约: wait for the product's own answer, which the button needs
        TestBackend.waitForAnswers();
        TestBackend.waitFor(() -> expectedButton.equals(text(detail, R.id.tv_appoint)));
        List<android.webkit.WebView> webs = new ArrayList<>();
        // Finds the web views in the detail; webUrl is "" if there are none, and otherwise the
        // last URL loaded into the first one.
        collect(detail.getWindow().getDecorView(), android.webkit.WebView.class, webs);
        webUrl = webs.isEmpty() ? "" : shadowOf(webs.get(0)).getLastLoadedUrl();
        tap(detail.findViewById(R.id.tv_appoint));
        Intent next = ScreenFlow.started(detail);
        // A button that leads anywhere else has its intent kept for the test, and no screen is
        // opened.
        if (!next.getComponent().getClassName().equals(OrderAppointmentActivity.class.getName())) {
            nextIntent = next;
            return null;
        }
        return flow.open(next);
    }

    /**
     * Side results of openAppointment, read right after each call.
     */
    private Intent nextIntent;
    private String webUrl;

    /** Picks the user's first saved address on the address screen the appointment screen opens. */
    private void pickAddress(OrderAppointmentActivity a) {
        tap(a.findViewById(R.id.rl_select_address));
        // Tapping the first saved address returns it to the appointment screen, whose area text is
        // then waited on.
        ServiceAddressActivity pick = flow.next(a, ServiceAddressActivity.class);
        RecyclerView rv = pick.findViewById(R.id.rv);
        TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        tap(rv.getChildAt(0));
        TestBackend.waitFor(() -> text(a, R.id.tv_address_area).length() > 0);
    }

    /** Picks tomorrow at the 10:00 slot on the time wheel. */
    private static void pickTime(OrderAppointmentActivity a) {
        // The click opens the time wheel as a dialog, which is then taken as the latest dialog.
        a.findViewById(R.id.ll_appointment_time).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(wheel.getWindow().getDecorView(), NumberPicker.class, pickers);
        // The last picker in the dialog is used as the slot wheel, and its value is set to the
        // index of 10:00 among its displayed values; if no slot reads 10:00, the value stays as it
        // was.
        NumberPicker slot = pickers.get(pickers.size() - 1);
        String[] slots = slot.getDisplayedValues();
        for (int i = 0; i < slots.length; i++) {
            if ("10:00".equals(slots[i])) {
                slot.setValue(i);
            }
        }
        List<TextView> texts = new ArrayList<>();
        collect(wheel.getWindow().getDecorView(), TextView.class, texts);
        // Taps every text view in the dialog that reads 确认.
        for (TextView t : texts) {
            if ("确认".equals(t.getText().toString())) {
                t.performClick();
            }
        }
    }

    /** Taps the plus button of the n-th service item the given number of times. */
    private static void addItem(OrderAppointmentActivity a, int n, int times) {
        // The list is laid out 2000 tall so that the n-th row exists; n is a child index, counted
        // from 0.
        RecyclerView specs = a.findViewById(R.id.rl_product_specs_list);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 2000);
        // The same plus button is clicked once per time.
        View plus = specs.getChildAt(n).findViewById(R.id.tv_add);
        for (int i = 0; i < times; i++) {
            plus.performClick();
        }
    }

    /**
     * Walks depth first, checking v itself before its children, and adds every view of the given
     * class to out.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void bookAServiceFromTheShopAndPayHandsOverToWeChat() {
        LoginUserInfo me = TestBackend.signIn();
        addAddress(me, "330212", "浙江省宁波市鄞州区天童南路");
        OrderAppointmentActivity a = openAppointment("日常保洁(按小时计费)", "立即预约");
        // The product detail loads a web page whose URL names the sku and the shop.
        assertTrue(webUrl.endsWith("/h5/product?skuId=sp1&shopId=s1"));
        RecyclerView specs = a.findViewById(R.id.rl_product_specs_list);
        TestBackend.waitFor(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() == 2);

        ((TextView) a.findViewById(R.id.et_name)).setText("王丽");
        // The phone field is filled in with the signed-in user's number.
        assertEquals(me.getUserInfo().getPhoneNumber(), text(a, R.id.et_mobile));
        pickAddress(a);
        // The detail line joins the saved detail address and the house area: "3幢502室" and 90 give
        // "3幢502室(90平方米)".
        assertEquals("3幢502室(90平方米)", text(a, R.id.tv_address_detail));
        pickTime(a);
        assertTrue(text(a, R.id.tv_appointment_time).endsWith(" 10:00"));
        // Pay stays disabled until some service item is chosen.
        assertFalse(a.findViewById(R.id.tv_pay).isEnabled());
        addItem(a, 0, 3); // 3 hours of cleaning at 45
        addItem(a, 1, 2); // 2 m² of windows at 8
        // 3 × 45 + 2 × 8 = 135 + 16 = 151.00.
        assertEquals("151.00", text(a, R.id.tv_total_price2));
        assertTrue(a.findViewById(R.id.tv_pay).isEnabled());

        tap(a.findViewById(R.id.tv_pay));
        TestBackend.waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.store()) {
            Store.ServiceOrder o = null;
            // Keeps the last of this user's orders met in the loop; only one exists in this test.
            for (Store.ServiceOrder s : TestBackend.store().serviceOrders.values()) {
                if (s.userId.equals(me.getUserInfo().getUserId())) {
                    o = s;
                }
            }
            assertEquals("UNPAID", o.status);
            assertEquals(151.0, o.amount, 0.001);
            assertEquals("王丽", o.customerName);
            assertEquals(2, o.items.size());
            assertEquals(3, o.items.get(0).num);
            assertTrue(o.appointment.endsWith(" 10:00:00"));
        }
    }
    @Test
    public void demandProductsWrongPhoneAndAnAddressOutsideTheShopsCity() {
        LoginUserInfo me = TestBackend.signIn();
        // a product that is not booked by appointment leads to the demand form
        assertEquals(null, openAppointment("住家保姆", "填写需求"));
        assertEquals(DemandAddOrEditActivity.class.getName(), nextIntent.getComponent().getClassName());
        assertEquals("s1", nextIntent.getStringExtra("shopId"));

        // This address lies outside the shop's city, which the pay step below refuses.
        addAddress(me, "330106", "浙江省杭州市西湖区文三路");
        OrderAppointmentActivity a = openAppointment("家用空调清洗", "立即预约");
        RecyclerView specs = a.findViewById(R.id.rl_product_specs_list);
        TestBackend.waitFor(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() == 2);
        ((TextView) a.findViewById(R.id.et_name)).setText("王丽");
        ((TextView) a.findViewById(R.id.et_mobile)).setText("12345");
        pickAddress(a);
        pickTime(a);
        addItem(a, 1, 1);
        assertEquals("120.00", text(a, R.id.tv_total_price2));
        tap(a.findViewById(R.id.tv_pay));
        // The phone is checked first, and the toast is asserted without a wait.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_mobile)).setText("13912345678");
        tap(a.findViewById(R.id.tv_pay));
        // The address check follows the phone check; neither refusal stores an order for this
        // user.
        assertEquals("服务地址超出门店城市范围", ShadowToast.getTextOfLatestToast());
        synchronized (TestBackend.store()) {
            for (Store.ServiceOrder o : TestBackend.store().serviceOrders.values()) {
                assertFalse(o.userId.equals(me.getUserInfo().getUserId()));
            }
        }
    }
}
