package com.sgay.takephoto.multiplecropanim;

import android.util.Pair;

/**
 * The settings of a {@link CropNormalImageView}, gathered to be applied at once.
 */
public class CropImageViewOptions {

    public CropNormalImageView.ScaleType scaleType = CropNormalImageView.ScaleType.FIT_CENTER;

    public CropNormalImageView.CropShape cropShape = CropNormalImageView.CropShape.RECTANGLE;

    public CropNormalImageView.Guidelines guidelines = CropNormalImageView.Guidelines.ON_TOUCH;

    /** Width and height of the crop window's ratio (used when fixAspectRatio is on). */
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);

    public boolean autoZoomEnabled = true;

    public int maxZoomLevel = 4;

    public boolean fixAspectRatio;

    public boolean multitouch;

    public boolean showCropOverlay = true;

    public boolean showProgressBar = true;

    public boolean flipHorizontally;

    public boolean flipVertically;
}
