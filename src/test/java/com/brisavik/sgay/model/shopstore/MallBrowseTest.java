/*
 * Checks the mall tab of the home screen and the mall search screen against the test backend's
 * seed goods. The first test opens the mall tab and waits until its first goods tab lists two
 * goods. It then checks the special-offer and suit areas, the recommend list, the three tabs,
 * switching tabs, the banner's web link and opening a goods detail. The second test reaches search
 * from a goods detail and searches by a typed word, by a hot word and by a word with no hits. mall
 * and childGoods locate the mall fragment and its tab pages so the assertions can read their
 * lists.
 */
package com.brisavik.sgay.model.shopstore;

import static com.brisavik.sgay.model.shopstore.MallScreens.next;
import static com.brisavik.sgay.model.shopstore.MallScreens.tap;
import static com.brisavik.sgay.model.shopstore.MallScreens.text;
import static com.brisavik.sgay.model.shopstore.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemain.HomeTesting;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreSearchActivity;
import com.brisavik.sgay.model.shopstore.fragment.HomeShopStoreChildFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mall tab (areas, tabs of goods) and the mall goods search. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void mallTabShowsItsAreasAndEachTabsGoods() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        tap(activity.findViewById(R.id.act_main_tab_service));
        // The wait is on the first tab's goods because childGoods returns an empty list until both
        // the mall fragment and that page exist, so it can be polled safely from the start.
        TestBackend.waitFor(() -> childGoods(activity, 0).size() == 2);

        assertEquals("超细纤维抹布 10条装", text(activity, R.id.tv_special_offer_product));
        assertEquals("¥19.90", text(activity, R.id.tv_special_offer_price));
        assertEquals("不锈钢保温杯 500ml", text(activity, R.id.tv_major_suit_product));
        assertEquals("¥89.00", text(activity, R.id.tv_major_suit_price));
        assertEquals(3, ((RecyclerView) mall(activity).getView().findViewById(R.id.rv_recommend_product)).getAdapter().getItemCount());
        TabLayout tabs = mall(activity).getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("厨房好物", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("多功能地板清洁剂 2L", "超细纤维抹布 10条装"), childGoods(activity, 0));

        // Selecting tab 1 creates and loads its page; until then childGoods with id 1 yields
        // nothing.
        tabs.getTabAt(1).select();
        TestBackend.waitFor(() -> childGoods(activity, 1).size() == 1);
        assertEquals(Collections.singletonList("不锈钢保温杯 500ml"), childGoods(activity, 1));

        // the banner's web link opens the in-app web page on the backend's host
        Intent web = HomeTesting.clickBanner(activity, mall(activity).getView().findViewById(R.id.banner_content), 0);
        assertEquals(CommonMyWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestBackend.server().baseUrl() + "h5/product?skuId=sp4", web.getStringExtra("url"));
        assertTrue(HomeTesting.webPage(web).contains("<h1>油烟机深度清洗</h1>"));

        // Tapping the special-offer image opens the detail of the same goods named in that area.
        tap(activity.findViewById(R.id.img_special_offer_product));
        ActivityController<ShopStoreGoodsDetailActivity> detail = next(activity, ShopStoreGoodsDetailActivity.class);
        TestBackend.waitFor(() -> text(detail.get(), R.id.tv_goods_name).length() > 0);
        assertEquals("超细纤维抹布 10条装", text(detail.get(), R.id.tv_goods_name));
        detail.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void searchFromGoodsDetailFindsGoodsByTypedOrHotWord() {
        ActivityController<ShopStoreGoodsDetailActivity> detail = Robolectric.buildActivity(ShopStoreGoodsDetailActivity.class,
                new android.content.Intent().putExtra("goodsId", "g1")).setup();
        tap(detail.get().findViewById(R.id.ll_search));
        ActivityController<ShopStoreSearchActivity> search = next(detail.get(), ShopStoreSearchActivity.class);
        ShopStoreSearchActivity activity = search.get();
        ViewGroup hot = activity.findViewById(R.id.tf_hot);
        // Four hot words marks the search screen's data as loaded; the wait does not rely on the
        // results list.
        TestBackend.waitFor(() -> hot.getChildCount() == 4);
        RecyclerView goods = activity.findViewById(R.id.rv_goods);

        ((TextView) activity.findViewById(R.id.widget_input_ed)).setText("抹布");
        tap(activity.findViewById(R.id.tv_shop_store_search));
        TestBackend.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("超细纤维抹布 10条装"), texts(goods, R.id.tv_goods_desc));
        // The history section stays hidden while results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());

        // Clearing the input brings the history back, with the word just searched as its first
        // entry.
        tap(activity.findViewById(R.id.iv_clear));
        ViewGroup history = activity.findViewById(R.id.tf_history);
        assertEquals("抹布", ((TextView) history.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // Tapping the third hot word both fills the input with it and runs the search.
        tap(hot.getChildAt(2));
        TestBackend.waitFor(() -> texts(goods, R.id.tv_goods_desc).equals(Collections.singletonList("不锈钢保温杯 500ml")));
        assertEquals("保温杯", ((TextView) activity.findViewById(R.id.widget_input_ed)).getText().toString());

        ((TextView) activity.findViewById(R.id.widget_input_ed)).setText("拖把");
        tap(activity.findViewById(R.id.tv_shop_store_search));
        // A search with no hits leaves one item that has no goods description view, so the count
        // is 1 while texts is empty.
        TestBackend.waitFor(() -> goods.getAdapter().getItemCount() == 1 && texts(goods, R.id.tv_goods_desc).isEmpty());
        search.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    /**
     * Finds the mall fragment by the tag HomeActivity gives it; this is null until the mall tab
     * has been opened.
     */
    private static Fragment mall(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(HomeActivity.SHOP_STORE);
    }

    /** The goods names a tab's page of the mall tab lists. */
    private static java.util.List<String> childGoods(HomeActivity activity, int tagId) {
        Fragment mall = mall(activity);
        if (mall == null || !mall.isAdded()) {
            return Collections.emptyList();
        }
        for (Fragment f : mall.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeShopStoreChildFragment && f.getArguments().getInt("tagId") == tagId && f.getView() != null) {
                return texts(f.getView().findViewById(R.id.rv_product), R.id.tv_product_name);
            }
        }
        return Collections.emptyList();
    }
}
