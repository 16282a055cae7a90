/*
 * Runs the group-buy flow against the test backend with a signed-in customer and a saved promoter.
 * The first test goes from the home tab's group section to the group list and checks a group
 * goods' price. It then joins a group through the specs dialog and the confirm screen, and reads
 * the unpaid order from the shared Store. Finally it follows the joined group to its page and
 * invite button. The second test covers an ended group's page and the detail of a group the
 * customer already belongs to. Since the groups are shared seed data, the after-hook takes this
 * customer out of every group again.
 */
package com.brisavik.sgay.model.shopstore;

import static com.brisavik.sgay.model.shopstore.MallScreens.next;
import static com.brisavik.sgay.model.shopstore.MallScreens.rows;
import static com.brisavik.sgay.model.shopstore.MallScreens.tap;
import static com.brisavik.sgay.model.shopstore.MallScreens.text;
import static com.brisavik.sgay.model.shopstore.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.shopstore.activity.JoinGroupResultActivity;
import com.brisavik.sgay.model.shopstore.activity.PromotionGroupActivity;
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity;
import com.brisavik.sgay.model.shopstore.activity.ShopConfirmOrderActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The promoter's groups, joining one with an order (kept unpaid), the group's page and inviting. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    /**
     * Set in setUp; leaveGroups, join and shares use its id and token to tie Store records to this
     * customer.
     */
    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
        // the home tab's group section keeps the promoter the customer came through
        UserDataManager.getInstance().savePromotionAuntUserId("p1");
    }

    @Test
    public void joinAGroupThenSeeItAndInviteFriends() {
        // The confirm screen needs a service address. Without one it refuses to place the order,
        // as PlaceOrderTest checks.
        ServiceAddressEntity address = new ServiceAddressEntity();
        address.setAddress("浙江省宁波市鄞州区天童南路");
        address.setDetail("8号楼1201");
        address.setAreaId("330212");
        address.setLat(29.82);
        address.setLng(121.55);
        UserDataManager.getInstance().saveServiceAddressData(address);

        // the home tab shows its group section (three goods on group buy), whose arrow opens the groups
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // This waits on the view itself, not on backend data, because the arrow may not exist yet
        // and must also be shown before it can be tapped.
        ScreenFlow.until(() -> {
            View arrow = home.get().findViewById(R.id.icon_group_right);
            return arrow != null && arrow.isShown();
        });
        tap(home.get().findViewById(R.id.icon_group_right));
        ActivityController<PromotionGroupActivity> groups = next(home.get(), PromotionGroupActivity.class);
        RecyclerView list = groups.get().findViewById(R.id.rv_group);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // gf2 ran out of time: gf1 is open and ends first
        assertEquals(Arrays.asList("不锈钢保温杯 500ml", "超细纤维抹布 10条装", "婴儿手口湿巾 80抽×6包"), texts(list, R.id.tv_name));
        // The action label of all three open groups reads the same before the customer joins any.
        assertEquals(Collections.nCopies(3, "去拼团"), texts(list, R.id.tv_collage));

        // a group goods' page shows the promoter's price of the goods
        tap(rows(list).get(1).findViewById(R.id.tv_collage));
        ActivityController<PromotionShopGoodsDetailActivity> cloth = next(groups.get(), PromotionShopGoodsDetailActivity.class);
        TestBackend.waitFor(() -> text(cloth.get(), R.id.tv_goods_name).length() > 0);
        // The cloth sells at 17.90 here against the 19.90 the mall tab shows, so this page uses
        // the promoter's price.
        assertEquals("17.90", text(cloth.get(), R.id.tv_sell_price));
        cloth.pause().stop().destroy();

        tap(rows(list).get(0).findViewById(R.id.tv_collage));
        ActivityController<PromotionShopGoodsDetailActivity> detail = next(groups.get(), PromotionShopGoodsDetailActivity.class);
        TestBackend.waitFor(() -> text(detail.get(), R.id.tv_goods_name).length() > 0);
        tap(detail.get().findViewById(R.id.ll_join_group));
        // The join tap opens the specs dialog under this tag instead of starting an activity.
        // Picking its second row chooses spec g3-2, which the order check below confirms.
        DialogFragment specs = (DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("BottomGoodsSpecsDialogFragment");
        tap(rows(specs.getView().findViewById(R.id.rv)).get(1));
        tap(specs.getView().findViewById(R.id.tv_ok));
        ActivityController<ShopConfirmOrderActivity> confirm = next(detail.get(), ShopConfirmOrderActivity.class);
        // group price 69.00 and 6.00 express
        TestBackend.waitFor(() -> "75.00".equals(text(confirm.get(), R.id.tv_total_price)));
        ((EditText) confirm.get().findViewById(R.id.et_name)).setText("张三");
        ((EditText) confirm.get().findViewById(R.id.et_mobile)).setText("13900000000");
        tap(confirm.get().findViewById(R.id.tv_create_order));
        // This toast shows the order reached the WeChat pay hand-off, which stops there, so the
        // stored order stays unpaid.
        TestBackend.waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Store store = TestBackend.store();
        // Every read of the shared Store in these tests holds its monitor.
        synchronized (store) {
            Store.MallOrder order = store.mallOrders.values().stream()
                    .filter(o -> o.userId.equals(user.getUserId())).findFirst().get();
            assertEquals("UNPAID", order.orderStatus);
            assertEquals("gf1", order.groupFoundId);
            assertEquals("g3-2", order.lines.get(0).specificationId);
            // This order makes the customer the group's only member so far; leaveGroups removes
            // the membership after the test.
            assertEquals(1, store.groupFounds.get("gf1").members.size());
        }
        confirm.pause().stop().destroy();
        detail.pause().stop().destroy();

        // back on the list (it reloads on resume) the group shows as joined and opens its page
        groups.pause().resume();
        // Only the first row turns to joined; the other two groups stay open to join.
        TestBackend.waitFor(() -> texts(list, R.id.tv_collage).equals(Arrays.asList("已参加", "去拼团", "去拼团")));
        tap(rows(list).get(0).findViewById(R.id.tv_collage));
        ActivityController<JoinGroupResultActivity> result = next(groups.get(), JoinGroupResultActivity.class);
        JoinGroupResultActivity page = result.get();
        // With one member in, the page reports two still missing, and its grouper list holds 3
        // items.
        TestBackend.waitFor(() -> "还差2人，赶快邀请好友来参团".equals(text(page, R.id.tv_shortAmount)));
        assertEquals("团长：王阿姨", text(page, R.id.tv_header));
        assertEquals("x1", text(page, R.id.tv_num));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_grouper)).getAdapter().getItemCount());
        assertEquals("邀请好友参团", text(page, R.id.tv_invite_friend));
        tap(page.findViewById(R.id.tv_invite_friend));
        TestBackend.waitFor(() -> "没有安装微信,请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // The invite tap records one share on the backend even though the WeChat share fails after
        // it.
        assertEquals(1, shares("gf1"));
        result.pause().stop().destroy();
        groups.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void anEndedGroupInvitesNobodyAndAJoinedGroupsDetailInvitesInsteadOfBuying() {
        // Opening gf2's page directly by id shows the ended state; its invite label is replaced,
        // and tapping it must record no share.
        ActivityController<JoinGroupResultActivity> ended = Robolectric.buildActivity(JoinGroupResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinGroupResultActivity.class).putExtra("id", "gf2")).setup();
        TestBackend.waitFor(() -> "活动已失效".equals(text(ended.get(), R.id.tv_invite_friend)));
        tap(ended.get().findViewById(R.id.tv_invite_friend));
        assertEquals(0, shares("gf2"));
        ended.pause().stop().destroy();

        // joined through an order placed before (the backend keeps the member)
        join("gf1");
        // With the customer already a member, the join button on this detail invites: a share is
        // recorded and no specs dialog opens.
        ActivityController<PromotionShopGoodsDetailActivity> detail = Robolectric.buildActivity(PromotionShopGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "g3").putExtra("gfid", "gf1")).setup();
        TestBackend.waitFor(() -> text(detail.get(), R.id.tv_goods_name).length() > 0);
        tap(detail.get().findViewById(R.id.ll_join_group));
        TestBackend.waitFor(() -> shares("gf1") == 1);
        assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("BottomGoodsSpecsDialogFragment"));
        detail.pause().stop().destroy();
    }

    /** The groups are the seed's, shared by the tests: this test's customer leaves them again. */
    @After
    public void leaveGroups() {
        // Without this, one test's membership would make the other test see the group as joined
        // and break counts such as the single-member check.
        synchronized (TestBackend.store()) {
            for (Store.GroupFound f : TestBackend.store().groupFounds.values()) {
                f.members.removeIf(m -> m.userId.equals(user.getUserId()));
            }
        }
    }

    /** Places a group order for the user through the backend, as the confirm screen sends it. */
    private void join(String groupFoundId) {
        // One piece of spec g3-1. joinPromoteGroup set to 1 together with groupFoundId marks the
        // line as a group order.
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", "g3");
        line.addProperty("specificationId", "g3-1");
        line.addProperty("num", 1);
        line.addProperty("joinPromoteGroup", 1);
        line.addProperty("groupFoundId", groupFoundId);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject customer = new JsonObject();
        customer.addProperty("customerName", "张三");
        customer.addProperty("customerPhone", "13900000000");
        customer.addProperty("customerAddress", "浙江省宁波市鄞州区天童南路");
        JsonObject body = new JsonObject();
        body.add("customerParams", customer);
        body.add("detailParams", lines);
        // The call uses the customer's JWT token, so the backend records the order and membership
        // for this user.
        TestBackend.call("market/orderInfo/v1/placeOrders", body, user.getJwt().getToken());
    }

    /**
     * Counts the backend's share records for the group from this customer; it gives 0 when there
     * are none.
     */
    private int shares(String groupFoundId) {
        synchronized (TestBackend.store()) {
            return (int) TestBackend.store().groupShares.values().stream()
                    .filter(s -> s.groupFoundId.equals(groupFoundId) && s.userId.equals(user.getUserId())).count();
        }
    }
}
