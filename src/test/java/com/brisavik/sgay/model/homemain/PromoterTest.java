/*
 * Drives the home screen's scan button end to end against the test backend, reading the backend's
 * store to see which promoter visits and collections the app sent. scan() answers the scanner
 * request with a code, as the scanner screen would. A signed-in scan of a code with a shareId
 * records one visit under the user, and the home page then shows the promoter with a collect bar;
 * once the promoter is collected, the bar offers checking in instead. A guest's scan opens the
 * login screen and keeps the promoter id. Every test must call openHome, because tearDown destroys
 * the controller that openHome sets.
 */
package com.brisavik.sgay.model.homemain;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity;
import com.brisavik.sgay.model.shopstore.activity.CaptureActivity;
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** Scanning a promoter's QR code from the home page, collecting the promoter and checking in. */
@RunWith(RobolectricTestRunner.class)
public class PromoterTest {

    /**
     * Its query carries the three values the first test reads back from the recorded visit:
     * auntUserId p1 as the promoter, shareId 880001 and sid 77.
     */
    private static final String CODE = "https://mp.example/pagesA/mallsale/index?auntUserId=p1&shareId=880001&sid=77";

    /**
     * Set only by openHome, and destroyed after each test.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        TestBackend.server();
        // The scan flow runs with the camera permission already granted to the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
    }

    private HomeActivity openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The scan button may not exist straight after setup(), so the looper runs until it does;
        // every later tap on rl_scan relies on this.
        TestClock.waitFor(() -> home.get().findViewById(R.id.rl_scan) != null);
        return home.get();
    }

    /** Taps the scan button and answers the scanner with the code, as CaptureActivity would. */
    private static void scan(HomeActivity activity, String code) {
        tap(activity, R.id.rl_scan);
        // Takes the request off the shadow's queue, so each scan() call sees only the request its
        // own tap started.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The reply carries the code under the SCAN_RESULT extra, and receiveResult matches it to
        // the request the app made.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // Gives the app 300 ms of looper time to handle the result before the caller checks what
        // it started.
        TestClock.pass(300);
    }

    private static TextView bar(HomeActivity activity) {
        return activity.findViewById(R.id.tv_collect_or_sign);
    }

    @Test
    public void scanPromoterCodeThenCollectThePromoter() {
        LoginUserInfo user = TestBackend.signIn();
        HomeActivity activity = openHome();
        // the bar is offered only once the package sections' voucher state is in: the first load
        // answers before the scan reloads the page
        TestClock.waitFor(() -> activity.findViewById(R.id.rv_daily_clean) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_daily_clean)).getAdapter().getItemCount() > 0);
        scan(activity, CODE);
        // Exactly one visit for this user: the scan with shareId 880001 is reported once.
        TestClock.waitFor(() -> visits(user.getUserId()) == 1);
        Store store = TestBackend.store();
        synchronized (store) {
            // The last recorded visit comes from this scan; its three fields must match CODE's
            // query.
            Store.PromoteVisit v = store.promoteVisits.get(store.promoteVisits.size() - 1);
            assertEquals("p1", v.promoterId);
            assertEquals("880001", v.shareId);
            assertEquals("77", v.sid);
        }
        // the home page reloads with the promoter and offers to collect them
        TestClock.waitFor(() -> "推广员:王阿姨".contentEquals(((TextView) activity.findViewById(R.id.tv_promotion_name)).getText())
                && activity.findViewById(R.id.rl_collect_state).isShown());
        // A user who has not collected the promoter is offered 收藏; the check-in test sees 签到 in
        // the same place.
        assertEquals("收藏", bar(activity).getText().toString());

        tap(activity, R.id.tv_collect_or_sign);
        // Collecting answers with the 已收藏 dialog and stores a type 3 collection of promoter p1
        // that keeps the code's shareId.
        TestClock.waitFor(() -> dialogShowing("已收藏") != null);
        Store.Collection c = promoterCollection(user.getUserId());
        assertNotNull(c);
        assertEquals("880001", c.shareId);
        // collected and came through the code today: nothing more to do
        TestClock.waitFor(() -> !activity.findViewById(R.id.rl_collect_state).isShown());
    }

    @Test
    public void collectedPromoterChecksInOncePerDay() {
        LoginUserInfo user = TestBackend.signIn();
        // The promoter is collected through the backend before the home page opens, with the same
        // type 3 and businessId p1 that promoterCollection looks for, so the bar starts in its
        // check-in state.
        JsonObject body = new JsonObject();
        body.addProperty("businessId", "p1");
        body.addProperty("type", 3);
        body.addProperty("shareId", "880001");
        body.addProperty("userId", user.getUserId());
        TestBackend.call("market/newCollection/collection", body, user.getJwt().getToken());

        HomeActivity activity = openHome();
        // the bar waits for the voucher state of the package sections, which may answer after
        // the promoter: pull to refresh once both are in
        TestClock.waitFor(() -> activity.findViewById(R.id.rv_daily_clean) != null
                && activity.findViewById(R.id.rv_daily_clean).isShown());
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        TestClock.waitFor(() -> activity.findViewById(R.id.rl_collect_state).isShown());
        // A collected promoter turns the bar into 签到.
        assertEquals("签到", bar(activity).getText().toString());
        tap(activity, R.id.tv_collect_or_sign);
        // Checking in is itself reported as a promoter visit, so the count reaches 1 without any
        // scan.
        TestClock.waitFor(() -> visits(user.getUserId()) == 1);
        TestClock.waitFor(() -> "签到成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && !activity.findViewById(R.id.rl_collect_state).isShown());
    }

    @Test
    public void scanOpensByPathAndAGuestMustLogIn() {
        // No signIn before this: the home page opens for a guest.
        HomeActivity activity = openHome();
        scan(activity, CODE);
        // A guest's scan leads to the password login screen, and the auntUserId from the code is
        // kept in UserDataManager.
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted(activity));
        assertEquals("p1", UserDataManager.getInstance().getPromotionAuntUserId());

        LoginUserInfo user = TestBackend.signIn();
        // Once signed in, a detail code with goodsId opens the promotion goods screen, and a
        // set-meal code opens the package detail screen.
        scan(activity, "https://mp.example/pagesA/mallsale/detail?goodsId=g1&isSales=1&shareId=880001");
        assertEquals(PromotionShopGoodsDetailActivity.class.getName(), nextStarted(activity));
        scan(activity, "https://mp.example/pages/set-meal/detail?id=2&shareId=880001");
        assertEquals(PackageNormalBrowseDetailActivity.class.getName(), nextStarted(activity));
        // Each of the two signed-in scans carrying shareId 880001 adds one visit, so the count is
        // 2.
        TestClock.waitFor(() -> visits(user.getUserId()) == 2);

        // a code with an empty shareId still opens the goods; no visit is recorded
        scan(activity, "https://mp.example/pagesA/mallsale/detail?goodsId=g1&isSales=1&shareId=");
        assertEquals(PromotionShopGoodsDetailActivity.class.getName(), nextStarted(activity));
        // Leaves time for a visit request to reach the backend, so the unchanged count below means
        // none was sent, not that none has arrived yet.
        TestClock.pass(300);
        assertEquals(2, visits(user.getUserId()));
    }

    /**
     * Counts the visits recorded under userId, reading the store under its own monitor, the lock
     * these tests take whenever they touch the store.
     */
    private static int visits(String userId) {
        Store store = TestBackend.store();
        int n = 0;
        synchronized (store) {
            for (Store.PromoteVisit v : store.promoteVisits) {
                n += v.userId.equals(userId) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Returns the user's collection of promoter p1 (type 3, as in the check-in test's request), or
     * null when there is none.
     */
    private static Store.Collection promoterCollection(String userId) {
        Store store = TestBackend.store();
        synchronized (store) {
            for (Store.Collection c : store.collections.values()) {
                if (c.userId.equals(userId) && c.type == 3 && c.businessId.equals("p1")) {
                    return c;
                }
            }
        }
        return null;
    }
}
