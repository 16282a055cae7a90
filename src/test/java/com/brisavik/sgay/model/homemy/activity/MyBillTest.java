/*
 * Drives the bill screens end to end against the test backend. Each test seeds receipts directly
 * into the shared store, walks the screens through ScreenFlow, and then checks both what is shown
 * and what the store recorded. Setup starts the server and signs in before every test, and
 * teardown closes the flow's screens. Store reads and writes are wrapped in blocks synchronized on
 * the store object, so they do not interleave with other code holding that lock. The unpaid and
 * paid lists are two MyBillFragment pages, told apart by their billType argument.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.clickIn;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.toast;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemy.fragment.MyBillFragment;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** My bills — the unpaid badge, the lists, a bill's detail, paying (WeChat is not installed
 *  here) and ignoring. */
@RunWith(RobolectricTestRunner.class)
public class MyBillTest {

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
    public void badgeListPayAndIgnoreFromTheMineTab() {
        // Three receipts are issued for the signed-in user. Only done is then marked paid, so two
        // stay unpaid and both badges below read 2.
        Store.Receipt cleaning = issue(101, 120.0, "2030-01-10 10:00:00");
        Store.Receipt nanny = issue(301, 5350.5, "2030-01-20 10:00:00");
        Store.Receipt done = issue(201, 80.0, "2029-12-01 10:00:00");
        synchronized (TestBackend.store()) {
            TestBackend.store().recordOfflinePayment(done.receiptNo);
        }

        HomeActivity home = flow.mineTab();
        // The badge becomes visible once the unpaid count arrives, so the test waits for that
        // before reading its text.
        until(() -> home.findViewById(R.id.tv_unpay_nums_bill).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.tv_unpay_nums_bill));
        assertEquals("2", text(home, R.id.tv_unRead_nums_my));

        click(home, R.id.ll_my_bill);
        MyBillActivity bills = flow.next(home, MyBillActivity.class);
        MyBillFragment unpaid = page(bills, 0);
        RecyclerView rv = unpaid.requireView().findViewById(R.id.rv);
        // The later due time comes first: the 2030-01-20 receipt (category 301) is row 0, ahead of
        // the 2030-01-10 one (category 101).
        until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("住家保姆", text(row(rv, 0), R.id.tv_category_name));
        assertEquals("应付时间:2030-01-20 10:00:00", text(row(rv, 0), R.id.tv_time));
        assertEquals("日常保洁", text(row(rv, 1), R.id.tv_category_name));

        // Selecting the 5350.5 receipt shows the pay button and a total formatted to two places,
        // 5350.50.
        clickIn(row(rv, 0), R.id.img_select);
        assertTrue(row(rv, 0).findViewById(R.id.img_select).isSelected());
        assertEquals(View.VISIBLE, unpaid.requireView().findViewById(R.id.tv_pay).getVisibility());
        assertEquals("5350.50", text(unpaid.requireView(), R.id.tv_receiptAmount));
        ScreenFlow.tap(unpaid.requireView().findViewById(R.id.tv_pay));
        // Paying ends at a toast here. The store checks further down confirm that no prepay id was
        // made and the bill stays unpaid.
        assertEquals("请安装微信", toast());

        MyBillFragment paid = page(bills, 1);
        RecyclerView paidRv = paid.requireView().findViewById(R.id.rv);
        until(() -> paidRv.getAdapter().getItemCount() == 1);
        assertEquals("空调清洗", text(row(paidRv, 0), R.id.tv_category_name));
        assertEquals(View.GONE, row(paidRv, 0).findViewById(R.id.img_select).getVisibility());

        // rv still belongs to the unpaid page, and its row 1 is the 120.0 cleaning receipt.
        clickIn(row(rv, 1), R.id.rl_content);
        MyBillDetailActivity detail = flow.next(bills, MyBillDetailActivity.class);
        until(() -> text(detail, R.id.tv_money).equals("120.00"));
        assertEquals("未支付", text(detail, R.id.tv_pay_status));
        assertEquals("三个阿姨家政(鄞州店)", text(detail, R.id.tv_shop_name));
        click(detail, R.id.tv_to_pay);
        assertEquals("请安装微信", toast());
        // Ignoring goes through the confirm dialog; the detail screen then closes with a toast.
        click(detail, R.id.tv_ignore);
        ScreenFlow.confirm();
        until(detail::isFinishing);
        assertEquals("忽略成功!", toast());
        synchronized (TestBackend.store()) {
            // Ignoring sets the flag but leaves payStatus at 0.
            assertTrue(cleaning.ignored);
            assertEquals(0, cleaning.payStatus);
            assertEquals(0, nanny.payStatus);
            assertNull(nanny.prepayId);
        }
        // The list and the mine-tab badge both drop from 2 to 1 once the ignored bill is gone.
        until(() -> rv.getAdapter().getItemCount() == 1);
        until(() -> "1".equals(text(home, R.id.tv_unRead_nums_my)));
    }

    @Test
    public void aPaidBillShowsPaidAndIsRecordedOnceOnTheSecondHost() {
        Store.Receipt done = issue(102, 260.0, "2029-12-01 10:00:00");
        synchronized (TestBackend.store()) {
            TestBackend.store().recordOfflinePayment(done.receiptNo);
        }
        // Opens the same paid bill twice. Each visit must show it paid, hide the buttons row and
        // find an entry in payRunOrders; the count after the loop shows the second visit added
        // none.
        for (int i = 0; i < 2; i++) {
            MyBillDetailActivity detail = flow.open(new Intent(RuntimeEnvironment.getApplication(),
                    MyBillDetailActivity.class).putExtra("receiptNo", done.receiptNo));
            until(() -> text(detail, R.id.tv_pay_status).equals("已支付"));
            assertEquals(View.GONE, detail.findViewById(R.id.ll_tv_btn).getVisibility());
            until(() -> {
                synchronized (TestBackend.store()) {
                    return TestBackend.store().payRunOrders.containsKey(done.receiptNo);
                }
            });
        }
        synchronized (TestBackend.store()) {
            Store s = TestBackend.store();
            // The recorded order carries category 102's name, and exactly one order refers to this
            // receipt.
            assertEquals("深度保洁", server.Json.str(s.payRunOrders.get(done.receiptNo), "categoryName"));
            assertEquals(1, s.payRunOrders.values().stream()
                    .filter(o -> done.receiptNo.equals(server.Json.str(o, "receiptNo"))).count());
        }
    }

    @Test
    public void noBillsShowTheEmptyListAndNoBadge() {
        HomeActivity home = flow.mineTab();
        assertEquals(View.GONE, home.findViewById(R.id.tv_unpay_nums_bill).getVisibility());
        MyBillActivity bills = flow.open(MyBillActivity.class);
        MyBillFragment unpaid = page(bills, 0);
        // An empty unpaid page shows its empty text and no pay button.
        until(() -> ScreenFlow.findText(unpaid.requireView(), "暂无账单!") != null);
        assertEquals(View.GONE, unpaid.requireView().findViewById(R.id.tv_pay).getVisibility());
    }

    private static MyBillFragment page(MyBillActivity bills, int billType) {
        // A page is usable only once its fragment is attached and its view is created. Both are
        // polled because neither needs to exist right after the activity opens.
        until(() -> fragment(bills, billType) != null && fragment(bills, billType).getView() != null);
        return fragment(bills, billType);
    }

    /**
     * Finds the page whose billType argument matches, 0 for unpaid and 1 for paid as used above,
     * and returns null when none is attached yet. The instanceof check runs first, so
     * requireArguments is only called on MyBillFragment instances.
     */
    private static MyBillFragment fragment(MyBillActivity bills, int billType) {
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBillFragment && f.requireArguments().getInt("billType") == billType) {
                return (MyBillFragment) f;
            }
        }
        return null;
    }

    /**
     * Issues a receipt for the signed-in user at shop s1 under the store lock. The tests read the
     * returned record's fields later to see what the server changed.
     */
    private Store.Receipt issue(int categoryId, double amount, String shouldPayTime) {
        synchronized (TestBackend.store()) {
            return TestBackend.store().issueReceipt(user.getUserId(), "s1", categoryId, amount, shouldPayTime, "");
        }
    }
}
