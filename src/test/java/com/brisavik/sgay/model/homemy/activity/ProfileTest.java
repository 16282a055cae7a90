/*
 * Checks the two profile editors reached from the mine tab. Each test opens an editor, fills and
 * submits it, then compares the screen with the server store. Setup signs in, builds the home
 * activity, switches to the mine tab and keeps that tab fragment's view, whose header later shows
 * the saved name. Each test destroys its editor and the home activity at its end.
 */
package com.brisavik.sgay.model.homemy.activity;

import static com.brisavik.sgay.AccountTesting.dialogShowing;
import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.idle;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.tapItem;
import static com.brisavik.sgay.AccountTesting.text;
import static com.brisavik.sgay.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.ScreenFlow;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Edit the profile and the personal info, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private LoginUserInfo user;
    private ActivityController<HomeActivity> home;
    private View mine;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tab is tapped.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get(), R.id.act_main_tab_my);
        idle(100);
        // The mine tab is the fragment added under HomeActivity.SELF; its view holds the header
        // name and the entry rows.
        mine = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.SELF).requireView();
    }

    /** A picture in the album. */
    private File photo() throws IOException {
        // Writes a 40 by 30 PNG into the cache, so the picker result can point at a real file.
        File file = new File(home.get().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the server's record of the signed-in user, read without taking the store lock.
     */
    private Store.User account() {
        return TestBackend.store().users.get(user.getUserId());
    }

    @Test
    public void profileEditKeepsNameGenderNicknameAvatarAndArea() throws IOException {
        TextView name = mine.findViewById(R.id.tv_name);
        // With no real name yet, the header shows the prompt text; waiting for it means the
        // profile has loaded.
        TestBackend.waitFor(() -> "请填写姓名".contentEquals(name.getText()));
        tap(mine, R.id.ll_header);
        ActivityController<CustomerInfoEditActivity> edit = follow(home.get(), CustomerInfoEditActivity.class);
        TestBackend.waitFor(() -> user.getUserInfo().getPhoneNumber().equals(text(edit.get(), R.id.et_mobile)));
        assertEquals(account().nickName, text(edit.get(), R.id.et_nickname));

        // Validation runs in order: a missing name is reported first, and only once a name is
        // typed does the missing gender appear.
        tap(edit.get(), "提交");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(edit.get(), "请输入姓名", "张三");
        tap(edit.get(), "提交");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        // The woman option is stored as gender 2, which is checked below.
        tap(edit.get(), R.id.fl_woman);
        type(edit.get(), "请输入昵称", "小张");
        // the avatar: the first tap fetches the upload token, a tap once it is there opens the picker
        tap(edit.get(), R.id.ll_customer_head);
        TestBackend.waitFor(() -> {
            // The avatar row is retapped on each poll until the picker dialog shows, because
            // earlier taps may land before the upload token arrives.
            tap(edit.get(), R.id.ll_customer_head);
            return dialogShowing("从相册选择") != null;
        });
        tap(dialogShowing("从相册选择").getWindow().getDecorView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(edit.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answering the pick with a file URI makes the screen upload and show the photo.
        shadowOf(edit.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        TestBackend.waitFor(() -> edit.get().findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, edit.get().findViewById(R.id.iv_photo).getVisibility());
        tap(edit.get(), R.id.ll_area);
        // Confirms whatever the area picker starts on. The chosen text is read back to compare
        // with the stored province and city.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String area = text(edit.get(), R.id.tv_area);
        tap(edit.get(), "提交");
        TestBackend.waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        Store.User account = account();
        assertEquals("张三", account.realName);
        assertEquals(Integer.valueOf(2), account.gender);
        assertEquals("小张", account.nickName);
        String uploaded = TestBackend.server().baseUrl() + "upload/";
        // The avatar ends up under the server's upload path with a ZIP_ prefix. The message
        // argument shows the actual URL if it does not.
        assertTrue(account.avatarUrl, account.avatarUrl.startsWith(uploaded + "ZIP_"));
        // the profile screen and the mine tab's header load the picture from the stand-in
        String key = account.avatarUrl.substring(uploaded.length());
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.store()) {
                return TestBackend.store().uploadsServed.contains(key);
            }
        });
        // When province and city are equal, only one is shown: A and A give A, while A and B give
        // A B.
        assertEquals(area, account.province.equals(account.city) ? account.province : account.province + " " + account.city);
        assertTrue(edit.get().isFinishing());
        assertEquals("张三", name.getText().toString());
        // Besides the header, the saved name also reaches UserDataManager.
        assertEquals("张三", UserDataManager.getInstance().getUserName());
        edit.destroy();
        home.destroy();
    }

    @Test
    public void personalInfoKeepsItsSeveralFieldsAndTastes() {
        synchronized (TestBackend.store()) {
            // The name is set under the store lock before the screen opens, so the form's
            // prefilled name proves it loaded from the server.
            account().realName = "李四";
        }
        tap(mine, R.id.ll_my_info);
        ActivityController<MyInfoEditActivity> info = follow(home.get(), MyInfoEditActivity.class);
        TestBackend.waitFor(() -> "李四".equals(text(info.get(), R.id.et_name)));

        tap(info.get(), R.id.fl_man);
        type(info.get(), "请输入家庭人数", "4");
        type(info.get(), "请输入儿童信息", "一个孩子，5岁");
        type(info.get(), "请输入宠物信息", "一只猫");
        tap(info.get(), R.id.ll_eating_preferences);
        View tastes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The taste dialog is laid out by hand, so the width check on the other-taste field has
        // real sizes.
        ScreenFlow.layOut(tastes);
        assertTrue(tastes.findViewById(R.id.et_other).getWidth() > 0);
        tapItem(tastes, "偏咸");
        tapItem(tastes, "清淡");
        tap(tastes, R.id.checkbox);
        type(tastes, "其他口味", "少油");
        tap(tastes, "确定");
        // Chosen tastes are joined with an ASCII comma, and the typed other taste is appended
        // after a full-width comma; the store keeps the two parts apart.
        assertEquals("偏咸,清淡，少油", text(info.get(), R.id.tv_eating_preferences));
        tap(info.get(), "保存");
        TestBackend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Store.User account = account();
        assertEquals(Integer.valueOf(1), account.gender);
        assertEquals(Integer.valueOf(4), account.familyMemberCount);
        assertEquals("偏咸,清淡", account.cookTaste);
        assertEquals("少油", account.cookTasteOther);
        assertEquals("一个孩子，5岁", account.childDescription);
        // The elder field was never typed, so it is saved as an empty string.
        assertEquals("", account.elderDescription);
        assertEquals("一只猫", account.petDescription);
        assertTrue(info.get().isFinishing());
        info.destroy();
        home.destroy();
    }
}
