/*
 * ImageView that can size its height from its width, like RatioRelativeLayout, and clips its
 * drawing to a rounded rectangle. Both settings are read once from the weight_RatioLayout
 * attributes in the constructor.
 */
package com.sgay.weight.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sgay.weight.R;

/**
 * ImageView with rounded corners (attribute {@code weight_corner_radius}, default 5dp) whose
 * height can follow its width (attribute {@code weight_ratio}: height = width * ratio; 0, the
 * default, keeps the measured height).
 */
public class RatioRoundImageView extends AppCompatImageView {

    private float ratio = 0f;
    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RatioRoundImageView(Context context) {
        this(context, null);
    }

    public RatioRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 5 dp in pixels, for example 15 px at density 3. An XML
        // weight_corner_radius value replaces it.
        radius = 5 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.weight_RatioLayout);
            ratio = a.getFloat(R.styleable.weight_RatioLayout_weight_ratio, ratio);
            radius = a.getDimension(R.styleable.weight_RatioLayout_weight_corner_radius, radius);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0, the default, or an UNSPECIFIED width mode keeps the height spec from the
        // parent.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less, or a view not yet sized, draws without clipping.
        if (radius > 0 && getWidth() > 0 && getHeight() > 0) {
            clipPath.reset();
            // The path is rebuilt on every draw from the current size, so it follows any resize.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // Saving and restoring the canvas confines the clip to the image content and keeps it
            // off later drawing.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
