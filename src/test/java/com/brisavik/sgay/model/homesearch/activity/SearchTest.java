/*
 * Walks the home page search screen through its three tabs against the stub backend: goods with a
 * collect toggle, then packages, then shops, followed by a check of each tab's history. The test
 * signs in and opens the search screen from the home page. It uses search to type a query and
 * submit it. Results are found by the text they show, and collections are counted straight from
 * the backend store.
 */
package com.brisavik.sgay.model.homesearch.activity;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.shows;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Searching goods, house-keeping packages and shops from the home page, with each tab's history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // Only the server is started here; the test signs in itself because collecting needs a
        // user.
        TestBackend.server();
    }

    /**
     * Types the words into the field found by its hint, then taps the search button for the
     * current tab.
     */
    private static void search(SearchShopNewActivity activity, String words) {
        type(activity, "搜索服务、阿姨、门店", words);
        tap(activity, R.id.tv_shop_store_search);
    }

    @Test
    public void searchEachTabCollectGoodsAndKeepHistory() {
        LoginUserInfo user = TestBackend.signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestClock.waitFor(() -> home.get().findViewById(R.id.ll_search) != null);
        tap(home.get(), R.id.ll_search);
        ActivityController<SearchShopNewActivity> screen = follow(home.get(), SearchShopNewActivity.class);
        SearchShopNewActivity activity = screen.get();

        // goods (the first tab), the heart collects and uncollects
        search(activity, "清洁");
        TestClock.waitFor(() -> shows(activity, "多功能地板清洁剂 2L"));
        // Only matching goods are shown, so the other product stays out of the results.
        assertFalse(shows(activity, "不锈钢保温杯 500ml"));
        // The heart of the first product on screen; goodsCollections counts only business id g1,
        // so that is the product expected to be collected.
        View heart = activity.findViewById(R.id.iv_product_collect);
        tap(heart, R.id.iv_product_collect);
        TestClock.waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, goodsCollections(user.getUserId()));
        // The heart is looked up again before the second tap, which undoes the collection and
        // brings the count back to 0.
        tap(activity.findViewById(R.id.iv_product_collect), R.id.iv_product_collect);
        TestClock.waitFor(() -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, goodsCollections(user.getUserId()));

        // packages
        tap(activity, R.id.icon_search_domestic_service);
        search(activity, "保洁");
        TestClock.waitFor(() -> shows(activity, "日常保洁 2小时×4次") && shows(activity, "深度保洁 4小时×2次"));
        assertFalse(shows(activity, "油烟机深度清洗"));

        // shops of the user's city
        tap(activity, R.id.icon_search_shop_store);
        search(activity, "家政");
        TestClock.waitFor(() -> shows(activity, "三个阿姨家政(鄞州店)") && shows(activity, "三个阿姨家政(海曙店)"));

        // each tab keeps its own history
        tap(activity, R.id.tv_cancel);
        assertTrue(shows(activity, "家政"));
        assertFalse(shows(activity, "保洁"));
        // Back on the goods tab, the history holds the first query and none from the shop tab.
        tap(activity, R.id.icon_search_aunt_selection);
        assertTrue(shows(activity, "清洁"));
        assertFalse(shows(activity, "家政"));
        screen.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /**
     * Counts this user's collections of business g1 in the backend store; since the heart toggles,
     * the count is 0 or 1.
     */
    private static int goodsCollections(String userId) {
        Store store = TestBackend.store();
        int n = 0;
        // Iterates under the store's lock, so the map is not walked while code that locks the same
        // object changes it.
        synchronized (store) {
            for (Store.Collection c : store.collections.values()) {
                n += c.userId.equals(userId) && c.businessId.equals("g1") ? 1 : 0;
            }
        }
        return n;
    }
}
