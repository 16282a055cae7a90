/*
 * Covers the avatar flow of CustomerInfoEditActivity against the test backend. pickAvatar opens
 * the photo sheet from the avatar row, checks that the album choice starts an ACTION_PICK on
 * external images, and answers it with a 160x90 PNG written to the cache dir; the app then uploads
 * it. One test saves the profile and compares the server's stored avatar address and bytes with
 * the app's compressed file. The other clears the server's upload tokens just before the pick and
 * expects a failure toast with nothing stored.
 */
package com.brisavik.sgay.model.homemy.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.view.dialog.BottomPhotoMulti2DialogFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A picture picked from the album is compressed, uploaded, becomes the avatar, and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    /**
     * Signed in before every test; its user id keys the store's user record read back below.
     */
    private LoginUserInfo user;

    @Before
    public void setUp() {
        TestBackend.server();
        user = TestBackend.signIn();
    }

    /**
     * Returns the photo sheet if it is among the activity's fragments, else null; the activity
     * must be a CustomerInfoEditActivity for the cast to hold.
     */
    private static BottomPhotoMulti2DialogFragment photoDialog(Activity activity) {
        for (Fragment f : ((CustomerInfoEditActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomPhotoMulti2DialogFragment) {
                return (BottomPhotoMulti2DialogFragment) f;
            }
        }
        return null;
    }

    /** The album's part: a picture on the device. */
    private static File picture(Activity activity) throws IOException {
        // Written into the app's own cache dir, so a file Uri to it can be handed back as the
        // album's choice.
        File file = new File(activity.getCacheDir(), "album-picture.png");
        // A new BufferedImage is all zero pixels; only the file's bytes matter to the tests.
        ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Opens the photo sheet from the avatar row, picks a picture from the album; before the pick, beforePick runs. */
    private static void pickAvatar(Activity activity, Runnable beforePick) throws IOException {
        View head = activity.findViewById(R.id.ll_customer_head);
        // the first tap asks for the upload token; a tap once it has come opens the photo sheet
        TestClock.waitFor(() -> {
            // Each attempt taps and then idles the main looper, so the click's work has run before
            // the fragments are searched.
            head.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return photoDialog(activity) != null;
        });
        // Runs after the sheet is open, and so after the upload token has come, which lets a
        // change made here act on the upload itself.
        beforePick.run();
        photoDialog(activity).requireView().findViewById(com.sgay.weight.R.id.weight_tv_album).performClick();

        // The album item must have asked for a result; its intent is checked and then answered.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The reply's data Uri points at the new picture; compressing and uploading it run later
        // on the looper, which is why callers wait after this returns.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(activity))));
    }

    @Test
    public void pickedPictureBecomesTheSavedAvatar() throws IOException {
        ActivityController<CustomerInfoEditActivity> edit = Robolectric.buildActivity(CustomerInfoEditActivity.class).setup();
        Activity activity = edit.get();
        pickAvatar(activity, () -> { });
        // iv_photo turns visible only after a successful upload; the refused-upload test sees it
        // stay GONE.
        TestClock.waitFor(() -> activity.findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.iv_photo).isShown());

        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        activity.findViewById(R.id.fl_man).performClick();
        // The screen finishes after the commit, and the wait below takes that as the sign the
        // profile was sent.
        activity.findViewById(R.id.tv_commit).performClick();
        TestClock.waitFor(activity::isFinishing);
        Store store = TestBackend.store();
        String avatar;
        synchronized (store) {
            avatar = store.users.get(user.getUserId()).avatarUrl;
            assertNotNull(avatar);
            // The avatar address is the server's base URL, then upload/, then a key starting ZIP_
            // and ending .jpg, naming the compressed file rather than the PNG that was picked.
            assertTrue(avatar, avatar.matches(TestBackend.server().baseUrl() + "upload/ZIP_.*\\.jpg"));
            assertEquals("张三", store.users.get(user.getUserId()).realName);
            // the storage stand-in holds the compressed picture under the avatar's key
            String key = avatar.substring(avatar.lastIndexOf('/') + 1);
            // The key is also the file's name under the cache's takephoto folder, so the bytes the
            // app sent are compared with the bytes the server kept.
            assertArrayEquals(Files.readAllBytes(new File(activity.getCacheDir(), "takephoto/" + key).toPath()),
                    store.uploads.get(key));
        }
        edit.pause().stop().destroy();

        // the profile keeps the stored address and, opened again, shows the avatar instead of the placeholder
        assertEquals(avatar, UserDataManager.getInstance().getUserHead());
        ActivityController<CustomerInfoEditActivity> again = Robolectric.buildActivity(CustomerInfoEditActivity.class).setup();
        TestClock.waitFor(() -> again.get().findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE);
        // ll_photo is the placeholder: GONE, with iv_photo visible, means the reopened screen
        // loaded the stored avatar.
        assertEquals(View.GONE, again.get().findViewById(R.id.ll_photo).getVisibility());
        again.pause().stop().destroy();
    }

    @Test
    public void uploadWithATokenTheServerNeverIssuedIsRefused() throws IOException {
        ActivityController<CustomerInfoEditActivity> edit = Robolectric.buildActivity(CustomerInfoEditActivity.class).setup();
        Activity activity = edit.get();
        Store store = TestBackend.store();
        // A one-slot array, because the lambda passed to pickAvatar cannot assign a local
        // variable.
        int[] stored = new int[1];
        // the token the screen holds is one the server does not know
        pickAvatar(activity, () -> {
            synchronized (store) {
                // Clearing the issued tokens makes the token the screen already holds unknown to
                // the server; the upload count taken at the same moment is the baseline for the
                // last check.
                store.uploadTokens.clear();
                stored[0] = store.uploads.size();
            }
        });
        TestClock.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_photo).getVisibility());
        // The refused upload leaves the placeholder shown and the avatar hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_photo).getVisibility());
        synchronized (store) {
            assertEquals(stored[0], store.uploads.size());
        }
        edit.pause().stop().destroy();
    }
}
