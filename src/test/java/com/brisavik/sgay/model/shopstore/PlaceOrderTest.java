/*
 * Places mall orders through the confirm screen against the test backend and checks what the
 * backend stores. The first test seeds an address, a voucher and two cart lines through the
 * backend and opens confirm from the cart. It picks the address and the voucher on their own
 * screens, places the order, and checks the unpaid order, its total, the voucher and the emptied
 * cart. The second test starts from buy now on a goods detail and steps through the contact, phone
 * and address checks, in the order the screen applies them, with no order created.
 */
package com.brisavik.sgay.model.shopstore;

import static com.brisavik.sgay.model.shopstore.MallScreens.next;
import static com.brisavik.sgay.model.shopstore.MallScreens.tap;
import static com.brisavik.sgay.model.shopstore.MallScreens.text;
import static com.brisavik.sgay.model.shopstore.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.packagemanage.activity.ChooseVouchersActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopConfirmOrderActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.VoucherRoutes;

/** Placing a mall order (address, voucher, server totals), handed to WeChat pay and kept unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
    }

    @Test
    public void cartLinesWithAddressAndVoucherBecomeAnUnpaidOrderHandedToWeChatPay() {
        JsonObject address = new JsonObject();
        address.addProperty("userId", user.getUserId());
        address.addProperty("address", "浙江省宁波市鄞州区天童南路");
        address.addProperty("detail", "8号楼1201");
        address.addProperty("areaId", "330212");
        address.addProperty("lat", 29.82);
        address.addProperty("lng", 121.55);
        address.addProperty("isDefault", 1);
        // The address is posted as the customer's default, so the address screen later lists
        // exactly this one row.
        TestBackend.call("shop-toolkit/user/address", address, user.getJwt().getToken());
        Store store = TestBackend.store();
        Store.UserVoucher voucher;
        synchronized (store) {
            // grant runs under the Store's lock and returns the voucher, whose id and status are
            // checked after placing.
            voucher = VoucherRoutes.grant(store, user.getUserId(), "4", "TAKE");
        }
        // addToCart returns each cart line's id; the confirm screen receives them as chooseIds,
        // with from set to shop_cart.
        String line1 = CartTest.addToCart(user, "g1", "g1-1", 2);
        String line2 = CartTest.addToCart(user, "g2", "g2-1", 1);

        ActivityController<ShopConfirmOrderActivity> c = Robolectric.buildActivity(ShopConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopConfirmOrderActivity.class)
                        .putExtra("chooseIds", new ArrayList<>(Arrays.asList(line1, line2))).putExtra("from", "shop_cart")).setup();
        ShopConfirmOrderActivity confirm = c.get();
        // 39.90 × 2 + 19.90 = 99.70: express is free from 99.00
        TestBackend.waitFor(() -> "99.70".equals(text(confirm, R.id.tv_total_price)));
        assertEquals("0.00", text(confirm, R.id.tv_goods_postage));
        assertEquals(Arrays.asList("多功能地板清洁剂 2L", "超细纤维抹布 10条装"),
                texts(confirm.findViewById(R.id.rv_goods), R.id.tv_goods_desc));

        tap(confirm.findViewById(R.id.rl_select_address));
        ActivityController<ServiceAddressActivity> addresses = next(confirm, ServiceAddressActivity.class);
        RecyclerView rows = addresses.get().findViewById(R.id.rv);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the row returns the address to the confirm screen, whose area text updates at
        // once.
        tap(MallScreens.rows(rows).get(0));
        assertEquals("浙江省宁波市鄞州区天童南路", text(confirm, R.id.tv_address_area));

        tap(confirm.findViewById(R.id.ll_vouchers));
        // The voucher screen is started for result, so its intent is read from the shadow and the
        // chooser is built here. The amount it receives is the total before any voucher is
        // applied.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals("99.70", asked.intent.getStringExtra("actuallyOrderAmount"));
        ActivityController<ChooseVouchersActivity> choose = Robolectric.buildActivity(ChooseVouchersActivity.class, asked.intent).setup();
        RecyclerView vouchers = choose.get().findViewById(R.id.rv_cash_coupon);
        TestBackend.waitFor(() -> vouchers.getAdapter().getItemCount() == 1);
        tap(MallScreens.rows(vouchers).get(0).findViewById(R.id.btn_to_use));
        // The chooser's result intent is delivered back to confirm by hand through its shadow.
        shadowOf(confirm).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choose.get()).getResultIntent());
        // 99.70 less the 10.00 voucher gives 89.70.
        TestBackend.waitFor(() -> "89.70".equals(text(confirm, R.id.tv_total_price)));
        assertEquals("-¥10.00", text(confirm, R.id.tv_vouchers_price));

        ((EditText) confirm.findViewById(R.id.et_name)).setText("张三");
        ((EditText) confirm.findViewById(R.id.et_mobile)).setText("13900000000");
        tap(confirm.findViewById(R.id.tv_create_order));
        TestBackend.waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Confirm finishes itself once the order has been sent on to pay.
        assertTrue(confirm.isFinishing());

        List<Store.MallOrder> mine = orders();
        assertEquals(1, mine.size());
        Store.MallOrder o = mine.get(0);
        synchronized (store) {
            assertEquals("UNPAID", o.orderStatus);
            // The stored pay price equals the screen's voucher-reduced total.
            assertEquals(89.70, o.actuallyPayPrice, 0.001);
            assertEquals(2, o.lines.size());
            assertEquals("张三", o.customerName);
            assertEquals("8号楼1201", o.customerDetailAddress);
            assertEquals("29.82", o.customerLat);
            assertEquals(voucher.id, o.userVouchersId);
            // The granted voucher's status reads 1 after this order takes it.
            assertEquals("1", voucher.status);
            // Both ordered cart lines are gone, and no prepay is stored for the order because
            // payment was never reached.
            assertFalse(store.cartLines.containsKey(line1) || store.cartLines.containsKey(line2));
            assertTrue(store.prepays.stream().noneMatch(p -> p.orderNo.equals(o.orderNo)));
        }
        choose.pause().stop().destroy();
        addresses.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void buyNowChecksContactPhoneAndAddressBeforePlacing() {
        ActivityController<ShopStoreGoodsDetailActivity> detail = Robolectric.buildActivity(ShopStoreGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "g4")).setup();
        // Buy now is tapped only after the goods entity has loaded.
        TestBackend.waitFor(() -> detail.get().getGoodsDetailEntity() != null);
        tap(detail.get().findViewById(R.id.tv_now_buy));
        DialogFragment specs = (DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("BottomGoodsSpecsDialogFragment");
        tap(specs.getView().findViewById(R.id.tv_ok));
        ActivityController<ShopConfirmOrderActivity> c = next(detail.get(), ShopConfirmOrderActivity.class);
        ShopConfirmOrderActivity confirm = c.get();
        // 49.90 and 6.00 express
        TestBackend.waitFor(() -> "55.90".equals(text(confirm, R.id.tv_total_price)));

        EditText name = confirm.findViewById(R.id.et_name);
        EditText phone = confirm.findViewById(R.id.et_mobile);
        // A name made only of spaces counts as missing.
        name.setText("  ");
        phone.setText("13900000000");
        // Each tap corrects the previous field and trips the next check, in this order: contact,
        // phone present, phone format, address.
        tap(confirm.findViewById(R.id.tv_create_order));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        phone.setText("");
        tap(confirm.findViewById(R.id.tv_create_order));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone format check.
        phone.setText("1390000");
        tap(confirm.findViewById(R.id.tv_create_order));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000000");
        tap(confirm.findViewById(R.id.tv_create_order));
        // No address was saved for this customer, so the last check stops the order and orders()
        // finds none.
        assertEquals("请填选择收获地址", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
        c.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    /**
     * Collects this customer's orders from the shared Store while holding its lock. The list holds
     * the Store's own objects, so callers read their fields under the lock again.
     */
    private List<Store.MallOrder> orders() {
        List<Store.MallOrder> out = new ArrayList<>();
        synchronized (TestBackend.store()) {
            for (Store.MallOrder o : TestBackend.store().mallOrders.values()) {
                if (o.userId.equals(user.getUserId())) {
                    out.add(o);
                }
            }
        }
        return out;
    }
}
