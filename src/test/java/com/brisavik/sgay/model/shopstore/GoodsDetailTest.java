/*
 * Drives the goods detail screens under Robolectric against the test backend and checks what they
 * render. One test opens a plain goods detail and waits for its data to load. It then checks the
 * prices, banner, spec parameters, review preview and recommendations, and taps through to the
 * full review list. The other test opens the group-buy detail of one goods with three group ids
 * and checks which buttons and labels each one shows.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreCommentListActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity;
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreVideoFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Goods detail (pictures and video, specs, parameters, reviews, recommendations). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        // The backend has to be in place before any activity is built, because each screen
        // requests its data while it is being set up.
        TestBackend.server();
    }

    @Test
    public void detailShowsMediaParametersReviewsAndRecommendations() {
        ActivityController<ShopStoreGoodsDetailActivity> detail = Robolectric.buildActivity(ShopStoreGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "g1")).setup();
        ShopStoreGoodsDetailActivity activity = detail.get();
        RecyclerView recommend = activity.findViewById(R.id.rv_recommend);
        // The test waits on both conditions because a filled name says nothing about the recommend
        // list's count. Asserting after the name alone could read an empty list.
        TestBackend.waitFor(() -> text(activity, R.id.tv_goods_name).length() > 0 && recommend.getAdapter().getItemCount() == 3);

        assertEquals("多功能地板清洁剂 2L", text(activity, R.id.tv_goods_name));
        assertEquals("39.90", text(activity, R.id.tv_sell_price));
        assertEquals("￥59.00", text(activity, R.id.tv_tagprice));
        assertEquals("已售328件", text(activity, R.id.tv_sell_num));
        // The counter reads position over total, so 1/3 matches the three pages the pager holds.
        assertEquals("1/3", text(activity, R.id.tv_banner_nums));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 0 being a video fragment shows that the video comes ahead of the pictures.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof ShopStoreVideoFragment);
        assertEquals(Arrays.asList("产地", "净含量"), texts(activity.findViewById(R.id.rv_spec_params), R.id.tv_name));
        // The header counts 3 reviews while the preview lists two; the full list below shows all
        // three.
        assertEquals("评价 (3)", text(activity, R.id.tv_comment_num));
        assertEquals(Arrays.asList("陈女士", "林先生"), texts(activity.findViewById(R.id.rv_comment), R.id.tv_name));
        assertEquals(Arrays.asList("超细纤维抹布 10条装", "婴儿手口湿巾 80抽×6包", "不锈钢保温杯 500ml"),
                texts(recommend, R.id.tv_goods_desc));

        // tap clears the double-tap guard and idles the main looper, so the start intent is
        // recorded before next reads it.
        tap(activity.findViewById(R.id.tv_see_all_comment));
        ActivityController<ShopStoreCommentListActivity> comments = next(activity, ShopStoreCommentListActivity.class);
        RecyclerView all = comments.get().findViewById(R.id.rv);
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("陈女士", "林先生", "匿名用户"), texts(all, R.id.tv_name));
        comments.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    @Test
    public void groupGoodsDetailOffersJoiningWhileTheGroupRunsAndNotAfter() {
        // The three calls cover a running group (gf1), an ended one (gf2) and an empty group id,
        // which the screen shows as a plain purchase.
        ActivityController<PromotionShopGoodsDetailActivity> open = group("gf1");
        PromotionShopGoodsDetailActivity a = open.get();
        assertEquals("79.00", text(a, R.id.tv_sell_price));
        assertEquals("￥69.00", text(a, R.id.tv_group_price));
        assertEquals("参加拼团", text(a, R.id.tv_group_tips));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_join_group).getVisibility());
        // The collect icon is hidden while the group can be joined, and it shows again for a plain
        // purchase.
        assertEquals(View.GONE, a.findViewById(R.id.iv_top_collect).getVisibility());
        open.pause().stop().destroy();

        ActivityController<PromotionShopGoodsDetailActivity> over = group("gf2");
        assertEquals(View.GONE, over.get().findViewById(R.id.ll_join_group).getVisibility());
        // Once the group has ended, the join button gives way to the off-time label.
        assertEquals(View.VISIBLE, over.get().findViewById(R.id.tv_goods_off_time).getVisibility());
        over.pause().stop().destroy();

        ActivityController<PromotionShopGoodsDetailActivity> plain = group("");
        assertEquals(View.VISIBLE, plain.get().findViewById(R.id.ll_buy_now).getVisibility());
        assertEquals(View.VISIBLE, plain.get().findViewById(R.id.iv_top_collect).getVisibility());
        plain.pause().stop().destroy();
    }

    /**
     * Opens the promotion detail of goods g3 with the given group id and returns only after the
     * goods name is filled, so callers assert on loaded data. An empty gfid is still passed as an
     * extra.
     */
    private static ActivityController<PromotionShopGoodsDetailActivity> group(String gfid) {
        ActivityController<PromotionShopGoodsDetailActivity> c = Robolectric.buildActivity(PromotionShopGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "g3").putExtra("gfid", gfid)).setup();
        TestBackend.waitFor(() -> text(c.get(), R.id.tv_goods_name).length() > 0);
        return c;
    }
}
