/*
 * Tests sharing a shop from its detail screen: tapping share, waiting for the bottom share sheet
 * and tapping a target. Each share should end on the toast the app shows when WeChat is absent. It
 * should also leave a record in the backend store for the signed-in user. setUp signs in before
 * each test so records() can filter by that user. The second half repeats with a screen opened
 * without the distance extra and the other target, expecting a second record.
 */
package com.brisavik.sgay.model.store.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Sharing a shop records the share with the server, then hands it to WeChat; WeChat is not
 * installed here, so the app's own "not installed" answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeChatTest {

    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
    }

    /**
     * Returns the first BottomShareDialogFragment whose view exists, or null, so waitFor can poll
     * until the sheet has been created.
     */
    private static BottomShareDialogFragment sheet(StoreDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomShareDialogFragment && f.getView() != null) {
                return (BottomShareDialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Copies the user's records under the store's lock, so callers read a list that later store
     * changes cannot alter.
     */
    private List<Store.ShareRecord> records() {
        Store store = TestBackend.store();
        synchronized (store) {
            List<Store.ShareRecord> mine = new ArrayList<>();
            for (Store.ShareRecord r : store.shareRecords.values()) {
                if (r.userId.equals(user.getUserId())) {
                    mine.add(r);
                }
            }
            return mine;
        }
    }

    @Test
    public void shopSharedToMomentsIsRecordedThenHandedToWeChat() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StoreDetailActivity.class)
                .putExtra("id", "s1").putExtra("distance", "1.2");
        ActivityController<StoreDetailActivity> controller = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup();
        StoreDetailActivity shop = controller.get();
        shop.findViewById(R.id.ll_share).performClick();
        TestClock.waitFor(() -> sheet(shop) != null);
        ViewGroup targets = sheet(shop).requireView().findViewById(R.id.ll_choose_items);
        // The sheet offers two targets. Index 1 is moments here, and index 0 is used for the
        // second share.
        assertEquals(2, targets.getChildCount());
        targets.getChildAt(1).performClick();   // 朋友圈

        TestClock.waitFor(() -> "没有安装微信,请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one record exists, and its body carries the shop id, the moments route and the
        // LINK type.
        List<Store.ShareRecord> mine = records();
        assertEquals(1, mine.size());
        assertEquals("s1", mine.get(0).body.get("shopId").getAsString());
        assertEquals("WX_MOMENTS", mine.get(0).body.get("shareRoute").getAsString());
        assertEquals("LINK", mine.get(0).body.get("shareType").getAsString());
        // The first screen is closed before a second one is opened on the same shop.
        controller.pause().stop().destroy();

        // a shop opened without a distance (a followed shop far away) shares to a friend as well
        ActivityController<StoreDetailActivity> far = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), StoreDetailActivity.class).putExtra("id", "s1")).setup();
        // Clearing toasts makes the wait below see this share's toast, not the one left from the
        // first share.
        ShadowToast.reset();
        TestClock.pass(1000);   // the card (with the shop's name) loads; a share tap is no double tap
        far.get().findViewById(R.id.ll_share).performClick();
        TestClock.waitFor(() -> sheet(far.get()) != null);
        ((ViewGroup) sheet(far.get()).requireView().findViewById(R.id.ll_choose_items)).getChildAt(0).performClick();
        TestClock.waitFor(() -> "没有安装微信,请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // The second share adds one record, for two in all.
        assertEquals(2, records().size());
        far.pause().stop().destroy();
    }
}
