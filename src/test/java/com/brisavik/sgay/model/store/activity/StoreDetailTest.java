/*
 * Robolectric tests of a shop's detail page against the test backend, with activities opened
 * through a ScreenFlow that tearDown closes. One test follows a shop and writes a rated comment.
 * It then checks the refreshed count and score and the comment list. One dials a shop contact and
 * opens a map route once a map app is installed. One covers an empty comment, unfollowing, and a
 * micro shop. Taps go through the local tap helper, which first resets the app's double-tap guard.
 */
package com.brisavik.sgay.model.store.activity;

import static com.brisavik.sgay.ScreenFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.order.activity.OrderAppointmentActivity;
import com.brisavik.sgay.view.MyRatingBar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A shop's page — card, products, follow, comments, call and navigation. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    private final ScreenFlow flow = new ScreenFlow();

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    /**
     * Opens the shop with a 1.2 distance, then waits until the comment count starts with "详情", a
     * sign the shop's data has loaded.
     */
    private StoreDetailActivity openShop(String shopId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StoreDetailActivity.class)
                .putExtra("id", shopId).putExtra("distance", "1.2");
        StoreDetailActivity a = flow.open(intent);
        TextView comments = a.findViewById(R.id.tv_comment_num);
        TestBackend.waitFor(() -> comments.getText().toString().startsWith("详情"));
        return a;
    }

    @Test
    public void followAndCommentOnAShopThenReadItsComments() {
        LoginUserInfo me = TestBackend.signIn();
        StoreDetailActivity shop = openShop("s1");
        assertEquals("鄞州店", text(shop, R.id.tv_store_name));
        // Shop s1 starts with two comments and a 4.8 score. The 1.2 extra is shown as km.
        assertEquals("详情2条", text(shop, R.id.tv_comment_num));
        assertEquals("4.8", text(shop, R.id.tv_score));
        assertEquals("距您1.2km", text(shop, R.id.tv_distance));
        TabLayout tabs = shop.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // the first tab lists all three products of the shop
        ViewPager pager = shop.findViewById(R.id.viewpager);
        // The product list uses the id from the com.sgay.weight module's R, not the app's.
        RecyclerView products = pager.getChildAt(0).findViewById(com.sgay.weight.R.id.rv);
        TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 3);

        tap(shop.findViewById(R.id.ll_attention));
        TestBackend.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.store()) {
            // The follow is stored under the user's id in shopFollows.
            assertTrue(TestBackend.store().shopFollows.get(me.getUserInfo().getUserId()).contains("s1"));
        }

        tap(shop.findViewById(R.id.ll_edit_comment));
        EditCommentActivity edit = flow.next(shop, EditCommentActivity.class);
        assertEquals("鄞州店", text(edit, R.id.tv_shop_name));
        ((TextView) edit.findViewById(R.id.et_comment)).setText("阿姨做事很仔细");
        // The counter shows the 7 typed characters out of 50.
        assertEquals("7/50", text(edit, R.id.tv_amount));
        MyRatingBar stars = edit.findViewById(R.id.rat_score);
        // Giving the rating bar a 500×100 layout makes the touch at x 350 land on a star. The
        // stored score is then 4.0.
        stars.layout(0, 0, 500, 100);
        long t = SystemClock.uptimeMillis();
        stars.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 350f, 50f, 0)); // the 4th star
        tap(edit.findViewById(R.id.tv_commit));
        // The commit finishes the editor. The wait holds until then, so the success toast is in
        // place.
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        synchronized (TestBackend.store()) {
            Store.ShopComment c = last(TestBackend.store().shopComments);
            assertEquals("s1", c.shopId);
            assertEquals("阿姨做事很仔细", c.comment);
            assertEquals(4.0f, c.score, 0f);
        }
        // the shop page hears the refresh and shows the new count and mean score (5 + 4.5 + 4) / 3
        TestBackend.waitFor(() -> "详情3条".equals(text(shop, R.id.tv_comment_num)));
        assertEquals("4.5", text(shop, R.id.tv_score));

        tap(shop.findViewById(R.id.tv_comment_num));
        CommentListActivity list = flow.next(shop, CommentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Measuring with zero (unspecified) specs and laying out at 1080×3000 creates the rows.
        // Row 0 holds the newest comment.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        assertEquals("阿姨做事很仔细", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void callAShopContactAndNavigateWithAMapApp() {
        TestBackend.signIn();
        StoreDetailActivity shop = openShop("s1");
        tap(shop.findViewById(R.id.tv_contact));
        // The contact sheet is found by its tag. Its commit dials the contact it starts on.
        TestBackend.waitFor(() -> dialog(shop, "BottomSingleChooseDialogFragment") != null);
        DialogFragment contacts = dialog(shop, "BottomSingleChooseDialogFragment");
        tap(contacts.getDialog().findViewById(R.id.tv_commit));
        Intent dial = ScreenFlow.started(shop);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the contact's number as a tel: URI.
        assertEquals("tel:13800000001", dial.getDataString());

        // no map app: the dialog says so; with AMap installed its row opens the route to the shop
        tap(shop.findViewById(R.id.ll_navigation));
        TestBackend.waitFor(() -> "未检测到地图应用，请先安装地图".equals(ShadowToast.getTextOfLatestToast()));
        // Dismissing this first dialog keeps the wait below from seeing a stale one.
        dialog(shop, "BottomAddressFragment").dismiss();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Robolectric's shadow package manager registers the AMap package, so the app now finds a
        // map app.
        shadowOf(shop.getPackageManager()).installPackage(amap);
        tap(shop.findViewById(R.id.ll_navigation));
        TestBackend.waitFor(() -> dialog(shop, "BottomAddressFragment") != null);
        View row = ScreenFlow.findText(dialog(shop, "BottomAddressFragment").getDialog().getWindow().getDecorView(), "高德地图");
        tap(row);
        Intent route = ScreenFlow.started(shop);
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route carries the shop's coordinates as dlat and dlon.
        assertTrue(route.getDataString().contains("dlat=29.8125&dlon=121.5512"));
    }

    @Test
    public void emptyCommentUnfollowAndMicroShop() {
        LoginUserInfo me = TestBackend.signIn();
        StoreDetailActivity shop = openShop("s1");
        int before;
        synchronized (TestBackend.store()) {
            // The comment count is read before the empty commit, to show afterwards that nothing
            // was added.
            before = TestBackend.store().shopComments.size();
        }
        tap(shop.findViewById(R.id.ll_edit_comment));
        EditCommentActivity edit = flow.next(shop, EditCommentActivity.class);
        tap(edit.findViewById(R.id.tv_commit));
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // With an empty comment, the editor stays open and shows only the toast.
        assertFalse(edit.isFinishing());
        synchronized (TestBackend.store()) {
            assertEquals(before, TestBackend.store().shopComments.size());
        }

        // a second tap unfollows, once the shop has been read again after the first
        TextView comments = shop.findViewById(R.id.tv_comment_num);
        // Blanking the count lets the wait below tell when the page has reloaded after the follow.
        // The second tap then unfollows.
        comments.setText("");
        tap(shop.findViewById(R.id.ll_attention));
        TestBackend.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast())
                && comments.getText().toString().startsWith("详情"));
        tap(shop.findViewById(R.id.ll_attention));
        TestBackend.waitFor(() -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.store()) {
            assertFalse(TestBackend.store().shopFollows.get(me.getUserInfo().getUserId()).contains("s1"));
        }

        // a micro shop shows its full name, takes no comments and is followed through its own endpoint
        StoreDetailActivity micro = openShop("s2");
        assertEquals("三个阿姨家政(海曙店)", text(micro, R.id.tv_store_name));
        assertEquals(View.GONE, micro.findViewById(R.id.ll_edit_comment).getVisibility());
        tap(micro.findViewById(R.id.ll_attention));
        TestBackend.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.store()) {
            Set<String> followed = TestBackend.store().shopFollows.get(me.getUserInfo().getUserId());
            assertTrue(followed.contains("s2"));
            // Following s2 does not bring back the follow of s1 removed above.
            assertFalse(followed.contains("s1"));
        }
    }

    /**
     * Returns the fragment with this tag only if it is a DialogFragment with a live dialog, else
     * null, so callers can poll for it.
     */
    private static DialogFragment dialog(StoreDetailActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    /**
     * Returns the final element. It throws on an empty list.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** A deliberate tap: the app's double-tap guard (static, timed on a clock each test restarts) is told
     *  another control was touched in between. */
    private static void tap(View v) {
        com.brisavik.sgay.utils.ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE, 0);
        v.performClick();
    }
}
