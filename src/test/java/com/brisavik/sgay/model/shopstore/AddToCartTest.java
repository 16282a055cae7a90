/*
 * Drives the goods detail of goods g1 and its bottom spec dialog, a DialogFragment found by tag,
 * through the MallScreens helpers. It then checks the cart lines the backend's Store holds for the
 * signed-in user. open() waits until the activity has its goods detail entity, and specs() taps
 * add-to-cart and waits for the dialog's view, so each step starts on a loaded screen. Each test
 * destroys its controllers itself.
 */
package com.brisavik.sgay.model.shopstore;

import static com.brisavik.sgay.model.shopstore.MallScreens.rows;
import static com.brisavik.sgay.model.shopstore.MallScreens.tap;
import static com.brisavik.sgay.model.shopstore.MallScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Adding goods to the cart from the goods detail, choosing a spec and a quantity. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() {
        // The user is kept to filter the Store's cart lines by userId.
        LoginUserInfo user = TestBackend.signIn();
        ActivityController<ShopStoreGoodsDetailActivity> detail = open();
        ShopStoreGoodsDetailActivity activity = detail.get();

        View dialog = specs(activity);
        // The second spec row is g1-2, the spec the stored cart line ends up with.
        tap(rows(dialog.findViewById(R.id.rv)).get(1));
        assertEquals("已选: 2L 两瓶装", ((TextView) dialog.findViewById(R.id.tv_goods_specs)).getText().toString());
        assertEquals("69.90", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        // Raises the quantity to 2 before confirming.
        tap(dialog.findViewById(R.id.tv_add));
        tap(dialog.findViewById(R.id.tv_ok));
        // The badge counts lines, so one line shows "1".
        TestBackend.waitFor(() -> "1".equals(text(activity, R.id.tv_unRead_nums)));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

        // The dialog opens again on the spec and quantity chosen last; the same spec adds up.
        View again = specs(activity);
        // The dialog reopens with spec g1-2 and quantity 2, so confirming again adds 2 to the same
        // line: 2 + 2 = 4, still one line.
        tap(again.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> cart(user).size() == 1 && cart(user).get(0).num == 4);
        Store.CartLine line = cart(user).get(0);
        assertEquals("g1", line.goodsId);
        assertEquals("g1-2", line.specificationId);
        detail.pause().stop().destroy();
    }

    @Test
    public void signedOutUsersGoToLoginAndQuantityStopsAtThePurchaseLimit() {
        ActivityController<ShopStoreGoodsDetailActivity> signedOut = open();
        // Signed out, add-to-cart starts the login page instead of opening the spec dialog.
        tap(signedOut.get().findViewById(R.id.tv_add_shopping_cart));
        Intent next = shadowOf(signedOut.get().getApplication()).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        signedOut.pause().stop().destroy();

        TestBackend.signIn();
        ActivityController<ShopStoreGoodsDetailActivity> detail = open();
        View dialog = specs(detail.get());
        ((TextView) dialog.findViewById(R.id.et_count)).setText("10");
        tap(dialog.findViewById(R.id.tv_add));
        assertEquals("最大只能输入10", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.et_count)).getText().toString());
        detail.pause().stop().destroy();
    }

    private static ActivityController<ShopStoreGoodsDetailActivity> open() {
        ActivityController<ShopStoreGoodsDetailActivity> c = Robolectric.buildActivity(ShopStoreGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "g1")).setup();
        // Waits until the goods detail has loaded; before that the add-to-cart tap would have
        // nothing to show.
        TestBackend.waitFor(() -> c.get().getGoodsDetailEntity() != null);
        return c;
    }

    /** Taps "add to cart" and gives the spec dialog's view. */
    private static View specs(ShopStoreGoodsDetailActivity activity) {
        tap(activity.findViewById(R.id.tv_add_shopping_cart));
        // The dialog fragment is looked up by its tag, and its view must exist before its rows and
        // buttons can be read.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomGoodsSpecsDialogFragment") != null);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomGoodsSpecsDialogFragment");
        assertNotNull(f.getView());
        return f.getView();
    }

    private static List<Store.CartLine> cart(LoginUserInfo user) {
        List<Store.CartLine> out = new ArrayList<>();
        // Every Store read here is made under the store's own lock, and the copy is returned after
        // the lock is released.
        synchronized (TestBackend.store()) {
            for (Store.CartLine l : TestBackend.store().cartLines.values()) {
                if (l.userId.equals(user.getUserId())) {
                    out.add(l);
                }
            }
        }
        return out;
    }
}
