/*
 * Exercises the teacher-photo flow under Robolectric against the test backend. The photo screen
 * starts TakePhotoActivity, which starts an album pick. The test answers that pick with a
 * generated PNG and waits for TakePhotoActivity to finish. It then checks two things: the bytes
 * the server stored under the key at the end of the screen's imageUrl equal the file cached under
 * takephoto/ with that key, and the address is the server's base URL plus upload/ and the key.
 */
package com.brisavik.sgay.model.uploadimg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.Store;

/** The teacher's photo screen hands over to TakePhotoActivity, whose picture is uploaded before it comes back. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {

    @Before
    public void setUp() {
        TestBackend.server();
        TestBackend.signIn();
    }

    @Test
    public void albumPictureIsStoredAndTheTeacherPhotoShowsItsAddress() throws IOException {
        // An explicit intent with AUNT_IMAGE as the image type; setup() takes the screen through
        // create, start, postCreate, resume and visible.
        ActivityController<ImageViewSingleUpdateActivity> photo = Robolectric.buildActivity(ImageViewSingleUpdateActivity.class,
                new Intent(Intent.ACTION_VIEW).setClassName("com.brisavik.sgay", ImageViewSingleUpdateActivity.class.getName())
                        .putExtra(ImageViewSingleUpdateActivity.IMAGE_TYPE, ImageViewSingleUpdateActivity.AUNT_IMAGE)).setup();
        ImageViewSingleUpdateActivity screen = photo.get();
        // the change button works once the upload token has come
        TestClock.waitFor(() -> {
            // Clicks again on each poll until a started activity is queued; peek leaves it in the
            // queue for getNextStartedActivity below.
            screen.findViewById(R.id.rl_right).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent take = shadowOf(screen).getNextStartedActivity();
        // TakePhotoActivity is built from the very intent the screen sent, so it sees the same
        // extras.
        ActivityController<TakePhotoActivity> taking = Robolectric.buildActivity(TakePhotoActivity.class, take).setup();
        taking.get().findViewById(R.id.tv_local_photo).performClick();
        // Keeping the for-result intent lets receiveResult below deliver to the request that was
        // actually made.
        Intent pick = shadowOf(taking.get()).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), "teacher.png");
        // A new TYPE_INT_RGB image is all black; it is written as PNG and its file URI becomes the
        // pick's result data.
        ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(taking.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The field and the store are read only after TakePhotoActivity has finished itself.
        TestClock.waitFor(taking.get()::isFinishing);
        String shown = (String) field(screen, "imageUrl");
        // The key is the text after the last slash, so an imageUrl ending in upload/abc.png gives
        // abc.png.
        String key = shown.substring(shown.lastIndexOf('/') + 1);
        Store store = TestBackend.store();
        // Reads uploads under the store's monitor, so the read is ordered with any writer that
        // locks the same object.
        synchronized (store) {
            assertArrayEquals(Files.readAllBytes(new File(screen.getCacheDir(), "takephoto/" + key).toPath()),
                    store.uploads.get(key));
        }
        assertEquals(shown, TestBackend.server().baseUrl() + "upload/" + key);
        // Tears down both activities, picker first, so none outlives this test.
        taking.pause().stop().destroy();
        photo.pause().stop().destroy();
    }

    /**
     * Looks only at fields declared on the owner's own class, not inherited ones, of any
     * visibility; a missing or inaccessible field becomes an IllegalStateException that fails the
     * test.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
