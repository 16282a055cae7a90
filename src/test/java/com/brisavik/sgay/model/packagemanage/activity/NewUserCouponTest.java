/*
 * Tests the new-user coupon pop-up that HomeActivity shows, and the gift list of GetCouponActivity
 * it leads to. Each test signs in, starts HomeActivity through an ActivityController and finds the
 * pop-up among Robolectric's shown dialogs by its get-coupon image. TestClock waits for the
 * asynchronous answers. held() reads the user's vouchers from the Store and checks that each came
 * from the new-user take. The tests cover taking both gifts, a closed pop-up staying closed, where
 * the pop-up leads once every gift is held, and paging, reloading and a failed refresh in the gift
 * list.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.shows;
import static com.brisavik.sgay.AccountTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.packagemanage.adapter.RvGetCouponAdapter;
import com.brisavik.sgay.model.packagemanage.bean.VoucherPopVO;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Store;

/** The new-user coupon pop-up of the home page and taking the gifts in GetCouponActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCouponTest {

    @Before
    public void setUp() {
        TestBackend.server();
        // Forgets dialogs from earlier tests, so popUp() only sees ones shown in this test.
        ShadowDialog.reset();
    }

    private static Dialog couponPopUp() {
        // Advances the test clock until the pop-up shows, then returns it.
        TestClock.waitFor(() -> popUp() != null);
        return popUp();
    }

    private static Dialog popUp() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that holds img_get_coupon counts; the method returns null when
            // none is up.
            if (d.isShowing() && d.findViewById(R.id.img_get_coupon) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void popUpLeadsToTakingBothGifts() {
        LoginUserInfo user = TestBackend.signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog pop = couponPopUp();
        // Tapping the get image closes the pop-up and starts GetCouponActivity.
        pop.findViewById(R.id.img_get_coupon).performClick();
        assertFalse(pop.isShowing());

        ActivityController<GetCouponActivity> take = follow(home.get(), GetCouponActivity.class);
        TestClock.waitFor(() -> shows(take.get(), "新人专享券") && shows(take.get(), "家电清洗立减券"));
        // Takes the first gift; that row then reads as owned, so the second tap takes the other
        // gift.
        tap(take.get(), "领取");
        TestClock.waitFor(() -> held(user.getUserId()).size() == 1);
        TestClock.waitFor(() -> shows(take.get(), "已拥有"));
        tap(take.get(), "领取");
        TestClock.waitFor(() -> held(user.getUserId()).size() == 2);
        assertEquals("领取成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // With both gifts taken, no take button is left.
        TestClock.waitFor(() -> !shows(take.get(), "领取"));
        assertTrue(held(user.getUserId()).containsAll(List.of("1", "2")));
        // Controllers are torn down by hand, since this class has no @After.
        take.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void closedPopUpStaysClosedAndOnceAllAreTakenItPointsToOwnCoupons() {
        LoginUserInfo user = TestBackend.signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Closing the pop-up is remembered, so a fresh HomeActivity shows none.
        couponPopUp().findViewById(R.id.img_close).performClick();
        home.pause().stop().destroy();

        // the take-gifts pop-up was closed: the next start shows none
        ShadowDialog.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Gives the pop-up 1500 ms of test time to appear before asserting that it did not.
        TestClock.pass(1500);
        assertNull(popUp());
        home.pause().stop().destroy();

        // every gift held: the pop-up now leads to the user's own coupons
        for (String id : new String[]{"1", "2"}) {
            JsonObject body = new JsonObject();
            body.addProperty("customerId", user.getUserId());
            body.addProperty("vouchersId", id);
            // Each gift is taken through the backend with its own send id, "NU1" and "NU2".
            body.addProperty("sendVouchersId", "NU" + id);
            TestBackend.call("packages/newUserVoucherSetting/userTakeVoucher", body, user.getJwt().getToken());
        }
        ShadowDialog.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        couponPopUp().findViewById(R.id.img_get_coupon).performClick();
        // With every gift held, the pop-up's get image leads to PackageCashCouponActivity instead.
        assertEquals(PackageCashCouponActivity.class.getName(), nextStarted(home.get()));
        home.pause().stop().destroy();
    }

    @Test
    public void giftsComeBackWithoutRepeatsAfterLeavingAndAFailedRefreshEnds() {
        LoginUserInfo user = TestBackend.signIn();
        Store store = TestBackend.store();
        // The seed list backs the gift list; the entry at index 1 is copied ten times under new
        // ids, giving twelve gifts in all.
        JsonArray vouchers = store.seedList("vouchers");
        List<JsonObject> extra = new ArrayList<>();
        for (int i = 1; i <= 10; i++) { // twelve gifts: two pages of ten
            // deepCopy leaves the seed entry unchanged while the copy gets its own id.
            JsonObject v = vouchers.get(1).getAsJsonObject().deepCopy();
            v.addProperty("id", "page-" + i);
            extra.add(v);
        }
        synchronized (store) {
            extra.forEach(vouchers::add);
        }
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            couponPopUp().findViewById(R.id.img_get_coupon).performClick();
            ActivityController<GetCouponActivity> take = follow(home.get(), GetCouponActivity.class);
            RecyclerView rv = take.get().findViewById(R.id.rv_cash_coupon);
            TestClock.waitFor(() -> rv.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = take.get().findViewById(R.id.refreshLayout);
            // autoLoadmore returns true when it starts loading the second page, which brings the
            // count to 12.
            assertTrue(refresh.autoLoadmore());
            TestClock.waitFor(() -> rv.getAdapter().getItemCount() == 12);

            // leaving and coming back reloads the list, not the last page on top of it
            take.pause().stop().restart().start().resume();
            // Waits for the reload after resuming, then checks that no voucher id appears twice.
            TestBackend.waitForAnswers();
            Set<String> ids = new HashSet<>();
            for (VoucherPopVO.ContentDTO row : ((RvGetCouponAdapter) rv.getAdapter()).getData()) {
                assertTrue("shown twice: " + row.getVouchId(), ids.add(row.getVouchId()));
            }

            // the login has lapsed: the refresh fails, and its spinner still ends
            synchronized (store) {
                // Revoking every session makes the next refresh fail.
                store.sessions.revokeAll(user.getUserId());
            }
            assertTrue(refresh.autoRefresh());
            TestBackend.waitForAnswers();
            // A second autoRefresh returns true only once the layout is idle again, which shows
            // the failed refresh ended its spinner.
            assertTrue(refresh.autoRefresh());
            take.pause().stop().destroy();
            home.pause().stop().destroy();
        } finally {
            synchronized (store) {
                // Removed in finally, so the seed list loses the added gifts even when an
                // assertion fails.
                extra.forEach(vouchers::remove);
            }
        }
    }

    private static List<String> held(String userId) {
        Store store = TestBackend.store();
        List<String> out = new ArrayList<>();
        synchronized (store) {
            for (Store.UserVoucher uv : store.userVouchers.values()) {
                if (uv.userId.equals(userId)) {
                    // Every voucher this user holds must come from the new-user take.
                    assertEquals("NEW_USER_TAKE", uv.source);
                    out.add(uv.voucherId);
                }
            }
        }
        assertNotNull(out);
        return out;
    }
}
