/*
 * Robolectric tests that drive the demand form against the local test backend, then check both
 * what the screens show and what the backend's Store recorded. setUp starts the server and signs
 * in, so every test acts as one user. The shared ScreenFlow opens screens and follows the ones
 * they start. Helpers seed backend state directly through TestBackend.call (saveAddress,
 * postDemand) and read it back with onlyDemand, which holds the Store's lock while scanning.
 * Because the screens fill in from asynchronous answers, each step waits with until before it
 * asserts.
 */
package com.brisavik.sgay.model.demand.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.sheet;
import static com.brisavik.sgay.ScreenFlow.tap;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.toast;
import static com.brisavik.sgay.ScreenFlow.type;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.JsonObject;
import com.sgay.weight.weight.wheel2.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Json;
import server.Store;

/** Post, edit and cancel a demand (hiring a nanny). */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {

    /**
     * Shared by every step of one test; tearDown closes it, so screens opened by one test do not
     * carry into the next.
     */
    private final ScreenFlow flow = new ScreenFlow();
    /**
     * Set in setUp. Its phone number is what the form must prefill, and its id is how onlyDemand
     * picks this user's demands out of the Store.
     */
    private LoginUserInfo user;

    @Before
    public void setUp() {
        // The backend is brought up before signIn, whose user and JWT every helper below sends.
        TestBackend.server();
        user = TestBackend.signIn();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void postANannyDemandThenFindItUnderMyDemands() {
        // One saved address with a house area of 90. It shows later as "(90平方米)" and is submitted
        // as houseArea "90".
        saveAddress("330212", "浙江省宁波市鄞州区", "1号楼201室");
        // Add mode with an empty shopId, demandId and categoryId, which is why the title reads
        // 添加需求 and no fields are preset except the phone.
        DemandAddOrEditActivity form = flow.open(consult());
        assertEquals("添加需求", text(form, R.id.tv_title));
        // The phone field is filled after an answer arrives, so the test waits for it to equal the
        // signed-in user's number.
        until(() -> text(form, R.id.et_phone).equals(user.getUserInfo().getPhoneNumber()));
        // the demand types come in an answer of their own; the type sheet opens only once it is in
        TestBackend.waitForAnswers();

        click(form, R.id.ll_demand);
        // The two-wheel type picker appears as a bottom sheet. assertSideBySide lays it out before
        // measuring it.
        View wheels = sheet(form, "BottomDoubleWheelNeedFragment");
        assertSideBySide(wheels);
        ((WheelPicker) wheels.findViewById(R.id.wheel1)).setSelectedItemPosition(2);
        ((WheelPicker) wheels.findViewById(R.id.wheel2)).setSelectedItemPosition(0);
        tap(wheels.findViewById(R.id.tv_commit));
        // Wheel1 at position 2 and wheel2 at position 0 give 住家保姆, which the backend later stores
        // as categoryCode "301".
        assertEquals("住家保姆", text(form, R.id.tv_demand));

        click(form, R.id.ll_address);
        // Picking an address opens a separate list screen. Tapping its only row returns to the
        // form with area, detail and house area joined: "浙江省宁波市鄞州区" + "1号楼201室" + "(90平方米)".
        ServiceAddressActivity addresses = flow.next(form, ServiceAddressActivity.class);
        RecyclerView rv = addresses.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0));
        assertEquals("浙江省宁波市鄞州区1号楼201室(90平方米)", text(form, R.id.tv_address));

        click(form, R.id.ll_time);
        // Confirming the date dialog without moving it keeps today with the time part 不限. That is
        // submitted as today plus " 00:00:00".
        ScreenFlow.clickText(ShadowDialog.getLatestDialog(), "确认");
        // Locale.ROOT keeps the expected date in ASCII digits, whatever the default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals(today + " 不限", text(form, R.id.tv_time));

        type(form, R.id.et_name, "王女士");
        // Without a layout pass every width is 0, and assertLabelsFit would fail on the grids
        // below.
        ScreenFlow.layOut(form.findViewById(android.R.id.content));
        assertLabelsFit(form.findViewById(R.id.rv_aunt_requirement));
        assertLabelsFit(form.findViewById(R.id.rv_family_requirement));
        RecyclerView family = form.findViewById(R.id.rv_family_requirement);
        // findText returns the label itself; the tap goes to its parent, the tappable grid cell,
        // which reveals the family-size field.
        tap((View) ScreenFlow.findText(family, "家庭人口").getParent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_home_amount).getVisibility());
        type(form, R.id.et_home_amount, "4");
        type(form, R.id.et_budget_amount, "6000");

        click(form, R.id.ll_service_duration);
        View duration = sheet(form, "BottomDoubleWheelServiceTimeFragment");
        assertSideBySide(duration);
        ((WheelPicker) duration.findViewById(R.id.wheel2)).setSelectedItemPosition(3);
        tap(duration.findViewById(R.id.tv_commit));
        assertEquals("1 月", text(form, R.id.tv_service_duration));
        type(form, R.id.et_memo, "需要会做饭");

        // The second bottom button submits. The form finishes and the success screen is the next
        // one started.
        click(form, R.id.tv_buttom_second);
        until(form::isFinishing);
        OrderDemandSuccessActivity done = flow.next(form, OrderDemandSuccessActivity.class);
        assertEquals("提交成功", text(done, R.id.tv_title));

        // Fails if this user has more than one demand, and is null if the submission stored none.
        Store.Demand d = onlyDemand();
        // The intent's shopId was empty, so "s1" comes from the backend's side of the submission,
        // not from the form's extras.
        assertEquals("s1", d.shopId);
        // Status 0 is what the list shows as 待跟进 further down.
        assertEquals(0, d.followStatus);
        assertEquals("301", Json.str(d.info, "categoryCode"));
        assertEquals("王女士", Json.str(d.info, "name"));
        assertEquals("女", Json.str(d.info, "gender"));
        assertEquals(today + " 00:00:00", Json.str(d.info, "serviceTime"));
        assertEquals("6000", Json.str(d.info, "salaryRangeStart"));
        assertEquals("1", Json.str(d.info, "serviceDuration"));
        assertEquals("3", Json.str(d.info, "serviceDurationUnit"));
        assertEquals("4", Json.str(d.info, "familyMemberCount"));
        assertEquals("90", Json.str(d.info, "houseArea"));
        assertEquals("需要会做饭", Json.str(d.info, "remark"));

        // Goes through the home screen's mine tab to reach the demand list, the way a user would.
        HomeActivity home = flow.mineTab();
        click(home, R.id.ll_my_need);
        MyDemandActivity mine = flow.next(home, MyDemandActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        until(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("住家保姆", text(item, R.id.tv_title));
        assertEquals("三个阿姨家政(鄞州店)", text(item, R.id.tv_shopName));
        assertEquals("待跟进", text(item, R.id.tv_followStatus));
        // The list shows only the date part of serviceTime, in parentheses.
        assertEquals("(" + today + ")", text(item, R.id.tv_time));
    }

    @Test
    public void editThenCancelADemandFromMyDemands() {
        // Seeded straight through the backend with serviceTime 2030-05-01 09:30:00 and a duration
        // of 2 with unit 4. The detail screen must render that as "2 年".
        String id = postDemand("330212");
        MyDemandActivity mine = flow.open(MyDemandActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        until(() -> list.getAdapter().getItemCount() == 1);

        // Tapping the row body opens the form in detail mode, titled 需求详情.
        ScreenFlow.clickIn(row(list, 0), R.id.rl_content);
        DemandAddOrEditActivity detail = flow.next(mine, DemandAddOrEditActivity.class);
        assertEquals("需求详情", text(detail, R.id.tv_title));
        // Detail fields load asynchronously. The category shows as parent and child joined by "-".
        until(() -> text(detail, R.id.tv_demand).equals("保姆月嫂-住家保姆"));
        assertEquals("浙江省宁波市鄞州区3号楼(120平方米)", text(detail, R.id.tv_address));
        // Seconds are dropped for display; on save they come back as ":00".
        assertEquals("2030-05-01 09:30", text(detail, R.id.tv_time));
        assertEquals("2 年", text(detail, R.id.tv_service_duration));
        // Only the budget changes. The checks below confirm that categoryCode and serviceTime
        // survive the update unchanged.
        type(detail, R.id.et_budget_amount, "6500");
        click(detail, R.id.tv_buttom_second);
        until(detail::isFinishing);
        assertEquals("更新需求成功", toast());
        Store.Demand d = onlyDemand();
        assertEquals("6500", Json.str(d.info, "salaryRangeStart"));
        assertEquals("301", Json.str(d.info, "categoryCode"));
        assertEquals("2030-05-01 09:30:00", Json.str(d.info, "serviceTime"));

        // Returning from the detail screen reloads the list, so the test waits for the row again
        // before tapping it.
        until(() -> list.getAdapter().getItemCount() == 1);
        ScreenFlow.clickIn(row(list, 0), R.id.rl_content);
        DemandAddOrEditActivity again = flow.next(mine, DemandAddOrEditActivity.class);
        // Reopened, the budget reads "6500.0", the stored number rendered as a decimal, not the
        // "6500" that was typed.
        until(() -> text(again, R.id.et_budget_amount).equals("6500.0"));
        // The first bottom button cancels the demand; ScreenFlow.confirm accepts the dialog that
        // follows.
        click(again, R.id.tv_buttom_first);
        ScreenFlow.confirm();
        until(again::isFinishing);
        assertEquals("取消需求成功", toast());
        // Cancelling sets followStatus to 4, which the list shows as 已取消.
        assertEquals(4, onlyDemand().followStatus);
        until(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_followStatus).equals("已取消"));

        ScreenFlow.clickIn(row(list, 0), R.id.rl_content);
        DemandAddOrEditActivity cancelled = flow.next(mine, DemandAddOrEditActivity.class);
        // A cancelled demand opens with its bottom buttons hidden, so it can be neither edited nor
        // cancelled again.
        until(() -> cancelled.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        // d is the Store record read before the cancel. Its id matches the one postDemand
        // returned, so the edit and the cancel both acted on that same demand.
        assertEquals(id, d.id);
    }

    @Test
    public void callingTheShopTeachersOfADemand() {
        // Two demands in different areas. The list puts the newest, 440305, in row 0.
        postDemand("330212");
        postDemand("440305");
        MyDemandActivity mine = flow.open(MyDemandActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        until(() -> list.getAdapter().getItemCount() == 2);

        // the newest: no shop serves its city, so there is no one to call
        ScreenFlow.clickIn(row(list, 0), R.id.icon_call);
        assertEquals("暂无联系人", toast());

        // Row 1 is the 330212 demand, whose shop's teachers are offered in a single wheel as
        // "name:phone".
        ScreenFlow.clickIn(row(list, 1), R.id.icon_call);
        View teachers = sheet(mine, "BottomSingleChooseDialogFragment");
        WheelPicker wheel = teachers.findViewById(R.id.wheel);
        assertEquals("王老师:13800000001", wheel.getData().get(0));
        assertEquals("李老师:13800000002", wheel.getData().get(1));
        // Choosing position 1 dials the second number. The dialer gets ACTION_DIAL with a tel:
        // URI, so nothing is called outright.
        wheel.setSelectedItemPosition(1);
        tap(teachers.findViewById(R.id.tv_commit));
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void theFormAsksForEachRequiredFieldInTurn() {
        DemandAddOrEditActivity form = flow.open(consult());
        until(() -> text(form, R.id.et_phone).length() > 0);
        TestBackend.waitForAnswers(); // the demand types, which the type sheet needs
        // In add mode the first bottom button, cancel, is not shown.
        assertEquals(View.GONE, form.findViewById(R.id.tv_buttom_first).getVisibility());
        click(form, R.id.tv_buttom_second);
        assertEquals("请选择服务需求", toast());
        click(form, R.id.ll_demand);
        View wheels = sheet(form, "BottomDoubleWheelNeedFragment");
        // Committing without moving the wheels takes the first entry of each, 日常保洁.
        tap(wheels.findViewById(R.id.tv_commit));
        assertEquals("日常保洁", text(form, R.id.tv_demand));
        click(form, R.id.tv_buttom_second);
        assertEquals("请选择服务地址", toast());
        assertFalse(form.isFinishing());
        // Under the Store's lock, the test confirms that neither refused submission reached the
        // backend as a demand for this user.
        synchronized (TestBackend.store()) {
            for (Store.Demand d : TestBackend.store().demands.values()) {
                assertFalse(d.userId.equals(user.getUserId()));
            }
        }
    }

    @Test
    public void aDemandTheShopHasFinishedCanBeNeitherCancelledNorChanged() {
        String id = postDemand("330212");
        MyDemandActivity mine = flow.open(MyDemandActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv);
        until(() -> list.getAdapter().getItemCount() == 1);
        ScreenFlow.clickIn(row(list, 0), R.id.rl_content);
        DemandAddOrEditActivity detail = flow.next(mine, DemandAddOrEditActivity.class);
        until(() -> text(detail, R.id.tv_demand).length() > 0);
        // the shop closes the demand while the customer looks at it
        synchronized (TestBackend.store()) {
            // Set directly under the Store's lock to stand for the shop finishing the demand while
            // the detail screen is open.
            TestBackend.store().demands.get(id).followStatus = 3;
        }
        // Both cancel and save are tried. Neither may change the record: the status stays 3, the
        // budget stays 6000, and the screen stays open.
        click(detail, R.id.tv_buttom_first);
        ScreenFlow.confirm();
        click(detail, R.id.tv_buttom_second);
        assertFalse(detail.isFinishing());
        assertEquals(3, onlyDemand().followStatus);
        assertEquals("6000", Json.str(onlyDemand().info, "salaryRangeStart"));

        // Opened by demandId in non-add mode, a demand with status 3 shows without its bottom bar.
        DemandAddOrEditActivity reopened = flow.open(new Intent(RuntimeEnvironment.getApplication(),
                DemandAddOrEditActivity.class).putExtra("isAddDemand", false).putExtra("demandId", id));
        until(() -> reopened.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
    }

    /** The sheet's two wheels stand side by side, each with room. */
    private static void assertSideBySide(View sheet) {
        // The sheet must be laid out first; otherwise getWidth and getLeft are 0 and the check
        // proves nothing.
        ScreenFlow.layOut(sheet);
        View first = sheet.findViewById(R.id.wheel1);
        // Wheel2 starting at or right of wheel1's right edge means the two do not overlap.
        assertTrue(first.getWidth() > 0 && sheet.findViewById(R.id.wheel2).getLeft() >= first.getRight());
    }

    /** Each button of the grid has the width of its label (a Chinese character is about the text size wide). */
    private static void assertLabelsFit(RecyclerView grid) {
        // Guards against an empty grid, where the loop below would pass without checking anything.
        assertTrue(grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tv_append);
            // Total paddings include compound drawables. Example: a width of 120 with paddings of
            // 10 and 10 leaves 100, and a 4-character label at text size 24 needs 96, so it fits.
            int room = label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight();
            assertTrue(label.getText() + " fits", room >= label.getTextSize() * label.length());
        }
    }

    /** The intent of the home page's "立即咨询" on a nanny package. */
    private static Intent consult() {
        // Every id extra is an empty string, which puts the form in add mode with no preset shop
        // or category.
        return new Intent(RuntimeEnvironment.getApplication(), DemandAddOrEditActivity.class)
                .putExtra("isAddDemand", true).putExtra("shopId", "").putExtra("demandId", "")
                .putExtra("categoryId", "");
    }

    /**
     * Saved through the backend's address endpoint as the user's default, with a house area of 90,
     * using the user's JWT.
     */
    private void saveAddress(String areaId, String area, String detail) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", user.getUserId());
        a.addProperty("address", area);
        a.addProperty("detail", detail);
        a.addProperty("areaId", areaId);
        a.addProperty("houseArea", 90);
        a.addProperty("isDefault", 1);
        TestBackend.call("shop-toolkit/user/address", a, user.getJwt().getToken());
    }

    /** A demand posted earlier (as the form sends it); returns its id. */
    private String postDemand(String areaId) {
        // Mirrors the form's own submission. The salary start and end are both 6000, and the empty
        // remark is sent as "".
        JsonObject b = new JsonObject();
        b.addProperty("categoryCode", "301");
        b.addProperty("categoryName", "住家保姆");
        b.addProperty("areaValue", "浙江省宁波市鄞州区");
        b.addProperty("areaId", areaId);
        b.addProperty("address", "3号楼");
        b.addProperty("houseArea", 120);
        b.addProperty("serviceTime", "2030-05-01 09:30:00");
        b.addProperty("name", "王女士");
        b.addProperty("gender", "女");
        b.addProperty("mobile", user.getUserInfo().getPhoneNumber());
        b.addProperty("salaryRangeStart", 6000);
        b.addProperty("salaryRangeEnd", 6000);
        b.addProperty("serviceDuration", 2);
        b.addProperty("serviceDurationUnit", 4);
        b.addProperty("remark", "");
        b.addProperty("wxUserId", user.getUserId());
        JsonObject answer = TestBackend.call("customer/oldIntention/page/addIntentionMicroprogramV3", b,
                user.getJwt().getToken());
        // The new demand's id comes back under data.shopMemberIntentionId.
        return answer.getAsJsonObject("data").get("shopMemberIntentionId").getAsString();
    }

    /**
     * Scans every demand under the Store's lock. A second match for the user fails the assertNull;
     * no match returns null.
     */
    private Store.Demand onlyDemand() {
        Store s = TestBackend.store();
        Store.Demand found = null;
        synchronized (s) {
            for (Store.Demand d : s.demands.values()) {
                if (d.userId.equals(user.getUserId())) {
                    assertNull("one demand only", found);
                    found = d;
                }
            }
        }
        return found;
    }
}
