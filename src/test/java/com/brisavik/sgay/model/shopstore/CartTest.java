/*
 * Exercises the cart tab of HomeActivity on lines that are added through the backend's addCart
 * endpoint before the screen opens. cartTab taps the tab and waits until the fragment tagged
 * HomeActivity.SHOP_CART has a view. total() reads the shown total, and the test waits for the
 * expected value after each tap instead of reading it once. The expected totals add a 6.00 express
 * fee when the ticked goods come to less than 99.00 and none from 99.00 up. Checkout is checked by
 * the intent ShopConfirmOrderActivity would receive.
 */
package com.brisavik.sgay.model.shopstore;

import static com.brisavik.sgay.model.shopstore.MallScreens.rows;
import static com.brisavik.sgay.model.shopstore.MallScreens.tap;
import static com.brisavik.sgay.model.shopstore.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.shopstore.activity.ShopConfirmOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: ticking lines and all, quantities, deleting, totals, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void cartTabTicksChangesDeletesAndChecksOutLines() {
        LoginUserInfo user = TestBackend.signIn();
        // Each call returns the id of the new cart line, which the test later uses for the Store
        // lookup and the checkout extras.
        String g1 = addToCart(user, "g1", "g1-1", 1);
        String g2 = addToCart(user, "g2", "g2-1", 2);
        String g4 = addToCart(user, "g4", "g4-1", 3);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View cart = cartTab(home.get());
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The lines are listed newest first: g4, then g2, then g1.
        assertEquals(Arrays.asList("婴儿手口湿巾 80抽×6包", "超细纤维抹布 10条装", "多功能地板清洁剂 2L"), texts(list, R.id.tv_name));
        // each price has the room its text needs, beside 收藏 and 删除
        for (View row : rows(list)) {
            // Rows must be laid out before their widths can be compared with the measured width of
            // the price text.
            ScreenFlow.layOut(row);
            TextView price = row.findViewById(R.id.tv_price);
            assertTrue(price.getWidth() >= price.getPaint().measureText(price.getText().toString()));
        }

        // 19.90 × 2 and 6.00 express
        tap(rows(list).get(1).findViewById(R.id.rl_check));
        TestBackend.waitFor(() -> total(cart).equals("45.80"));
        // all: 149.70 + 39.80 + 39.90, express free from 99.00
        tap(cart.findViewById(R.id.ll_check_all));
        TestBackend.waitFor(() -> total(cart).equals("229.40"));

        // Row 0 is g4, so the confirm should remove g4's line from the Store.
        tap(rows(list).get(0).findViewById(R.id.ll_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.weight_tv_confirm));
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (TestBackend.store()) {
            assertFalse(TestBackend.store().cartLines.containsKey(g4));
        }
        // the rebound rows show their own lines' quantities: 39.80 + 39.90 and 6.00 express
        TestBackend.waitFor(() -> total(cart).equals("85.70"));
        assertEquals(Arrays.asList("2", "1"), texts(list, R.id.et_count));

        // two of the cleaner: 39.80 + 79.80, express free
        tap(rows(list).get(1).findViewById(R.id.tv_add));
        TestBackend.waitFor(() -> total(cart).equals("119.60"));
        synchronized (TestBackend.store()) {
            assertEquals(2, TestBackend.store().cartLines.get(g1).num);
        }

        tap(cart.findViewById(R.id.tv_settlement));
        Intent checkout = shadowOf(home.get().getApplication()).getNextStartedActivity();
        assertEquals(ShopConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The chosen ids follow the list order, g2 then g1.
        assertEquals(Arrays.asList(g2, g1), checkout.getStringArrayListExtra("chooseIds"));
        assertEquals("shop_cart", checkout.getStringExtra("from"));
        home.pause().stop().destroy();
    }

    @Test
    public void checkoutNeedsATickedLineAndTheCartTabNeedsASignedInUser() {
        ActivityController<HomeActivity> signedOut = Robolectric.buildActivity(HomeActivity.class).setup();
        // Signed out, the cart tab starts the login page.
        tap(signedOut.get().findViewById(R.id.act_main_tab_shop_cart));
        Intent login = shadowOf(signedOut.get().getApplication()).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        signedOut.pause().stop().destroy();

        LoginUserInfo user = TestBackend.signIn();
        addToCart(user, "g4", "g4-1", 1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View cart = cartTab(home.get());
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With nothing ticked, checkout only shows a toast.
        tap(cart.findViewById(R.id.tv_settlement));
        assertEquals("请选择结算商品", ShadowToast.getTextOfLatestToast());
        home.pause().stop().destroy();
    }

    /** Adds a line to the user's cart through the backend (as an earlier visit to the goods would). */
    static String addToCart(LoginUserInfo user, String goodsId, String specId, int num) {
        JsonObject param = new JsonObject();
        param.addProperty("goodsId", goodsId);
        param.addProperty("goodsSpecificationId", specId);
        param.addProperty("num", num);
        JsonArray params = new JsonArray();
        params.add(param);
        JsonObject body = new JsonObject();
        body.addProperty("customerId", user.getUserId());
        body.add("addSingleCartParams", params);
        // The new line's id is read from data.id of the response.
        return TestBackend.call("market/shoppingCart/addCart", body, user.getJwt().getToken())
                .getAsJsonObject("data").get("id").getAsString();
    }

    private static View cartTab(HomeActivity activity) {
        tap(activity.findViewById(R.id.act_main_tab_shop_cart));
        // The fragment is found by its tag before its view exists, so both are waited for before
        // the view is returned.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(HomeActivity.SHOP_CART) != null
                && activity.getSupportFragmentManager().findFragmentByTag(HomeActivity.SHOP_CART).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(HomeActivity.SHOP_CART).getView();
    }

    private static String total(View cart) {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }
}
