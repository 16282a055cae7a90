/*
 * Checks the package catalogue screens against the test backend's seeded Store: the package list,
 * the normal package detail with its area and image dialogs, the flash-sale list with its
 * countdown, and the flash-sale detail. Screens.next returns the next started intent without
 * launching it, so the buy and login pages are checked by their intents alone. The second test
 * walks the buy button through three cases: signed out, sold out and consultation-only. The
 * sold-out stock is written into the Store under its lock and removed in a finally block, so the
 * seed applies again afterwards.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.common.dialog.ShowImagesViewPagerDialog;
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** A package, the flash sales with their countdown, a flash-sale package, the package list. */
@RunWith(RobolectricTestRunner.class)
public class PackageBrowseTest {

    @Before
    public void setUp() {
        TestBackend.server();
        // the home page sets the area (宁波市鄞州区 until the user picks another) before these screens open
        UserDataManager.getInstance().initDefaultWholeAddressInfo();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The detail screen for one package id, opened directly without going through the list.
     */
    private static Intent detail(String packageId) {
        return new Intent(RuntimeEnvironment.getApplication(), PackageNormalBrowseDetailActivity.class)
                .putExtra("packageId", packageId);
    }

    @Test
    public void packageListToDetailToBuyAndFlashSaleToBuy() {
        TestBackend.signIn();
        PackageSuperMealActivity list = Screens.open(PackageSuperMealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageSuperMealActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_package);
        // The expected row count is taken from the seed rather than fixed, so it follows any
        // change to the seeded packages.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == soldFromStock());
        // The second row holds package 2, the id later sent to BuyPackageActivity.
        View second = rows.getChildAt(1);
        assertNotNull(Screens.find(second, "深度保洁 4小时×2次"));
        Screens.tap(second.findViewById(R.id.rl_content));

        PackageNormalBrowseDetailActivity detail = Screens.follow(PackageNormalBrowseDetailActivity.class);
        Screens.waitText(detail, R.id.tv_package_name, "深度保洁 4小时×2次");
        // The price is shown as the plain text of a double, "498.0".
        assertEquals("498.0", Screens.text(detail, R.id.tv_price));
        assertEquals("1份起购 每人限购3份", Screens.text(detail, R.id.tv_limits_num));
        // The summary shows only the city; tapping it opens a dialog listing the districts.
        assertEquals("宁波市", Screens.text(detail, R.id.tv_fanwei));
        Screens.click(detail, R.id.ll_fanwei);
        assertEquals("海曙区、江北区、鄞州区",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvFanwei)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(detail, R.id.iv_head);
        // Tapping the header image opens the image pager dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImagesViewPagerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(detail, R.id.tv_now_buy);
        // The started intent is only read, so BuyPackageActivity never runs.
        Intent buy = Screens.next();
        assertEquals(BuyPackageActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2", buy.getStringExtra("packageId"));

        PackageRushPurchaseActivity sales = Screens.open(PackageRushPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageRushPurchaseActivity.class));
        RecyclerView spikes = sales.findViewById(R.id.rv_package);
        TestBackend.waitFor(() -> spikes.getAdapter().getItemCount() == 2);
        assertEquals("距离本场结束:", Screens.text(sales, R.id.tv_tip));
        // the countdown runs to the end of the earliest sale (seed: 23 hours after the start)
        TestBackend.waitFor(() -> Screens.text(sales, R.id.tv_hour).matches("2[23]"));
        View first = spikes.getChildAt(0);
        assertNotNull(Screens.find(first, "立即抢购"));
        Screens.tap(first.findViewById(R.id.rl_content));

        PackageFlashSalesBrowseDetailActivity spike = Screens.follow(PackageFlashSalesBrowseDetailActivity.class);
        // The remaining count is read from the Store, so a stock override for flash sale 1 changes
        // the expected text.
        Screens.waitText(spike, R.id.tv_sell_num, "仅剩" + spikeStock(1) + "件");
        assertEquals("288.0", Screens.text(spike, R.id.tv_price1));
        assertEquals("立即抢购", Screens.text(spike, R.id.tv_now_buy));
        Screens.click(spike, R.id.tv_now_buy);
        Intent buySpike = Screens.next();
        assertEquals(BuyPackageActivity.class.getName(), buySpike.getComponent().getClassName());
        assertEquals("1", buySpike.getStringExtra("packageId"));
        // The flash-sale id is passed along with the package id, which is what distinguishes a
        // flash-sale purchase.
        assertEquals("1", buySpike.getStringExtra("packagesSpikeId"));
    }

    @Test
    public void buyButtonNeedsLoginStockAndAStockPackage() {
        // not logged in: the login page
        PackageNormalBrowseDetailActivity guest = Screens.open(PackageNormalBrowseDetailActivity.class, detail("1"));
        Screens.waitText(guest, R.id.tv_now_buy, "立即抢购");
        Screens.click(guest, R.id.tv_now_buy);
        // A guest's buy tap starts the login page instead of the purchase.
        assertEquals(LoginPasswordActivity.class.getName(), Screens.next().getComponent().getClassName());

        TestBackend.signIn();
        // sold out: a toast, nothing opens
        Store store = TestBackend.store();
        synchronized (store) {
            // Stock 0 for package 4 is what makes its button read "已售完".
            store.packageStock.put(4, 0);
        }
        try {
            PackageNormalBrowseDetailActivity soldOut = Screens.open(PackageNormalBrowseDetailActivity.class, detail("4"));
            Screens.waitText(soldOut, R.id.tv_now_buy, "已售完");
            Screens.click(soldOut, R.id.tv_now_buy);
            Screens.waitToast("套餐已售完");
            // A null next intent shows that the sold-out tap started nothing.
            assertNull(Screens.next());
        } finally {
            synchronized (store) {
                // Removing the entry, rather than writing a number, restores whatever the seed
                // gives package 4.
                store.packageStock.remove(4);
            }
        }

        // a consultation package: the consult form
        PackageNormalBrowseDetailActivity nanny = Screens.open(PackageNormalBrowseDetailActivity.class, detail("5"));
        Screens.waitText(nanny, R.id.tv_now_buy, "立即咨询");
        Screens.click(nanny, R.id.tv_now_buy);
        // Package 5 takes only consultations, so its button starts the demand form instead of the
        // purchase.
        assertEquals(DemandAddOrEditActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    /** The packages of the catalogue sold from stock (the others only take consultations). */
    private static int soldFromStock() {
        // Adds one for each seed package whose bizModelCode is empty; for example, codes "", "",
        // "X" give 2.
        int n = 0;
        for (com.google.gson.JsonElement p : TestBackend.store().seedList("packages")) {
            String code = p.getAsJsonObject().get("bizModelCode").getAsString();
            n += code.isEmpty() ? 1 : 0;
        }
        return n;
    }

    private static int spikeStock(int spikeId) {
        Store store = TestBackend.store();
        synchronized (store) {
            // For example, with no override stored for flash sale 1 this gives 20.
            return store.spikeStock.getOrDefault(spikeId, 20);
        }
    }
}
