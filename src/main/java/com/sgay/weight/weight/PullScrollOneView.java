/*
 * Pull-to-stretch ScrollView. At scroll position 0, a downward drag grows the zoom view's layout
 * height by half the finger distance. The height is capped at its resting height times
 * refreshScaleTimes. On release the height animates back to the resting height. The refresh
 * callback fires first if the stretch reached half the allowed extra. The resting height is read
 * once on the first pull after setZoomView and kept in zoomHeight.
 */
package com.sgay.weight.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that stretches a header (the zoom view) when pulled down at the top, up to
 * refreshScaleTimes of its height. On release the header springs back; a pull of at least half
 * the allowed stretch also calls {@link Mycallback#refresh()}.
 */
public class PullScrollOneView extends ScrollView {

    private View zoomView;
    /**
     * Resting height of the zoom view. A value of 0 means it has not been read yet.
     */
    private int zoomHeight;
    /**
     * With the default 1.5, a 200 px header can stretch to 300 px, and a release at 250 px or more
     * triggers a refresh.
     */
    private float refreshScaleTimes = 1.5f;
    private Mycallback mycallback;

    private float downY;
    private boolean pulling;
    private ValueAnimator backAnimator;

    public PullScrollOneView(Context context) {
        super(context);
        init();
    }

    public PullScrollOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullScrollOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
        // Cleared so the next pull reads the new view's height.
        this.zoomHeight = 0;
    }

    public void setRefreshScaleTimes(float refreshScaleTimes) {
        this.refreshScaleTimes = refreshScaleTimes;
    }

    public void getfresh(Mycallback mycallback) {
        this.mycallback = mycallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is also recorded here, because a child that consumes ACTION_DOWN
            // keeps it from reaching onTouchEvent.
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // While a pull is in progress, an upward drag still lands here. The stretch is
                // then clamped to zero extra, so the header returns to rest instead of the view
                // scrolling.
                if (getScrollY() == 0 && (dy > 0 || pulling)) {
                    if (!pulling) {
                        // Stops a running spring-back so it does not fight the new pull.
                        if (backAnimator != null) {
                            backAnimator.cancel();
                        }
                        if (zoomHeight == 0) {
                            zoomHeight = zoomView.getHeight();
                        }
                        // A view that has not been laid out yet (height 0) cannot be stretched, so
                        // no pull starts.
                        pulling = zoomHeight > 0;
                    }
                    if (pulling) {
                        // Half the finger distance stretches the header.
                        setZoomHeight(zoomHeight + Math.max(0f, dy) * 0.5f);
                        // The move is consumed so the ScrollView does not also scroll.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    int current = zoomView.getLayoutParams().height;
                    float maxExtra = zoomHeight * (refreshScaleTimes - 1f);
                    // With zoomHeight 200 and times 1.5, maxExtra is 100, so a release at 250 px
                    // or more calls refresh. A times value of 1 or less never refreshes.
                    if (maxExtra > 0 && current - zoomHeight >= maxExtra / 2f && mycallback != null) {
                        mycallback.refresh();
                    }
                    springBack(current);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(float height) {
        // A refreshScaleTimes value below 1 is raised to 1, so the header never grows past its
        // resting height.
        float max = zoomHeight * Math.max(1f, refreshScaleTimes);
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = (int) Math.min(height, max);
        zoomView.setLayoutParams(lp);
    }

    private void springBack(int from) {
        // Animates from the released height to the resting height over 200 ms, passing each frame
        // through the same capped setter.
        backAnimator = ValueAnimator.ofFloat(from, zoomHeight);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Float) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }

    public interface Mycallback {
        void refresh();
    }
}
