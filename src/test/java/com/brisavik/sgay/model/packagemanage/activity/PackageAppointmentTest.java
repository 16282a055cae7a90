/*
 * Drives the booking screen of a bought package against the test backend. setUp signs in, buys
 * package 1 and saves one default service address, so each test starts with an unused service and
 * exactly one address row. openBooking goes from the package detail to the booking screen and
 * waits in holidaysKnown until the screen has its holiday range. Each test then checks what was
 * saved by reading the backend's Store under its lock through appointments(). tearDown closes the
 * screens and clears any holiday range a test set.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.Store;

/** Booking a service of a paid package, editing and cancelling the booking; the holiday blackout. */
@RunWith(RobolectricTestRunner.class)
public class PackageAppointmentTest {

    private LoginUserInfo user;
    /**
     * The bought package; its id is what the screens receive as customerPackageId, and its orderNo
     * is used to read usedTimes back.
     */
    private Store.PackageOrder order;

    @Before
    public void setUp() {
        // The backend must be up before signIn, and the user must be signed in before the purchase
        // and the address call, which both use the user's token.
        TestBackend.server();
        user = TestBackend.signIn();
        order = CustomerPackageTest.buyWithPoints(user, "1", 1, 336.0);
        JsonObject address = new JsonObject();
        address.addProperty("userId", user.getUserId());
        address.addProperty("address", "浙江省宁波市鄞州区天童南路");
        address.addProperty("detail", "8号楼1201");
        address.addProperty("areaId", "330212");
        address.addProperty("houseArea", 90);
        address.addProperty("isDefault", 1);
        // The address screen later waits for exactly one row, and the booking screen shows this
        // detail with houseArea as "8号楼1201(90平方米)".
        TestBackend.call("shop-toolkit/user/address", address, user.getJwt().getToken());
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        // The second test sets springFestival, so the blackout is reset here under the same lock
        // the tests use to write it.
        Store store = TestBackend.store();
        synchronized (store) {
            store.springFestival = null;
        }
    }

    private PackageAppointmentAddEditActivity openBooking() {
        CustomerPackageDetailActivity detail = Screens.open(CustomerPackageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerPackageDetailActivity.class)
                        .putExtra("packageId", "1").putExtra("customerPackageId", order.id));
        // The booking button is clicked only once its text has loaded, and the activity it starts
        // is then opened through Screens.follow.
        Screens.waitText(detail, R.id.tv_buttom_second, "立即预约");
        Screens.click(detail, R.id.tv_buttom_second);
        return holidaysKnown(Screens.follow(PackageAppointmentAddEditActivity.class));
    }

    /** Waits for the screen's answer of the holiday range, which its booking button checks the time against. */
    private static PackageAppointmentAddEditActivity holidaysKnown(PackageAppointmentAddEditActivity screen) {
        // A non-null startDate is the sign that the holiday range has arrived. A missing field
        // fails at once with IllegalStateException instead of waiting out the timeout.
        TestBackend.waitFor(() -> {
            try {
                Field start = PackageAppointmentAddEditActivity.class.getDeclaredField("startDate");
                start.setAccessible(true);
                return start.get(screen) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return screen;
    }

    /** Picks the first day the picker offers, at the given time. */
    private static void pickTime(PackageAppointmentAddEditActivity booking, String slot) {
        // Only the last wheel is set, so the day wheels keep their first offered value. The slot
        // must be one of that wheel's displayed values for indexOf to find it.
        Screens.click(booking, R.id.ll_appointment_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        NumberPicker slots = wheels.get(wheels.size() - 1);
        slots.setValue(java.util.Arrays.asList(slots.getDisplayedValues()).indexOf(slot));
        Screens.clickInDialog("确认");
    }

    /**
     * Depth-first in child order, so pickers appear in layout order and the time wheel comes last;
     * it does not descend into a NumberPicker's own children.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * For example, day(1) gives tomorrow's date as "yyyy-MM-dd". Locale.ROOT keeps the digits the
     * same whatever the default locale, which matches the date part of the server's serviceTime.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /**
     * Other users' or orders' appointments are skipped. The copy is built inside the lock so
     * callers can use it without holding the store.
     */
    private List<Store.Appointment> appointments() {
        Store store = TestBackend.store();
        synchronized (store) {
            List<Store.Appointment> out = new ArrayList<>();
            for (Store.Appointment a : store.appointments.values()) {
                if (a.customerPackageId.equals(order.id)) {
                    out.add(a);
                }
            }
            return out;
        }
    }

    @Test
    public void bookWithAServiceAddressThenEditAndCancelIt() {
        PackageAppointmentAddEditActivity booking = openBooking();
        assertEquals("日常保洁 2小时×4次", Screens.text(booking, R.id.tv_package_name));
        ((EditText) booking.findViewById(R.id.et_name)).setText("张三");
        ((EditText) booking.findViewById(R.id.et_mobile)).setText("13900000000");
        // This gender choice is what the stored record later shows as contactGender 1.
        Screens.click(booking, R.id.fl_man);
        Screens.click(booking, R.id.rl_select_address);
        ServiceAddressActivity addresses = Screens.follow(ServiceAddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.rv);
        // Waits for the single address saved in setUp before tapping it; tapping returns to the
        // booking screen with that address.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Screens.tap(rows.getChildAt(0));
        assertEquals("8号楼1201(90平方米)", Screens.text(booking, R.id.tv_address_detail));
        pickTime(booking, "09:00");
        // the first day offered is the package's advance-booking day (1 day ahead)
        assertEquals(day(1) + " 09:00", Screens.text(booking, R.id.tv_appointment_time));
        ((EditText) booking.findViewById(R.id.et_memo)).setText("请带上吸尘器");
        assertTrue(booking.findViewById(R.id.tv_appoint).isEnabled());
        Screens.click(booking, R.id.tv_appoint);
        Screens.waitToast("添加预约服务成功");
        // The screen's "09:00" is stored with seconds added, as "yyyy-MM-dd 09:00:00".
        List<Store.Appointment> booked = appointments();
        assertEquals(1, booked.size());
        Store.Appointment a = booked.get(0);
        assertEquals(day(1) + " 09:00:00", a.serviceTime);
        assertEquals("张三", a.contactName);
        assertEquals(Integer.valueOf(1), a.contactGender);
        assertEquals("浙江省宁波市鄞州区天童南路", a.serviceAddress);
        // Booking uses up one service of the order; the cancel below brings usedTimes back to 0.
        assertEquals(1, CustomerPackageTest.order(order.orderNo).usedTimes);

        PackageAppointmentListActivity list = Screens.open(PackageAppointmentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageAppointmentListActivity.class)
                        .putExtra("customerPackageId", order.id));
        RecyclerView records = list.findViewById(R.id.rv);
        TestBackend.waitFor(() -> records.getAdapter().getItemCount() == 1);
        // A new booking is listed with the application status label.
        assertNotNull(Screens.find(records.getChildAt(0), "预约申请"));
        Screens.tap(records.getChildAt(0).findViewById(R.id.tv_edit));
        // Edit opens the same add/edit screen, which again needs the holiday range before its
        // button may be pressed.
        PackageAppointmentAddEditActivity edit = holidaysKnown(Screens.follow(PackageAppointmentAddEditActivity.class));
        // The memo is filled in from the saved record, so waiting on it shows the record has
        // loaded.
        Screens.waitText(edit, R.id.et_memo, "请带上吸尘器");
        assertEquals(day(1) + " 09:00", Screens.text(edit, R.id.tv_appointment_time));
        ((EditText) edit.findViewById(R.id.et_memo)).setText("下午也可以");
        Screens.click(edit, R.id.tv_appoint);
        Screens.waitToast("更新预约服务成功");
        assertEquals("下午也可以", appointments().get(0).remark);
        // the list reloads after the edit; its answer must be in before the cancel's own reload
        TestBackend.waitFor(() -> Screens.find(records.getChildAt(0), "下午也可以") != null);

        Screens.tap(records.getChildAt(0).findViewById(R.id.tv_cancel));
        Screens.clickInDialog("确定");
        Screens.waitToast("撤销成功");
        // Cancelling keeps the record and only changes its status, which is why appointments()
        // still has one entry.
        assertEquals("APPOINT_CANCEL", appointments().get(0).status);
        assertEquals(0, CustomerPackageTest.order(order.orderNo).usedTimes);
        TestBackend.waitFor(() -> Screens.find(records.getChildAt(0), "预约撤销") != null);
        // A cancelled record offers neither edit nor cancel.
        assertFalse(records.getChildAt(0).findViewById(R.id.tv_edit).isShown());
        assertFalse(records.getChildAt(0).findViewById(R.id.tv_cancel).isShown());
    }

    @Test
    public void wrongPhoneHolidayBlackoutAndUsedUpPackage() {
        Store store = TestBackend.store();
        synchronized (store) {
            // The blackout runs from today to ten days ahead, so it covers tomorrow, the first day
            // the picker offers.
            store.springFestival = day(0) + "," + day(10);
        }
        PackageAppointmentAddEditActivity booking = openBooking();
        ((EditText) booking.findViewById(R.id.et_name)).setText("张三");
        ((EditText) booking.findViewById(R.id.et_mobile)).setText("1234");
        Screens.click(booking, R.id.rl_select_address);
        ServiceAddressActivity addresses = Screens.follow(ServiceAddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.rv);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Screens.tap(rows.getChildAt(0));
        pickTime(booking, "不限");
        assertEquals(day(1) + " 不限", Screens.text(booking, R.id.tv_appointment_time));
        // With the phone "1234" the phone check answers first, before the holiday range is looked
        // at.
        Screens.click(booking, R.id.tv_appoint);
        Screens.waitToast("请输入正确的手机号码");
        ((EditText) booking.findViewById(R.id.et_mobile)).setText("13900000000");
        Screens.click(booking, R.id.tv_appoint);
        // The toast repeats the stored range string verbatim, comma included.
        Screens.waitToast("新年期间" + day(0) + "," + day(10) + "普通套餐不可预约。");
        assertEquals(0, appointments().size());

        // the one service bought is booked (as the booking screen sends it): no more bookings
        synchronized (store) {
            // The blackout is lifted so that the direct booking below is accepted.
            store.springFestival = null;
        }
        // Books the package's only service straight through the endpoint, with the request shape
        // the booking screen uses.
        JsonObject customer = new JsonObject();
        customer.addProperty("contactName", "张三");
        customer.addProperty("contactPhone", "13900000000");
        customer.addProperty("serviceTime", day(2) + " 00:00:00");
        customer.addProperty("userId", user.getUserId());
        JsonObject address = new JsonObject();
        address.addProperty("serviceAddress", "浙江省宁波市鄞州区天童南路");
        JsonObject req = new JsonObject();
        req.addProperty("userPackagesId", order.id);
        req.add("customerInfo", customer);
        req.add("addressInfo", address);
        TestBackend.call("packages/customerAppointmentRecord/launchAppointment", req, user.getJwt().getToken());
        CustomerPackageDetailActivity detail = Screens.open(CustomerPackageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerPackageDetailActivity.class)
                        .putExtra("packageId", "1").putExtra("customerPackageId", order.id));
        // "1/1" means one of one service used; the button is pressed only after the detail shows
        // it.
        Screens.waitText(detail, R.id.tv_times, "1/1");
        Screens.click(detail, R.id.tv_buttom_second);
        Screens.waitToast("当前套餐预约次数已用完");
    }
}
