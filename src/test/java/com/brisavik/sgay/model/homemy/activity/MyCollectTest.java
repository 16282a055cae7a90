/*
 * Exercises collecting goods, shops and promoters. Collections are created through the backend's
 * collection endpoint with the signed-in user's token; the collection screens are then driven, and
 * their rows, navigation, sharing and removal are checked against the shared store. The older
 * goods screen is tested separately, with goods added through its own endpoint. EventBus
 * subscribers are registered only around the steps that post events and are unregistered in
 * finally blocks, since the default bus is shared across the whole process.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.clickIn;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.sheet;
import static com.brisavik.sgay.ScreenFlow.tap;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.toast;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.common.event.TabChangeEvent;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.shopstore.activity.ShopCollectActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity;
import com.brisavik.sgay.model.store.activity.StoreDetailActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.Store;

/** My collections — goods, shops and promoters; and the older goods collection screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    private final ScreenFlow flow = new ScreenFlow();
    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void listOpenShareAndUncollectFromTheMineTab() {
        // Types 0, 2 and 3 collect a goods item, a shop and a promoter, in that order; the
        // promoter is a freshly registered account.
        LoginUserInfo promoter = TestBackend.registerUser(TestBackend.newPhone(), "abc12345");
        collect(0, "g1");
        collect(2, "s2");
        collect(3, promoter.getUserId());

        HomeActivity home = flow.mineTab();
        click(home, R.id.ll_shop_collect);
        NewMyCollectActivity mine = flow.next(home, NewMyCollectActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rv_collect);
        // Rows come back in the reverse of the order collected: promoter, then shop, then goods.
        until(() -> rv.getAdapter().getItemCount() == 3);
        View promoterRow = row(rv, 0);
        assertEquals(promoter.getUserInfo().getNickName(), text(promoterRow, R.id.tv_collect_name));
        assertEquals("推广员", text(promoterRow, R.id.tv_description));
        assertEquals("三个阿姨家政(海曙店)", text(row(rv, 1), R.id.tv_collect_name));
        assertEquals("保姆、月嫂、育儿嫂推荐，提供上门面试。", text(row(rv, 1), R.id.tv_description));
        View goodsRow = row(rv, 2);
        assertEquals("多功能地板清洁剂 2L", text(goodsRow, R.id.tv_collect_name));
        assertEquals("39.90", text(goodsRow, R.id.tv_price));
        // The goods row shows the selling price plainly and the tag price with a currency sign,
        // both to two places.
        assertEquals("￥59.00", text(goodsRow, R.id.tv_tagprice));

        clickIn(row(rv, 2), R.id.ll_new_collect_content);
        // getNextStartedActivity takes the intent off the queue, so each check sees only the
        // screen started by the tap just before it.
        Intent goods = shadowOf(mine).getNextStartedActivity();
        assertEquals(ShopStoreGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        clickIn(row(rv, 1), R.id.ll_new_collect_content);
        Intent shop = shadowOf(mine).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());

        clickIn(row(rv, 1), R.id.icon_new_collect_share);
        View targets = sheet(mine, "BottomShareDialogFragment");
        // The share target's label sits two levels below the clickable entry, which is why its
        // grandparent is tapped.
        tap((View) ScreenFlow.findText(targets, "微信好友").getParent().getParent());
        // The share record is written by the server, so the test polls until exactly one friend
        // share of shop s2 exists for this user.
        until(() -> sharesOf("shopId", "s2") == 1);

        Tabs tabs = new Tabs();
        // The subscriber is registered only while the promoter row is tapped, so it catches no
        // events from other steps or tests.
        EventBus.getDefault().register(tabs);
        try {
            clickIn(row(rv, 0), R.id.ll_new_collect_content);
            assertEquals(promoter.getUserId(), UserDataManager.getInstance().getPromotionAuntUserId());
            // Tapping the promoter activates them as the user's promoter and posts one tab change
            // at once. The dialog's button then finishes the screen and posts a second tab change.
            assertEquals(1, tabs.tags.size());
            Dialog activated = ShadowDialog.getLatestDialog();
            assertTrue(activated.isShowing());
            assertTrue(ScreenFlow.findText(activated.getWindow().getDecorView(), "已激活该推广员") != null);
            ScreenFlow.clickText(activated, "进入首页");
            assertTrue(mine.isFinishing());
            assertEquals(65536, (int) tabs.tags.get(1));
        } finally {
            EventBus.getDefault().unregister(tabs);
        }

        // Uncollecting the shop, now the middle row, leaves two rows and no type 2 collection for
        // this user in the store.
        clickIn(row(rv, 1), R.id.iv_collect);
        until(() -> ShadowToast.showedToast("取消收藏成功"));
        until(() -> rv.getAdapter().getItemCount() == 2);
        synchronized (TestBackend.store()) {
            for (Store.Collection c : TestBackend.store().collections.values()) {
                assertFalse(c.userId.equals(user.getUserId()) && c.type == 2);
            }
        }
    }

    @Test
    public void collectingTwiceKeepsOneEntryAndUnknownThingsCannotBeCollected() {
        String first = collect(1, "g3");
        // A second collect of the same goods returns the first collection's id instead of making a
        // new entry.
        assertEquals(first, collect(1, "g3"));
        JsonObject unknown = params(2, "no-such-shop");
        // TestBackend.call reports a failed answer as an AssertionError carrying the server
        // message. If the call succeeds, the IllegalStateException is not caught by this handler
        // and fails the test.
        try {
            TestBackend.call("market/newCollection/collection", unknown, user.getJwt().getToken());
            throw new IllegalStateException("collected an unknown shop");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("门店不存在"));
        }
        NewMyCollectActivity mine = flow.open(NewMyCollectActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rv_collect);
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("79.00", text(row(rv, 0), R.id.tv_price));

        clickIn(row(rv, 0), R.id.iv_collect);
        // With the only entry removed, the list shows its empty text.
        until(() -> ScreenFlow.findText(mine.findViewById(R.id.rv_collect), "暂无收藏!") != null);
    }

    @Test
    public void theOlderGoodsCollectionListsAndDeletesCheckedGoods() {
        addGoods("g1", "g1-2", "69.9");
        addGoods("g4", "g4-1", "49.9");
        ShopCollectActivity old = flow.open(ShopCollectActivity.class);
        RecyclerView rv = old.findViewById(R.id.rv_shop_collect);
        until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("我的收藏(2)", text(old, R.id.tv_title));
        // the list isn't paged: loading more shows the same two goods, not each twice
        SmartRefreshLayout refresh = old.findViewById(R.id.refreshLayout);
        // autoLoadmore reports that loading started. Waiting for the answers makes sure the extra
        // page has arrived before the count is checked.
        assertTrue(refresh.autoLoadmore());
        TestBackend.waitForAnswers();
        assertEquals(2, rv.getAdapter().getItemCount());
        click(old, R.id.rl_right);
        // Deleting with nothing checked fails with a toast. Only after checking all does delete
        // succeed and the title count reach 0.
        click(old, R.id.tv_delete);
        until(() -> "删除失败".equals(toast()));
        click(old, R.id.ll_check_all);
        click(old, R.id.tv_delete);
        until(() -> "删除成功".equals(toast()));
        until(() -> text(old, R.id.tv_title).equals("我的收藏(0)"));
        synchronized (TestBackend.store()) {
            for (Store.GoodsCollect g : TestBackend.store().goodsCollects.values()) {
                assertFalse(g.userId.equals(user.getUserId()));
            }
        }
    }

    /** Receives the home tab changes a screen asks for. */
    public static class Tabs {
        /**
         * Tags, in the order the events arrived.
         */
        final List<Integer> tags = new ArrayList<>();

        @Subscribe
        public void on(TabChangeEvent e) {
            tags.add(e.getTag());
        }
    }

    /**
     * Builds the request body for the collection endpoint; type selects what businessId refers to,
     * as collect's callers use it.
     */
    private JsonObject params(int type, String businessId) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", user.getUserId());
        p.addProperty("type", type);
        p.addProperty("businessId", businessId);
        return p;
    }

    /** Collects as the goods, shop and promoter pages do; returns the collection id. */
    private String collect(int type, String businessId) {
        // The collection id is the data field of the answer.
        return TestBackend.call("market/newCollection/collection", params(type, businessId), user.getJwt().getToken())
                .get("data").getAsString();
    }

    /** "Move to collection" of the cart. */
    private void addGoods(String goodsId, String specId, String price) {
        JsonObject g = new JsonObject();
        g.addProperty("customerId", user.getUserId());
        g.addProperty("goodsId", goodsId);
        g.addProperty("specificationId", specId);
        g.addProperty("collectionSellingPrice", price);
        TestBackend.call("market/goodsCollection/collection", g, user.getJwt().getToken());
    }

    /**
     * Counts this user's share records whose body has key equal to value and the friend share
     * route, read under the store lock.
     */
    private long sharesOf(String key, String value) {
        synchronized (TestBackend.store()) {
            return TestBackend.store().shareRecords.values().stream()
                    .filter(s -> s.userId.equals(user.getUserId()) && value.equals(Json.str(s.body, key))
                            && "WX_FRIEND".equals(Json.str(s.body, "shareRoute")))
                    .count();
        }
    }
}
