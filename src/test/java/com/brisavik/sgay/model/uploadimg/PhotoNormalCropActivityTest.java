/*
 * Writes a 500×400 PNG to the cache dir and opens the crop screen on it with tag 7 and the 5:3
 * type. It taps confirm and waits for the event posted on EventBus. The test subscribes itself
 * only around the run and unsubscribes in finally, so a failed assertion leaves no subscriber on
 * the default bus. It checks that the tag comes back, that the bytes decode to a bitmap, and that
 * the screen is finishing.
 */
package com.brisavik.sgay.model.uploadimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Cropping a picked photo to the 5:3 frame posts the cropped picture with the caller's tag. */
@RunWith(RobolectricTestRunner.class)
public class PhotoNormalCropActivityTest {

    /**
     * Set by onCropped when the event is delivered, and null until then. The wait polls on it.
     */
    private PhotoNormalCopEnvent cropped;

    @Subscribe
    public void onCropped(PhotoNormalCopEnvent event) {
        cropped = event;
    }

    @Test
    public void confirmPostsTheCroppedPictureAndCloses() throws IOException {
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "card.png");
        // Writes a real image file with javax.imageio, so the crop screen has a photo to load from
        // the path.
        ImageIO.write(new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoNormalCropActivity.class)
                .putExtra("url", photo.getAbsolutePath())
                .putExtra("tag", 7)
                .putExtra("type", PhotoNormalCropActivity.Companion.getFIX_ASPECT_RATIO_5_3());
        EventBus.getDefault().register(this);
        try {
            ActivityController<PhotoNormalCropActivity> crop = Robolectric.buildActivity(PhotoNormalCropActivity.class, intent).setup();
            crop.get().findViewById(R.id.iv_camera_result_ok).performClick();
            TestClock.waitFor(() -> cropped != null);
            assertEquals(7, cropped.getTag());
            // A non-null decode shows the posted bytes form a valid image.
            Bitmap result = BitmapFactory.decodeByteArray(cropped.getBytes(), 0, cropped.getBytes().length);
            assertNotNull(result);
            assertTrue(crop.get().isFinishing());
            crop.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
