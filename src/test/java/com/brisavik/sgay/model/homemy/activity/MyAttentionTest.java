/*
 * Tests the followed-shops list and a shop's promotion poster against the test backend. follow()
 * opens a shop's page and taps its follow button, which follows the shop, or unfollows it if
 * already followed. The list screen shows the followed shops, opens a shop's page on a row tap,
 * and opens the poster from a row's share button. The list, while still open, also changes as
 * follows are toggled on shop pages.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.clickIn;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.tap;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.store.activity.StoreDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/** Followed shops and the promotion QR poster. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionTest {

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
    public void followedShopsOpenTheShopAndItsPromotionCode() {
        follow("s1");
        follow("s2");
        // a new comment on 海曙店: its score is the mean of its comments, (4.5 + 4) / 2
        JsonObject comment = new JsonObject();
        comment.addProperty("shopId", "s2");
        comment.addProperty("userId", user.getUserId());
        comment.addProperty("comment", "顾问回复很及时");
        comment.addProperty("score", 4);
        TestBackend.call("shop/shopComment/save", comment, user.getJwt().getToken());
        HomeActivity home = flow.mineTab();
        click(home, R.id.ll_my_attention);
        MyAttentionActivity mine = flow.next(home, MyAttentionActivity.class);
        RecyclerView rv = mine.findViewById(com.sgay.weight.R.id.rv);
        // Only the two shops followed above are listed.
        until(() -> rv.getAdapter().getItemCount() == 2);
        // s2, followed last, comes first.
        assertEquals("海曙店", text(row(rv, 0), R.id.tv_shop_name));
        assertEquals("浙江省宁波市海曙区中山西路138号", text(row(rv, 0), R.id.tv_address));
        // The mean is 4.25, shown as 4.3: one decimal, with the half rounded up.
        assertEquals("4.3", text(row(rv, 0), R.id.tv_person_num));
        assertEquals("鄞州店", text(row(rv, 1), R.id.tv_shop_name));

        tap(row(rv, 0));
        // A row tap starts the shop page for that row.
        Intent shop = shadowOf(mine).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());

        // Row 1 is shop s1; its share button opens that shop's poster.
        clickIn(row(rv, 1), R.id.ll_share_code);
        PromotionCodeActivity code = flow.next(mine, PromotionCodeActivity.class);
        assertEquals("鄞州店", text(code, R.id.tv_shop_name));
        assertEquals("浙江省宁波市鄞州区天童南路588号1号楼102室", text(code, R.id.tv_address));
        ImageView qr = code.findViewById(R.id.img_qrcode);
        // The QR image comes after the poster screen has made a share record on the backend, and
        // exactly one record for s1 with SCAN_CODE and QR_CODE must exist.
        until(() -> qr.getDrawable() != null);
        synchronized (TestBackend.store()) {
            long codes = TestBackend.store().shareRecords.values().stream()
                    .filter(s -> s.userId.equals(user.getUserId()) && "s1".equals(Json.str(s.body, "shopId"))
                            && "SCAN_CODE".equals(Json.str(s.body, "shareType"))
                            && "QR_CODE".equals(Json.str(s.body, "shareRoute")))
                    .count();
            assertEquals(1, codes);
        }

        click(code, R.id.ll_save_img);
        assertTrue(ShadowToast.showedToast("图片保存成功"));

        // unfollowing on the shop page leaves one row
        follow("s1");
        // The open list drops s1 without being reopened.
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("海曙店", text(row(rv, 0), R.id.tv_shop_name));
    }

    @Test
    public void noFollowedShopShowsTheEmptyViewUntilTheShopPageRefreshesTheList() {
        MyAttentionActivity mine = flow.open(MyAttentionActivity.class);
        RecyclerView rv = mine.findViewById(com.sgay.weight.R.id.rv);
        // With no follows, the list's empty view shows this text.
        until(() -> ScreenFlow.findText(rv, "暂无关注商家") != null);

        follow("s2");
        until(() -> ScreenFlow.findText(rv, "海曙店") != null);
    }

    /** Taps "关注" on the shop's page (it follows, or unfollows when followed), once the page has read
     *  the shop. */
    private void follow(String shopId) {
        // A fresh shop page on each call, given the shop id as the id extra.
        StoreDetailActivity shop = flow.open(new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("id", shopId));
        // tv_comment_num gets its 详情 prefix only once the shop has been read, so the tap below
        // acts on a loaded page.
        until(() -> text(shop, R.id.tv_comment_num).startsWith("详情"));
        // Clearing earlier toasts lets the wait below see only the answer to this tap.
        ShadowToast.reset();
        click(shop, R.id.ll_attention);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
