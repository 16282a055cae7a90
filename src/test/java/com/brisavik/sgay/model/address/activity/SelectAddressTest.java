/*
 * Walks through the location picker from the home page against the local backend. The city list
 * comes from the backend, and the place search result is fed straight into the place fragment's
 * callback. After the pick, the test checks the saved address, the district shown on the home page
 * and the package lists the home page reloads for it.
 */
package com.brisavik.sgay.model.address.activity;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.shows;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.tapItem;
import static com.brisavik.sgay.AccountTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.address.fragment.AddressCityPlaceFragment;
import com.brisavik.sgay.model.enterance.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Setting the location from the home page: a city from the backend's list, a place from AMap. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest {

    @Before
    public void setUp() {
        // Starts the backend and sets its URL properties before BaseApp initialises and before any
        // activity is built.
        TestBackend.server();
        // as after the start screen's privacy agreement (AMap's privacy consent among it)
        BaseApp.getInstance().init();
    }

    @Test
    public void chooseCityAndPlaceUpdatesTheHomePage() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until the home page has loaded and shows its daily cleaning list, so the later
        // check that the list disappears is meaningful.
        TestClock.waitFor(() -> shown(home.get(), R.id.rv_daily_clean));
        tap(home.get(), R.id.ll_location);
        // follow builds the screen that the tap started, so the test drives it as the app would.
        ActivityController<SelectAddressActivity> select = follow(home.get(), SelectAddressActivity.class);
        SelectAddressActivity activity = select.get();

        tap(activity, R.id.tv_city);
        // The city list arrives from the backend, so the name must be on screen before it can be
        // tapped.
        TestClock.waitFor(() -> shows(activity, "杭州市"));
        tapItem(activity.getWindow().getDecorView(), "杭州市");
        assertEquals("杭州市", text(activity, R.id.tv_city));

        ((EditText) activity.findViewById(R.id.et_search)).setText("西湖");
        // Lets the looper clock run past any delayed work that typing starts, before the search
        // answer is delivered.
        TestClock.pass(300);
        // AMap's answer to the place search (the search itself goes to AMap's servers)
        PoiItem poi = new PoiItem("B0FFF", new LatLonPoint(30.259, 120.13), "西湖文化广场", "中山北路");
        poi.setProvinceName("浙江省");
        poi.setCityName("杭州市");
        poi.setAdName("西湖区");
        poi.setAdCode("330106");
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(poi);
        // Hands the fragment a result page with one item for the typed query, together with the
        // answer code the callback receives.
        place(activity).onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("西湖", null, "杭州市"),
                null, null, null, 10, 1, pois), 1000);
        TestClock.pass(300);
        tapItem(activity.getWindow().getDecorView(), "西湖文化广场");
        // Picking a place closes the picker.
        assertTrue(activity.isFinishing());

        // the home page shows the district and reloads for it: no packages are sold in 杭州市
        assertEquals("330106", UserDataManager.getInstance().getWholeAddressData().getAreaId());
        assertEquals("西湖区", text(home.get(), R.id.tv_change));
        TestClock.waitFor(() -> !shown(home.get(), R.id.rv_daily_clean));
        assertFalse(shown(home.get(), R.id.rv_nanny));
        select.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    private static boolean shown(HomeActivity home, int id) {
        android.view.View v = home.findViewById(id);
        // isShown is false unless the view and every ancestor are visible, so a hidden parent also
        // counts as not shown.
        return v != null && v.isShown();
    }

    private static AddressCityPlaceFragment place(SelectAddressActivity activity) {
        // The place list lives in its own fragment; the first AddressCityPlaceFragment attached to
        // the activity is the one that receives the search answer.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressCityPlaceFragment) {
                return (AddressCityPlaceFragment) f;
            }
        }
        throw new AssertionError("no place fragment");
    }
}
