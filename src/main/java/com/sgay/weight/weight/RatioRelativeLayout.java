/*
 * RelativeLayout whose height is forced from its measured width when the width is constrained and
 * the ratio is positive. Otherwise it measures like a plain RelativeLayout.
 */
package com.sgay.weight.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sgay.weight.R;

/**
 * RelativeLayout whose height follows its width: height = width * ratio (attribute
 * {@code weight_ratio}, default 1, a square).
 */
public class RatioRelativeLayout extends RelativeLayout {

    private float ratio = 1f;

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // A missing weight_ratio attribute keeps the default of 1.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.weight_RatioLayout);
            ratio = a.getFloat(R.styleable.weight_RatioLayout_weight_ratio, ratio);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The ratio applies only when the width has a real size. An UNSPECIFIED width, or a ratio
        // of 0 or less, leaves the parent's height spec unchanged.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // For example, a width of 300 with a ratio of 0.5 gives an exact height of 150.
            int height = Math.round(width * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
