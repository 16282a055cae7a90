/*
 * Robolectric tests of HomeActivity's home tab against the test backend: the sections load,
 * collecting goods is recorded in the Store, pull-to-refresh reloads, each banner link type opens
 * its target, and signed-in users get the privacy agreement dialog. openHome builds the activity
 * and waits until the third appliance title shows known text, which marks the home data as loaded.
 * The built controller is kept so tearDown can destroy it. The Store helpers read under the
 * Store's lock.
 */
package com.brisavik.sgay.model.homemain;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.model.homemain.HomeTesting.clickBanner;
import static com.brisavik.sgay.model.homemain.HomeTesting.settle;
import static com.brisavik.sgay.model.homemain.HomeTesting.shown;
import static com.brisavik.sgay.model.homemain.HomeTesting.text;
import static com.brisavik.sgay.model.homemain.HomeTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Browsing the home page (the first tab of HomeActivity) and accepting an updated privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Null until openHome runs, so tearDown only destroys a screen that was built.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private HomeActivity openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The view may not exist yet, hence the null check before comparing its text.
        until(() -> home.get().findViewById(R.id.tv_home_appliance3) != null
                && "滚筒洗衣机深度清洗".contentEquals(((TextView) home.get().findViewById(R.id.tv_home_appliance3)).getText()));
        return home.get();
    }

    @Test
    public void browseSectionsCollectGoodsAndRefresh() {
        LoginUserInfo user = TestBackend.signIn();
        HomeActivity activity = openHome();
        View root = activity.findViewById(R.id.fragment_container);

        // banner, flash sale, daily cleaning, appliance and nanny sections of 宁波市
        assertEquals(6, ((BGABanner) activity.findViewById(R.id.banner_content)).getItemCount());
        assertEquals("距离结束", ((TextView) activity.findViewById(R.id.tv_home_flash_sales_title)).getText().toString());
        // beside the 限时秒杀 heading in the header row, not drawn over it
        assertEquals(R.id.ll_seckill, ((View) activity.findViewById(R.id.tv_home_flash_sales_title).getParent()).getId());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_daily_clean)).getAdapter().getItemCount());
        assertNotNull(text(root, "深度保洁 4小时×2次"));
        assertEquals("159.0", ((TextView) activity.findViewById(R.id.tv_home_appliance_price2)).getText().toString());
        assertNotNull(text(root, "住家保姆推荐服务"));
        // three goods on group buy fill the group section's row
        until(() -> activity.findViewById(R.id.rv_group) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_group)).getAdapter().getItemCount() == 3);
        // each goods' name has room under its picture in the grid's third of the width
        RecyclerView group = activity.findViewById(R.id.rv_group);
        // A layout pass gives the grid cells real widths before the name width is checked.
        ScreenFlow.layOut(group);
        assertTrue(group.getChildAt(0).findViewById(R.id.tv_group_product).getWidth() > 0);

        // the lower tabs are the mall categories; the first lists its goods
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // the first two tabs load side by side: wait for the first tab's own answer, not any row
        until(() -> tabs.getTabCount() == 3 && activity.findViewById(R.id.rv_product) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_product)).getAdapter().getItemCount() > 0
                && activity.findViewById(R.id.iv_product_collect) != null);
        assertNotNull(text(tabs, "厨房好物"));
        RecyclerView goods = activity.findViewById(R.id.rv_product);
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = goods.getLayoutManager().findViewByPosition(0);
        assertEquals("多功能地板清洁剂 2L", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());

        // the heart collects the goods
        first.findViewById(R.id.iv_product_collect).performClick();
        until(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Collected goods are stored with type 0, found by user id and business id.
        Store.Collection kept = collection(user.getUserId(), "g1");
        assertNotNull(kept);
        assertEquals(0, kept.type);
        // Looks the row at position 0 up again instead of reusing first, then waits for its heart
        // to be selected.
        until(() -> goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_product_collect).isSelected());

        // pull to refresh loads the sections again
        LinearLayout top = activity.findViewById(R.id.ll_top);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh clears ll_top at once, so it is empty before the six sections come back.
        assertEquals(0, top.getChildCount());
        until(() -> top.getChildCount() == 6);
        assertTrue(shown(activity.findViewById(R.id.rv_nanny)));
    }

    /**
     * Linear scan under the Store's lock; null when nothing matches.
     */
    private static Store.Collection collection(String userId, String goodsId) {
        Store store = TestBackend.store();
        synchronized (store) {
            for (Store.Collection c : store.collections.values()) {
                if (c.userId.equals(userId) && c.businessId.equals(goodsId)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerOpensByLinkType() throws Exception {
        HomeActivity activity = openHome();
        BGABanner banner = activity.findViewById(R.id.banner_content);

        // 1: the coupon detail screen with the voucher of the link
        Intent next = clickBanner(activity, banner, 0);
        assertEquals(PackageCashCouponDetailActivity.class.getName(), next.getComponent().getClassName());
        // 2: the in-app web page, on the backend's host
        next = clickBanner(activity, banner, 1);
        assertEquals(CommonMyWebviewActivity.class.getName(), next.getComponent().getClassName());
        // The web page URL is built from the backend's base URL plus the link's path.
        assertEquals(TestBackend.server().baseUrl() + "h5/product?skuId=sp1", next.getStringExtra("url"));
        assertTrue(HomeTesting.webPage(next).contains("<h1>日常保洁(按小时计费)</h1>"));
        // 1 to the home screen: the mall tab
        next = clickBanner(activity, banner, 2);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // 3: an outside page
        next = clickBanner(activity, banner, 3);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/housekeeping-standard", next.getDataString());
        // 4: a mini program through WeChat, which is not installed: nothing opens
        assertNull(clickBanner(activity, banner, 4));
    }

    @Test
    public void acceptUpdatedPrivacyAgreement() {
        LoginUserInfo user = TestBackend.signIn();
        openHome();
        // Only a signed-in user is asked; guestIsNotAskedAboutPrivacy checks the opposite case.
        Dialog dialog = dialogShowing("服务协议和隐私政策");
        assertNotNull(dialog);
        text(dialog.getWindow().getDecorView(), "同意").performClick();
        // The version is recorded asynchronously, so the test waits for a non-null value before
        // checking it is 2.
        until(() -> protocolVersion(user.getUserId()) != null);
        assertEquals(Integer.valueOf(2), protocolVersion(user.getUserId()));
        assertFalse(dialog.isShowing());
        home.pause().stop().destroy();

        // accepted: the next start asks no more
        ShadowDialog.reset();
        openHome();
        settle();
        assertNull(dialogShowing("服务协议和隐私政策"));
    }

    @Test
    public void declinedPrivacyAgreementLeavesTheApp() {
        LoginUserInfo user = TestBackend.signIn();
        HomeActivity activity = openHome();
        Dialog dialog = dialogShowing("服务协议和隐私政策");
        text(dialog.getWindow().getDecorView(), "暂不使用").performClick();
        // Declining finishes the activity and records no protocol version for the user.
        assertTrue(activity.isFinishing());
        assertNull(protocolVersion(user.getUserId()));
    }

    @Test
    public void guestIsNotAskedAboutPrivacy() {
        openHome();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // For a guest the collect-state view is also not shown.
        assertFalse(shown(home.get().findViewById(R.id.rl_collect_state)));
    }

    /**
     * Null means the user has accepted no version yet.
     */
    private static Integer protocolVersion(String userId) {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.users.get(userId).protocolVersion;
        }
    }
}
