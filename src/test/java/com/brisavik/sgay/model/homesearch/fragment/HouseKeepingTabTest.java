/*
 * Exercises the house-keeping tab of the home screen against the stub backend: the packages listed
 * for each category, searching within a category, and where a row's button leads for a signed-in
 * user and for a guest. openTab builds the home screen and waits for the first category's two
 * packages. tab, page, listed and row then find the tab fragment, the pager page on screen, the
 * names its adapter holds and a laid-out row. Results are read from the adapter's data rather than
 * from drawn views, and navigation is checked through the class name of the next started activity.
 */
package com.brisavik.sgay.model.homesearch.fragment;

import static com.brisavik.sgay.AccountTesting.nextStarted;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homesearch.adapter.RvHouseKeepingAdapter;
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.packagemanage.activity.BuyPackageActivity;
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The house-keeping tab, its packages by category, their search and buttons. */
@RunWith(RobolectricTestRunner.class)
public class HouseKeepingTabTest {

    @Before
    public void setUp() {
        // No one is signed in here; each test decides whether it runs as a guest.
        TestBackend.server();
    }

    private static ActivityController<HomeActivity> openTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestClock.waitFor(() -> home.get().findViewById(R.id.act_main_tab_customer) != null);
        tap(home.get(), R.id.act_main_tab_customer);
        // The first category loads two packages; waiting for them means the tab, its page and the
        // adapter are in place before any test acts.
        TestClock.waitFor(() -> listed(home.get()).size() == 2);
        return home;
    }

    /**
     * Returns the house-keeping fragment from the home screen, or null before it has been added.
     */
    private static HomeHouseKeepingFragment tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeHouseKeepingFragment) {
                return (HomeHouseKeepingFragment) f;
            }
        }
        return null;
    }

    /** The list of the category page on screen. */
    private static RecyclerView page(HomeActivity home) {
        if (tab(home) == null) {
            return null;
        }
        for (Fragment f : tab(home).getChildFragmentManager().getFragments()) {
            // The pager keeps several category pages alive; the one on screen is the one marked
            // menu-visible that has a view.
            if (f.isMenuVisible() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_package);
            }
        }
        return null;
    }

    private static List<String> listed(HomeActivity home) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = page(home);
        // The instanceof check also yields an empty list while no adapter of this type is set, so
        // waits can poll before the page exists.
        if (rv != null && rv.getAdapter() instanceof RvHouseKeepingAdapter) {
            for (HouseKeepingVO.ContentDTO p : ((RvHouseKeepingAdapter) rv.getAdapter()).getData()) {
                names.add(p.getName());
            }
        }
        return names;
    }

    /** The row of the package at the position in the page on screen. */
    private static View row(HomeActivity home, int position) {
        RecyclerView rv = page(home);
        // A RecyclerView builds row views only during layout, so the list is measured and laid out
        // at a fixed 1080 by 4000 before a position is looked up; a row outside that area would
        // come back null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void selectCategory(HomeActivity home, int index) {
        ((TabLayout) tab(home).requireView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Advances the test clock by 300 so the page switch and its load start before the caller
        // waits.
        TestClock.pass(300);
    }

    @Test
    public void browseCategoriesSearchAndBuy() {
        TestBackend.signIn();
        ActivityController<HomeActivity> home = openTab();
        HomeActivity activity = home.get();
        assertEquals(List.of("日常保洁 2小时×4次", "深度保洁 4小时×2次"), listed(activity));

        selectCategory(activity, 1);
        // The second category lists three packages before the search narrows them down.
        TestClock.waitFor(() -> listed(activity).size() == 3);
        type(tab(activity).requireView(), "搜索家政服务", "空调");
        tap(tab(activity).requireView(), R.id.iv_search);
        // The search keeps only the matching package of this category.
        TestClock.waitFor(() -> listed(activity).equals(List.of("挂式空调清洗 2台")));

        // A click on the row body opens the package detail, and the row's button then opens the
        // purchase screen.
        row(activity, 0).findViewById(R.id.ll_content).performClick();
        assertEquals(PackageNormalBrowseDetailActivity.class.getName(), nextStarted(activity));
        // The two row clicks come with no clock time between them; this call runs the app's
        // fast-double-click check once, with the id Integer.MIN_VALUE, before the button is
        // clicked.
        com.brisavik.sgay.utils.ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE, 0);
        row(activity, 0).findViewById(R.id.img_btn).performClick();
        assertEquals(BuyPackageActivity.class.getName(), nextStarted(activity));
        home.pause().stop().destroy();
    }

    @Test
    public void nannyAsksForADemandAndAGuestMustLogIn() {
        ActivityController<HomeActivity> guest = openTab();
        // A guest tapping the first package's button is sent to the password login instead.
        row(guest.get(), 0).findViewById(R.id.img_btn).performClick();
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted(guest.get()));
        guest.pause().stop().destroy();

        // Signs in after the guest screen is gone, so a new home screen opens the tab with a
        // session.
        TestBackend.signIn();
        ActivityController<HomeActivity> home = openTab();
        selectCategory(home.get(), 2);
        TestClock.waitFor(() -> listed(home.get()).equals(List.of("住家保姆推荐服务")));
        // In the third category this package's button opens the demand form rather than the
        // purchase screen.
        row(home.get(), 0).findViewById(R.id.img_btn).performClick();
        assertEquals(DemandAddOrEditActivity.class.getName(), nextStarted(home.get()));
        home.pause().stop().destroy();
    }
}
