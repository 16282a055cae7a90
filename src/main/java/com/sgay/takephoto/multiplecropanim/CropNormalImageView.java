/*
 * Shows a bitmap, turned by quarter turns and optionally mirrored, fitted into the view, with a
 * crop window the user drags or resizes. The crop window is kept in unscaled coordinates of the
 * turned and flipped image. updateDisplayMatrix derives the scale and offsets that onDraw and the
 * touch code share to convert between that space and view pixels. Replacing or rotating the image,
 * or changing the fixed ratio, recentres the window through resetCropWindow, while flips keep it.
 * A crop maps the window back to bitmap pixels through toBitmap, cuts on a worker thread and posts
 * a CropResult to the main thread.
 */
package com.sgay.takephoto.multiplecropanim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a bitmap (fitted and centred, turned in steps of 90 degrees and flipped as set) under a
 * crop window that can be moved by dragging inside it and resized by dragging its corners or
 * edges, keeping the aspect ratio when it is fixed. {@link #getCroppedImageAsync()} cuts the part
 * of the original bitmap under the window, turned and flipped as shown, and reports it to
 * {@link OnCropImageCompleteListener}.
 */
public class CropNormalImageView extends FrameLayout {

    private static final int COLOR_DIM = 0x99000000;
    private static final int COLOR_BORDER = 0xFFFFFFFF;
    private static final int COLOR_GUIDELINE = 0x88FFFFFF;
    /**
     * The fraction of each side left outside the initial window: 0.1 leaves the window 80% of the
     * image's width and height.
     */
    private static final float INITIAL_PADDING = 0.1f;

    /**
     * Bit flags: the four edges combine for corners, for example LEFT|TOP is 6, while MOVE and
     * NONE are used alone.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_LEFT = 2;
    private static final int HANDLE_TOP = 4;
    private static final int HANDLE_RIGHT = 8;
    private static final int HANDLE_BOTTOM = 16;

    /**
     * Static, so crops from every instance share one thread and run one at a time, in the order
     * they were requested.
     */
    private static final ExecutorService CROP_EXECUTOR = Executors.newSingleThreadExecutor();

    private Bitmap bitmap;
    /**
     * Only ever 0, 90, 180 or 270, because rotateImage normalises the value and setImageBitmap
     * resets it.
     */
    private int degreesRotated;
    private boolean flipHorizontally;
    private boolean flipVertically;

    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private boolean multiTouchEnabled;
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;

    /** The crop window in the coordinates of the turned and flipped image, unscaled. */
    private final RectF cropWindow = new RectF();
    private final Matrix displayMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF viewWindow = new RectF();
    private final ProgressBar progressBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by updateDisplayMatrix: a point of the turned image maps to view pixels as offset +
     * coordinate * scale, and the touch code uses the same values.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /**
     * Also controls the guidelines, which are drawn only while a handle is held.
     */
    private int activeHandle = HANDLE_NONE;
    private float lastX;
    private float lastY;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropNormalImageView(Context context) {
        this(context, null);
    }

    public CropNormalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropNormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; without this, neither the bitmap nor the overlay
        // would be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(COLOR_DIM);
        borderPaint.setColor(COLOR_BORDER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(COLOR_GUIDELINE);
        // Keeps guidelines at least one pixel wide on low-density screens.
        guidelinePaint.setStrokeWidth(Math.max(1f, density));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // The bar is a centred child, drawn over the bitmap, and stays hidden until a crop starts.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // ---- image ---------------------------------------------------------------------------------

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The rotation is reset but the flip flags are kept, so a new bitmap is shown mirrored if
        // a flip was on.
        this.degreesRotated = 0;
        resetCropWindow();
    }

    /**
     * Turns the image clockwise by degrees (a multiple of 90) and starts a new crop window.
     */
    public void rotateImage(int degrees) {
        // Rounds to the nearest quarter turn: 100 gives 1 step and 44 gives 0 steps.
        int steps = Math.round(degrees / 90f);
        // The double modulo keeps negative turns in range: from 0, rotating by -90 gives (-90 %
        // 360 + 360) % 360 = 270.
        degreesRotated = (((degreesRotated + steps * 90) % 360) + 360) % 360;
        resetCropWindow();
    }

    public void setFlippedHorizontally(boolean flipHorizontally) {
        if (this.flipHorizontally != flipHorizontally) {
            this.flipHorizontally = flipHorizontally;
            // The crop window is not reset, so after a flip the same window covers the mirrored
            // part of the bitmap.
            invalidate();
        }
    }

    public void setFlippedVertically(boolean flipVertically) {
        if (this.flipVertically != flipVertically) {
            this.flipVertically = flipVertically;
            invalidate();
        }
    }

    // ---- options -------------------------------------------------------------------------------

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * The crop window's width:height ratio, kept while the aspect ratio is fixed.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            // Rejects zero and negative values before either field changes, so a ratio division
            // never divides by zero.
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // A new ratio only recentres the window while the ratio is fixed; otherwise it is stored
        // for later.
        if (fixAspectRatio) {
            resetCropWindow();
        }
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        if (this.fixAspectRatio != fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            resetCropWindow();
        }
    }

    /**
     * Kept for the options; the window is moved and resized with one finger.
     */
    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        // Hides a visible bar at once; the bar is only shown again when a crop starts.
        if (!showProgressBar) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Kept for the options; the image is always shown fitted.
     */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        // Zero and negative values are ignored and the previous value is kept.
        if (maxZoom > 0) {
            this.maxZoom = maxZoom;
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    // ---- cropping ------------------------------------------------------------------------------

    /**
     * Cuts the image under the crop window on a worker thread and reports the result on the main
     * thread.
     */
    public void getCroppedImageAsync() {
        // Copies the state on the main thread, so rotating, flipping or moving the window after
        // this call does not change the running crop.
        final Bitmap source = bitmap;
        // With no bitmap the region stays null, and the worker reports that case as an
        // IllegalStateException rather than cropping.
        final Rect region = source == null ? null : getCropRectInBitmap();
        final int degrees = degreesRotated;
        final boolean flipH = flipHorizontally;
        final boolean flipV = flipVertically;
        if (showProgressBar) {
            progressBar.setVisibility(VISIBLE);
        }
        CROP_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    // Checks again on the worker thread, because the bitmap may be recycled after
                    // this call returns.
                    if (source == null || source.isRecycled()) {
                        throw new IllegalStateException("No image to crop");
                    }
                    cropped = crop(source, region, degrees, flipH, flipV);
                } catch (Exception | OutOfMemoryError e) {
                    // Out-of-memory errors are wrapped in a RuntimeException, so the listener
                    // receives every failure as an Exception.
                    error = e instanceof Exception ? (Exception) e : new RuntimeException(e);
                }
                final CropResult result = new CropResult(cropped, error);
                // The listener field is read when the post runs, so a listener set or cleared in
                // the meantime decides who gets the result.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the bar on success and on failure alike.
                        progressBar.setVisibility(GONE);
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropNormalImageView.this, result);
                        }
                    }
                });
            }
        });
    }

    static Bitmap crop(Bitmap source, Rect region, int degrees, boolean flipH, boolean flipV) {
        Matrix matrix = new Matrix();
        // Flips and then rotates, in the same order as the display matrix, so the cut bitmap has
        // the orientation shown on screen.
        matrix.setScale(flipH ? -1 : 1, flipV ? -1 : 1);
        matrix.postRotate(degrees);
        // The region is in original bitmap pixels; createBitmap applies the matrix to that region
        // only and returns the result with its own size.
        return Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height(), matrix, true);
    }

    /**
     * The part of the original bitmap that lies under the crop window.
     */
    Rect getCropRectInBitmap() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Maps two opposite corners back to the bitmap; rotation and flips can swap which one ends
        // up top-left.
        float[] a = toBitmap(cropWindow.left, cropWindow.top, w, h);
        float[] b = toBitmap(cropWindow.right, cropWindow.bottom, w, h);
        // Min and max restore the order, and the clamps keep the rectangle inside the bitmap and
        // at least 1 by 1 pixel, even for an empty window.
        int left = clamp(Math.round(Math.min(a[0], b[0])), 0, w - 1);
        int top = clamp(Math.round(Math.min(a[1], b[1])), 0, h - 1);
        int right = clamp(Math.round(Math.max(a[0], b[0])), left + 1, w);
        int bottom = clamp(Math.round(Math.max(a[1], b[1])), top + 1, h);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Maps a point of the turned and flipped image back to the original bitmap (w x h).
     */
    private float[] toBitmap(float u, float v, int w, int h) {
        float x1;
        float y1;
        // Undoes the clockwise rotation. For 90 degrees the image is h wide, so a bitmap point (x,
        // y) appears at (h - y, x), and this case inverts it to x = v, y = h - u.
        switch (degreesRotated) {
            case 90:
                x1 = v;
                y1 = h - u;
                break;
            case 180:
                x1 = w - u;
                y1 = h - v;
                break;
            case 270:
                x1 = w - v;
                y1 = u;
                break;
            default:
                x1 = u;
                y1 = v;
                break;
        }
        // Undoes the flip after undoing the rotation, the reverse of the order the display matrix
        // uses. Example: 400x200 bitmap, 90 degrees, window corners (20, 40) and (120, 140) map to
        // (40, 180) and (140, 80), giving Rect(40, 80, 140, 180).
        return new float[]{flipHorizontally ? w - x1 : x1, flipVertically ? h - y1 : y1};
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // ---- layout and drawing --------------------------------------------------------------------

    private float imageWidth() {
        if (bitmap == null) {
            return 0;
        }
        // A quarter turn swaps width and height; 0 and 180 keep them.
        return degreesRotated % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float imageHeight() {
        if (bitmap == null) {
            return 0;
        }
        return degreesRotated % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    /**
     * A window inset by 10% of the image, or the largest such window of the fixed ratio, centred.
     */
    private void resetCropWindow() {
        float iw = imageWidth();
        float ih = imageHeight();
        // With no bitmap the window is emptied, which also turns off the overlay and touch
        // handling.
        if (iw <= 0 || ih <= 0) {
            cropWindow.setEmpty();
            invalidate();
            return;
        }
        float maxW = iw * (1 - 2 * INITIAL_PADDING);
        float maxH = ih * (1 - 2 * INITIAL_PADDING);
        float w = maxW;
        float hgt = maxH;
        if (fixAspectRatio) {
            // Example, 1000x500 image: maxW 800 and maxH 400. At 1:1, w = min(800, 400 * 1) = 400
            // and the height is 400, giving window (300, 50, 700, 450). Unfixed, the window is
            // (100, 50, 900, 450).
            float ratio = (float) aspectRatioX / aspectRatioY;
            w = Math.min(maxW, maxH * ratio);
            hgt = w / ratio;
        }
        cropWindow.set((iw - w) / 2f, (ih - hgt) / 2f, (iw + w) / 2f, (ih + hgt) / 2f);
        invalidate();
    }

    private void updateDisplayMatrix() {
        displayMatrix.reset();
        // Before layout, or without a bitmap, the matrix is left as identity and scale and the
        // offsets keep their last values.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float iw = imageWidth();
        float ih = imageHeight();
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Fits the whole turned image into the padded area. Example: a 400x200 bitmap at 90
        // degrees is 200x400; in a 300x300 area the scale is min(1.5, 0.75) = 0.75, and the
        // 150x300 image is centred with offsetX 75 past the padding.
        scale = Math.min(availW / iw, availH / ih);
        offsetX = getPaddingLeft() + (availW - iw * scale) / 2f;
        offsetY = getPaddingTop() + (availH - ih * scale) / 2f;
        // Flipping and rotating about the bitmap's centre keeps the turned image centred there;
        // the next translate moves its top-left corner to the origin before scaling.
        displayMatrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1, bw / 2f, bh / 2f);
        displayMatrix.postRotate(degreesRotated, bw / 2f, bh / 2f);
        displayMatrix.postTranslate(iw / 2f - bw / 2f, ih / 2f - bh / 2f);
        displayMatrix.postScale(scale, scale);
        displayMatrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        updateDisplayMatrix();
        canvas.drawBitmap(bitmap, displayMatrix, bitmapPaint);
        // The bitmap is still drawn when the overlay is hidden; only the dimming, guidelines and
        // border are skipped.
        if (!showCropOverlay || cropWindow.isEmpty()) {
            return;
        }
        // Converts the window from image coordinates to view pixels with the scale and offsets
        // just computed.
        viewWindow.set(offsetX + cropWindow.left * scale, offsetY + cropWindow.top * scale,
                offsetX + cropWindow.right * scale, offsetY + cropWindow.bottom * scale);
        // Dims the view in four strips around the window: full-width bands above and below it,
        // then the left and right parts between them.
        canvas.drawRect(0, 0, getWidth(), viewWindow.top, dimPaint);
        canvas.drawRect(0, viewWindow.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, viewWindow.top, viewWindow.left, viewWindow.bottom, dimPaint);
        canvas.drawRect(viewWindow.right, viewWindow.top, getWidth(), viewWindow.bottom, dimPaint);
        // Lines at one third and two thirds of each side, shown only while a handle is held.
        if (guidelines == Guidelines.ON_TOUCH && activeHandle != HANDLE_NONE) {
            float thirdW = viewWindow.width() / 3f;
            float thirdH = viewWindow.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(viewWindow.left + thirdW * i, viewWindow.top, viewWindow.left + thirdW * i,
                        viewWindow.bottom, guidelinePaint);
                canvas.drawLine(viewWindow.left, viewWindow.top + thirdH * i, viewWindow.right,
                        viewWindow.top + thirdH * i, guidelinePaint);
            }
        }
        canvas.drawRect(viewWindow, borderPaint);
    }

    // ---- touch ---------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, a window or a visible overlay, touches go to the default FrameLayout
        // handling.
        if (bitmap == null || cropWindow.isEmpty() || !showCropOverlay) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Refreshes the scale and offsets so that a touch arriving before the first draw,
                // or after a layout change, is tested against the current placement.
                updateDisplayMatrix();
                activeHandle = findHandle(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (activeHandle != HANDLE_NONE) {
                    // Stops scrolling parents from taking the gesture while the window is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                // A touch away from the window is not claimed, so the parent and other views can
                // handle the gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle == HANDLE_NONE || scale <= 0) {
                    return false;
                }
                // Converts the finger's movement from view pixels to image units: at scale 0.5, 10
                // pixels move the window 20 image pixels.
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                moveWindow(dx, dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the handle also hides the guidelines on the next draw.
                activeHandle = HANDLE_NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int findHandle(float x, float y) {
        // Handles respond within 24 dp of an edge, on either side of it.
        float touchRadius = 24 * getResources().getDisplayMetrics().density;
        float left = offsetX + cropWindow.left * scale;
        float top = offsetY + cropWindow.top * scale;
        float right = offsetX + cropWindow.right * scale;
        float bottom = offsetY + cropWindow.bottom * scale;
        // Touches more than the radius outside the window's bounding box hit nothing.
        boolean withinX = x > left - touchRadius && x < right + touchRadius;
        boolean withinY = y > top - touchRadius && y < bottom + touchRadius;
        if (!withinX || !withinY) {
            return HANDLE_NONE;
        }
        int handle = 0;
        // When the window is narrower than two radii on screen, both edges are in reach and the
        // left edge wins; the same applies to top over bottom.
        if (Math.abs(x - left) < touchRadius) {
            handle |= HANDLE_LEFT;
        } else if (Math.abs(x - right) < touchRadius) {
            handle |= HANDLE_RIGHT;
        }
        if (Math.abs(y - top) < touchRadius) {
            handle |= HANDLE_TOP;
        } else if (Math.abs(y - bottom) < touchRadius) {
            handle |= HANDLE_BOTTOM;
        }
        // Away from every edge, only a touch strictly inside the window moves it; a touch in the
        // band outside an edge but not near one hits nothing.
        if (handle == 0) {
            return x > left && x < right && y > top && y < bottom ? HANDLE_MOVE : HANDLE_NONE;
        }
        return handle;
    }

    /**
     * Moves the window, or the touched edges of it; a step that would leave the image, shrink the
     * window below its minimum or break the fixed ratio's fit is dropped.
     */
    private void moveWindow(float dx, float dy) {
        float iw = imageWidth();
        float ih = imageHeight();
        RectF r = new RectF(cropWindow);
        if (activeHandle == HANDLE_MOVE) {
            // Clamps the step so the window stops at the image border: with left 10, a dx of -30
            // becomes -10.
            float ndx = Math.max(-r.left, Math.min(dx, iw - r.right));
            float ndy = Math.max(-r.top, Math.min(dy, ih - r.bottom));
            r.offset(ndx, ndy);
            cropWindow.set(r);
            return;
        }
        // Each touched edge moves by the whole finger movement; for a corner both of its edges
        // move.
        if ((activeHandle & HANDLE_LEFT) != 0) {
            r.left += dx;
        }
        if ((activeHandle & HANDLE_RIGHT) != 0) {
            r.right += dx;
        }
        if ((activeHandle & HANDLE_TOP) != 0) {
            r.top += dy;
        }
        if ((activeHandle & HANDLE_BOTTOM) != 0) {
            r.bottom += dy;
        }
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            boolean horizontal = (activeHandle & (HANDLE_LEFT | HANDLE_RIGHT)) != 0;
            boolean vertical = (activeHandle & (HANDLE_TOP | HANDLE_BOTTOM)) != 0;
            if (horizontal && vertical) {
                // A corner: the width leads, the height follows from the opposite corner.
                float height = r.width() / ratio;
                if ((activeHandle & HANDLE_TOP) != 0) {
                    r.top = r.bottom - height;
                } else {
                    r.bottom = r.top + height;
                }
            } else if (horizontal) {
                // Dragging the left or right edge alone recomputes the height around the window's
                // centre, so the window grows or shrinks evenly above and below.
                float height = r.width() / ratio;
                float cy = r.centerY();
                r.top = cy - height / 2f;
                r.bottom = cy + height / 2f;
            } else {
                // Dragging the top or bottom edge alone recomputes the width around the centre.
                float width = r.height() * ratio;
                float cx = r.centerX();
                r.left = cx - width / 2f;
                r.right = cx + width / 2f;
            }
        }
        // A minimum of 40 dp on screen converted to image units: at density 2 and scale 0.5 this
        // is 160 image pixels. The lower bound on scale guards the division.
        float minSize = 40 * getResources().getDisplayMetrics().density / Math.max(scale, 0.0001f);
        // Capped by the image's smaller side, so a small image can still hold a valid window.
        minSize = Math.min(minSize, Math.min(iw, ih));
        // A rejected step is dropped whole rather than clamped, so a quick drag past the border
        // leaves the window where it was.
        if (r.left < 0 || r.top < 0 || r.right > iw || r.bottom > ih
                || r.width() < minSize || r.height() < minSize) {
            return;
        }
        cropWindow.set(r);
    }

    // ---- nested types --------------------------------------------------------------------------

    public enum CropShape {
        RECTANGLE
    }

    public enum Guidelines {
        /** Guidelines show while the window is being moved or resized. */
        ON_TOUCH
    }

    public enum ScaleType {
        /** The whole image fits the view, centred. */
        FIT_CENTER
    }

    /**
     * The cropped bitmap, or the error that stopped the crop.
     */
    public static class CropResult {

        /**
         * Null when the crop failed; error is null when it succeeded.
         */
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropNormalImageView view, Uri uri, Exception error);
    }

    /**
     * Called on the main thread once a crop requested through getCroppedImageAsync has finished or
     * failed.
     */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropNormalImageView view, CropResult result);
    }
}
