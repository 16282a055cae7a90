/*
 * Checks screens that nothing in the app starts. Each activity named in SCREENS is built from an
 * intent by class name; it must stay open and show its layout's root view type. The older home
 * fragments are added to a bare AppCompatActivity and must create a view. setUp starts the
 * backend, signs in and saves a Yinzhou location, which the find-service screen uses to list
 * shops. TestClock advances time so startup work runs.
 */
package com.brisavik.sgay.model.enterance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.data.AddressInfoEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.homemain.HomeMainFragment;
import com.brisavik.sgay.model.homemain.NewHomeMainFragment;
import com.brisavik.sgay.model.homesearch.fragment.HomeSearchFragment;
import com.brisavik.sgay.model.homesearch.fragment.HomeSearchRecommendFragment;
import com.brisavik.sgay.model.homeservice.fragment.HomeServiceFragment;
import com.brisavik.sgay.model.order.fragment.ServiceOrderParentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens nothing in the app starts: each opens with its layout when an intent names it (as a
 * banner of link type 1 can), and the fragments of the older home pages open in a host.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Each row holds a class name, a layout name and any "key=value" extras. Example:
     * FindServiceActivity gets categoryId "101" and parentCategoryId "1", both as strings.
     */
    private static final String[][] SCREENS = {
            {"com.brisavik.sgay.model.homesearch.activity.SearchShopActivity", "activity_search_shop"},
            {"com.brisavik.sgay.model.homesearch.activity.SearchRecommendActivity", "activity_search_recommend"},
            {"com.brisavik.sgay.model.homeservice.activity.FindServiceActivity", "activity_find_service", "categoryId=101", "parentCategoryId=1"},
            {"com.brisavik.sgay.model.homeservice.activity.ServiceProductActivity", "activity_service_product"},
            {"com.brisavik.sgay.model.homemy.activity.MyCollectActivity", "activity_my_collect"},
            {"com.brisavik.sgay.model.shopstore.activity.ShopCollectActivity", "activity_shop_collect"},
            {"com.brisavik.sgay.model.packagemanage.activity.PackageAllCouponActivity", "activity_package_all_coupon"},
            {"com.brisavik.sgay.model.shopstore.activity.PromotionShopActivity", "activity_promotion_shop"},
            {"com.brisavik.sgay.model.uploadimg.ImageViewSingleUpdateActivity", "activity_image_view_update"},
            {"com.brisavik.sgay.model.uploadimg.TakePhotoActivity", "activity_take_photo"},
            {"com.brisavik.sgay.model.uploadimg.PhotoNormalCropActivity", "activity_photo_card_corp"},
            {"com.dalrivia.sgaypaymodel.PayStatusActivity", "activity_pay_status"},
            {"com.dalrivia.sgaypaymodel.PayProblemActivity", "pay_activity_problem"},
    };

    @Before
    public void setUp() {
        TestBackend.server();
        TestBackend.signIn();
        // the home page has located the user in Ningbo, Yinzhou
        AddressInfoEntity here = new AddressInfoEntity();
        here.setProvince("浙江省");
        here.setCity("宁波市");
        here.setArea("鄞州区");
        here.setAreaId("330212");
        here.setLat(29.816);
        here.setLng(121.547);
        // Stored as the user's whole address, the same state the home page would leave after
        // locating the user.
        UserDataManager.getInstance().saveWholeAddressData(here);
    }

    /** The root of the layout, inflated on its own, is the view type the screen shows. */
    private static void assertShows(Activity activity, String layout) {
        // The layout is looked up by name in the app's package, so a renamed layout in SCREENS
        // makes the inflate fail.
        int id = activity.getResources().getIdentifier(layout, "layout", "com.brisavik.sgay");
        View expected = LayoutInflater.from(activity).inflate(id, null, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the class of the root view is compared, with the layout name as the failure
        // message.
        assertEquals(layout, expected.getClass(), content.getChildAt(0).getClass());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachScreenOpensByNameWithItsLayout() throws Exception {
        for (String[] screen : SCREENS) {
            Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), screen[0]);
            for (int i = 2; i < screen.length; i++) {
                // The part before "=" becomes the extra's key and the part after it becomes a
                // string value.
                intent.putExtra(screen[i].split("=")[0], screen[i].split("=")[1]);
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen[0]), intent).setup();
            // 300 ms lets startup work run, so a screen that finishes itself early is caught by
            // the check below.
            TestClock.pass(300);
            assertFalse(screen[0], controller.get().isFinishing());
            assertShows(controller.get(), screen[1]);
            if (screen[1].equals("activity_find_service")) {
                // the old shop search of the user's area: the Yinzhou shop
                RecyclerView shops = controller.get().findViewById(R.id.rv);
                // The saved area 330212 must produce exactly one shop row once the answer arrives.
                TestClock.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 1);
            }
            // Each screen is torn down before the next is built.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void olderHomeFragmentsOpenInAHost() {
        // HomeSearchFragment gets an empty Bundle through withArgs, and ServiceOrderParentFragment
        // comes from its newInstance.
        Fragment[] fragments = {new HomeMainFragment(), new NewHomeMainFragment(), withArgs(new HomeSearchFragment()),
                new HomeSearchRecommendFragment(), new HomeServiceFragment(), new ServiceOrderParentFragment().newInstance()};
        for (Fragment fragment : fragments) {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            // commitNow runs the transaction at once, so getView can be checked right after the
            // clock passes.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            TestClock.pass(300);
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
            host.pause().stop().destroy();
        }
    }

    /**
     * Gives the fragment a non-null, empty argument Bundle.
     */
    private static Fragment withArgs(Fragment fragment) {
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
