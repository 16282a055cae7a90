/*
 * Covers the service address list and its add and edit form against the test backend. Every
 * address is added through the UI by add, which opens the form from the list, picks the current
 * area through pickCurrentArea, fills the fields, saves and returns to the list. The list
 * refreshes on return, and the store is checked through addresses. The list opens with a type
 * extra; the type 2 list hands the tapped address back over EventBus instead of opening the form.
 * Setup starts the server and signs in, and teardown closes the flow.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.ScreenFlow.click;
import static com.brisavik.sgay.ScreenFlow.clickIn;
import static com.brisavik.sgay.ScreenFlow.row;
import static com.brisavik.sgay.ScreenFlow.tap;
import static com.brisavik.sgay.ScreenFlow.text;
import static com.brisavik.sgay.ScreenFlow.toast;
import static com.brisavik.sgay.ScreenFlow.type;
import static com.brisavik.sgay.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.data.AddressInfoEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.address.activity.SelectAddressActivity;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity;
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Service addresses — list, add, edit, delete, set default, pick one for a form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAddressTest {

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
    public void addTwoAddressesFromTheMineTabThenMakeTheSecondTheDefault() {
        HomeActivity home = flow.mineTab();
        click(home, R.id.ll_my_address);
        ServiceAddressActivity list = flow.next(home, ServiceAddressActivity.class);
        // An empty list hides the bottom bar's add button and offers its own add button in its
        // first row.
        until(() -> addButton(list).getVisibility() == View.GONE);

        // The first address is saved as default with 90 square metres; the second has no area.
        add(list, "1号楼201室", "90", true);
        until(() -> addButton(list).getVisibility() == View.VISIBLE); // the list is no longer empty
        add(list, "2号楼302室", "", false);
        RecyclerView rv = list.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 2);
        // The address line joins province, city, district and detail, then adds the area in square
        // metres in full-width brackets.
        assertEquals("浙江省宁波市鄞州区1号楼201室（90平方米）", text(row(rv, 0), R.id.tv_address));
        assertTrue(row(rv, 0).findViewById(R.id.iv_default_flag).isSelected());

        // Setting row 1 as default moves it to the top as the only selected flag. The store then
        // holds isDefault 1 for that address and 0 for the other.
        clickIn(row(rv, 1), R.id.ll_set_default);
        until(() -> "修改成功".equals(toast()));
        until(() -> text(row(rv, 0), R.id.tv_address).startsWith("浙江省宁波市鄞州区2号楼302室"));
        assertTrue(row(rv, 0).findViewById(R.id.iv_default_flag).isSelected());
        assertFalse(row(rv, 1).findViewById(R.id.iv_default_flag).isSelected());
        List<Store.Address> saved = addresses();
        assertEquals(2, saved.size());
        for (Store.Address a : saved) {
            assertEquals(a.detail.equals("2号楼302室") ? 1 : 0, (int) a.isDefault);
            // Both addresses carry the area id that pickCurrentArea chose.
            assertEquals("330212", a.areaId);
        }
    }

    @Test
    public void editThenDeleteFromTheEditScreenAndFromTheList() {
        ServiceAddressActivity list = flow.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ServiceAddressActivity.class).putExtra("type", 1));
        add(list, "1号楼201室", "90", false);
        add(list, "5号楼101室", "", false);
        RecyclerView rv = list.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 2);

        // With no default set, the address added last, 5号楼101室, is row 0.
        tap(row(rv, 0));
        EditServiceAddressActivity edit = flow.next(list, EditServiceAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("5号楼101室", text(edit, R.id.et_address_details));
        type(edit, R.id.et_address_details, "5号楼102室");
        type(edit, R.id.et_house_area, "120");
        click(edit, R.id.tv_save_address);
        until(edit::isFinishing);
        // Returning to the list after the form closes makes it reload and show the edited address.
        flow.back(list);
        until(() -> text(row(rv, 0), R.id.tv_address).endsWith("5号楼102室（120平方米）"));

        tap(row(rv, 0));
        EditServiceAddressActivity again = flow.next(list, EditServiceAddressActivity.class);
        click(again, R.id.tv_delete_address);
        // Deleting from the form goes through the confirm dialog, then closes the form with a
        // toast.
        ScreenFlow.confirm();
        until(again::isFinishing);
        assertEquals("删除成功", toast());
        flow.back(list);
        until(() -> rv.getAdapter().getItemCount() == 1);

        // The last address is deleted from its row's own delete button. The list is then empty
        // again and the bottom add button hides.
        clickIn(row(rv, 0), R.id.tv_delete);
        ScreenFlow.confirm();
        until(() -> addresses().isEmpty());
        until(() -> addButton(list).getVisibility() == View.GONE);
    }

    @Test
    public void pickModeHandsTheTappedAddressBack() {
        ServiceAddressActivity manage = flow.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ServiceAddressActivity.class).putExtra("type", 1));
        add(manage, "8号楼808室", "60", false);
        Picked receiver = new Picked();
        // The subscriber is registered before the pick list opens and removed in finally, so the
        // default bus does not carry it into another test.
        EventBus.getDefault().register(receiver);
        try {
            ServiceAddressActivity pick = flow.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    ServiceAddressActivity.class).putExtra("type", 2));
            RecyclerView rv = pick.findViewById(R.id.rv);
            until(() -> rv.getAdapter().getItemCount() == 1);
            // In pick mode rows have no arrow. A tap posts the address and finishes the list right
            // away, so the checks below need no waiting.
            assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_arraw).getVisibility());
            tap(row(rv, 0));
            assertTrue(pick.isFinishing());
            assertEquals(1, receiver.picked.size());
            assertEquals("8号楼808室", receiver.picked.get(0).getDetail());
            // The entity carries the detail and the area as saved, 60 square metres.
            assertEquals(60, (int) receiver.picked.get(0).getHouseArea());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void savingNeedsAnAreaAndADetail() {
        EditServiceAddressActivity add = flow.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                EditServiceAddressActivity.class).putExtra("editType", 1));
        // editType 1 opens an empty add form, which has no delete button.
        assertEquals(View.GONE, add.findViewById(R.id.tv_delete_address).getVisibility());
        type(add, R.id.et_address_details, "1号楼");
        // Checks run area first, then detail; neither failure closes the form or writes an
        // address.
        click(add, R.id.tv_save_address);
        assertEquals("请选择服务地址", toast());
        pickCurrentArea(add);
        type(add, R.id.et_address_details, "");
        click(add, R.id.tv_save_address);
        assertEquals("请输入详细地址", toast());
        assertFalse(add.isFinishing());
        assertTrue(addresses().isEmpty());

        // the area field takes decimals; the whole square metres are kept
        type(add, R.id.et_address_details, "1号楼");
        type(add, R.id.et_house_area, "85.5");
        click(add, R.id.tv_save_address);
        until(add::isFinishing);
        // 85.5 is stored as 85.
        assertEquals(85, (int) addresses().get(0).houseArea);
    }

    /** Adds an address through the list's add button, the area picker's "current address" row and the form. */
    private void add(ServiceAddressActivity list, String detail, String houseArea, boolean makeDefault) {
        View button = addButton(list);
        // The first add on an empty list goes through the empty row's own add button; any later
        // add goes through the bottom bar.
        if (button.getVisibility() == View.VISIBLE) {
            tap(button);
        } else {
            RecyclerView rv = list.findViewById(R.id.rv);
            tap(row(rv, 0).findViewById(R.id.tv_add_address));
        }
        EditServiceAddressActivity edit = flow.next(list, EditServiceAddressActivity.class);
        assertEquals("添加地址", text(edit, R.id.tv_title));
        pickCurrentArea(edit);
        type(edit, R.id.et_address_details, detail);
        type(edit, R.id.et_house_area, houseArea);
        if (makeDefault) {
            tap(edit.findViewById(R.id.switch_default));
        }
        click(edit, R.id.tv_save_address);
        // Saving closes the form and shows a toast. flow.back then returns to the list, so the
        // next step works on it.
        until(edit::isFinishing);
        assertEquals("添加成功", toast());
        flow.back(list);
    }

    /** Receives the address a pick-mode list hands back. */
    public static class Picked {
        /**
         * Entities, in the order posted.
         */
        final List<ServiceAddressEntity> picked = new ArrayList<>();

        @Subscribe
        public void on(ServiceAddressEvent e) {
            picked.add(e.getEntity());
        }
    }

    /** The add button of the bottom bar (the empty list shows one of its own). */
    private static View addButton(ServiceAddressActivity list) {
        // The search is scoped to the bottom bar because the empty list's row holds a view with
        // the same id.
        return list.findViewById(R.id.ll_bottom_bar).findViewById(R.id.tv_add_address);
    }

    private void pickCurrentArea(EditServiceAddressActivity edit) {
        // where the phone finds itself (the location host)
        AddressInfoEntity here = new AddressInfoEntity();
        here.setProvince("浙江省");
        here.setCity("宁波市");
        here.setArea("鄞州区");
        here.setAreaId("330212");
        here.setLat(29.8125);
        here.setLng(121.5512);
        here.setAddress("浙江省宁波市鄞州区");
        here.setAddressDetail("天童南路588号");
        // The location is saved before the selector opens, so its current-address row shows this
        // place. Tapping that row closes the selector and fills the form's area with this address
        // text.
        UserDataManager.getInstance().saveWholeAddressData(here);
        click(edit, R.id.ll_address);
        SelectAddressActivity select = flow.next(edit, SelectAddressActivity.class);
        click(select, R.id.ll_cur_address);
        assertEquals("浙江省宁波市鄞州区", text(edit, R.id.tv_address));
    }

    /**
     * Copies this user's addresses out under the store lock, so callers can read them without
     * holding it.
     */
    private List<Store.Address> addresses() {
        Store s = TestBackend.store();
        List<Store.Address> out = new ArrayList<>();
        synchronized (s) {
            for (Store.Address a : s.addresses.values()) {
                if (a.userId.equals(user.getUserId())) {
                    out.add(a);
                }
            }
        }
        return out;
    }
}
