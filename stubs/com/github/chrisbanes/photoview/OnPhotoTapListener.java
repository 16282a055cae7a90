// Stand-in for PhotoView's OnPhotoTapListener (not served by any registry): x and y are the tap's
// place in the photo, each from 0 to 1.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
