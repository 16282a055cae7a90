/*
 * Replaces the base rating bar's touch handling with whole-star picking: the padded width is split
 * into five equal slices, and the slice under the finger gives the value. Down, move and up events
 * all go through updateStar, which calls setStar and the listener only when the value changes; on
 * lift it also performs a click. The star field mirrors the last value given to setStar so that
 * changes can be detected.
 */
package com.brisavik.sgay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hedgehog.ratingbar.RatingBar;

/**
 * 可点击/滑动评分的星级控件（5 颗星，整星）。
 * Touching or dragging across the bar picks the star under the finger (at least 1); the rating
 * listener hears each new value and a click listener, if set, runs when the finger lifts.
 */
public class MyRatingBar extends RatingBar {

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener ratingChangeListener;
    private float star;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.ratingChangeListener = onRatingChangeListener;
    }

    @Override
    public void setStar(float starCount) {
        // Keeps a copy because updateStar compares new picks against it.
        this.star = starCount;
        super.setStar(starCount);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // When disabled, events are not consumed and so go to the parent.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                updateStar(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateStar(event.getX());
                performClick();
                return true;
            default:
                // Other actions are consumed too, so the gesture stays with this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateStar(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float position = x - getPaddingLeft();
        // Example: with a width of 500 and x at 230 after padding, 230*5/500 = 2.3, which ceil
        // makes 3. A touch at 0 or beyond the width is clamped to 1 or 5.
        int picked = (int) Math.ceil(position * STAR_COUNT / width);
        picked = Math.max(1, Math.min(STAR_COUNT, picked));
        if (picked != star) {
            setStar(picked);
            if (ratingChangeListener != null) {
                ratingChangeListener.onRatingChange(picked);
            }
        }
    }
}
