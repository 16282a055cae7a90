/*
 * Opens the image viewer with three image addresses, a selected index and an edit flag, all passed
 * as extras. It checks the "position/total" title after opening and again after a deletion. A
 * second case checks view-only mode and the pager dialog, whose counter starts from the address it
 * is given.
 */
package com.brisavik.sgay.model.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.common.dialog.ShowImagesViewPagerDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Viewing picked images, deleting one, and the view-only viewers. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewMoreUpdateActivityTest {

    /**
     * An ArrayList because putStringArrayListExtra requires one; both tests use the same three
     * addresses.
     */
    private final ArrayList<String> images = new ArrayList<>(Arrays.asList(
            "https://static.example/a.jpg", "https://static.example/b.jpg", "https://static.example/c.jpg"));

    @Before
    public void setUp() {
        TestBackend.server();
    }

    /**
     * selected is zero-based, so index 1 opens on the second image and the title reads 2/3;
     * isUpdate decides whether the delete button is offered.
     */
    private static Intent open(ArrayList<String> urls, int selected, boolean isUpdate) {
        return new Intent(ApplicationProvider.getApplicationContext(), ImageViewMoreUpdateActivity.class)
                .putStringArrayListExtra(ImageViewMoreUpdateActivity.IMAGE_VALUE, urls)
                .putExtra(ImageViewMoreUpdateActivity.IMAGE_SELECTED, selected)
                .putExtra(ImageViewMoreUpdateActivity.IMAGE_IS_UPDATE, isUpdate);
    }

    @Test
    public void deletingTheShownImageLeavesTheOthers() {
        ActivityController<ImageViewMoreUpdateActivity> viewer =
                Robolectric.buildActivity(ImageViewMoreUpdateActivity.class, open(images, 1, true)).setup();
        ImageViewMoreUpdateActivity activity = viewer.get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("2/3", title.getText().toString());

        // The right-hand button asks for confirmation in a dialog, and confirming deletes the
        // image being shown.
        activity.findViewById(R.id.rl_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.sgay.weight.R.id.weight_tv_confirm).performClick();
        // Gives the deletion time to reach the pager and the title: removing the second of three
        // images leaves two, with the second position still shown.
        TestClock.pass(200);
        assertEquals("2/2", title.getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        viewer.pause().stop().destroy();
    }

    @Test
    public void viewOnlyViewersOfferNoDeleteAndCountFromTheTappedImage() {
        ActivityController<ImageViewMoreUpdateActivity> viewer =
                Robolectric.buildActivity(ImageViewMoreUpdateActivity.class, open(images, 0, false)).setup();
        // In view-only mode the delete button is invisible but still takes up its space.
        assertEquals(View.INVISIBLE, viewer.get().findViewById(R.id.rl_right).getVisibility());
        assertEquals("1/3", ((TextView) viewer.get().findViewById(R.id.tv_title)).getText().toString());

        // The dialog is given the third address as its current one, so its counter reads 3/3.
        ShowImagesViewPagerDialog gallery = new ShowImagesViewPagerDialog(viewer.get(), images.get(2), new ArrayList<>(images));
        gallery.show();
        assertEquals("3/3", ((TextView) gallery.findViewById(R.id.tv_nums)).getText().toString());
        gallery.findViewById(R.id.iv_close).performClick();
        assertTrue(!gallery.isShowing());
        viewer.pause().stop().destroy();
    }
}
