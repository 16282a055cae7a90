/*
 * Shows a list as a vertical wheel whose scroll state is a single pixel offset, offsetY, with item
 * i at the centre when offsetY equals i × itemHeight. Dragging moves offsetY directly. A fast
 * release hands it to an OverScroller whose end is snapped to an item, and computeScroll copies
 * the scroller's position back each frame. Scrolls started by a release end in settle, which
 * either starts a short scroll to the nearest item or, once aligned, records that item as selected
 * and calls the listener. setData and setSelectedItemPosition stop any scroll and jump offsetY
 * straight to the selection without calling the listener.
 */
package com.sgay.weight.weight.wheel2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items (drawn with String.valueOf): drag or fling it, it settles on the item in
 * the middle, which becomes the selected one and is reported to {@link OnItemSelectedListener}.
 */
public class WheelPicker extends View {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_LINE = 0xFFEEEEEE;

    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 5;
    /**
     * Height of one row in pixels (40 dp, so 120 px at density 3); every offset and position
     * converts through it.
     */
    private int itemHeight;
    /**
     * Scroll position in pixels, kept between 0 and maxOffset by clamp in the touch and scroll
     * paths.
     */
    private float offsetY;
    private int selectedItemPosition;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * scaled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1f, density));
        itemHeight = Math.round(40 * density);
        scroller = new OverScroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        minimumFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = conf.getScaledMaximumFlingVelocity();
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        // When the new list is shorter, the selection moves to its last item; with an empty list
        // it becomes 0.
        if (selectedItemPosition > this.data.size() - 1) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        // offsetY is rebuilt from the selection, so the selected item shows at the centre at once.
        offsetY = selectedItemPosition * itemHeight;
        // The measured width follows the widest item.
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        // On an empty list min(position, -1) gives -1, and max lifts it to 0.
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        selectedItemPosition = Math.max(0, position);
        offsetY = selectedItemPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (Object item : data) {
            maxText = Math.max(maxText, textPaint.measureText(String.valueOf(item)));
        }
        // The width fits the widest item's text plus the horizontal padding.
        int width = resolveSize((int) maxText + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The height fits visibleItemCount rows: 5 × 120 px = 600 px plus padding at density 3.
        int height = resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the centre slot, one itemHeight tall.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts from a row's centre to a baseline that centres the glyphs; ascent is negative, so
        // ascent -40 and descent 10 give 15.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // Picks the indices that can be on screen: with offsetY 250 and itemHeight 100, floor
        // gives 2, so first = 2 - 2 - 1 = -1, and ceil gives 3, so last = 6; the loop then clamps
        // both to the list.
        int first = (int) Math.floor(offsetY / itemHeight) - visibleItemCount / 2 - 1;
        int last = (int) Math.ceil(offsetY / itemHeight) + visibleItemCount / 2 + 1;
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float y = centerY + i * itemHeight - offsetY;
            // Normalised so 1 is reached half a row beyond the outermost visible row (2.5 rows
            // when 5 are visible); rows at or past that are skipped.
            float distance = Math.abs(y - centerY) / (itemHeight * (visibleItemCount / 2f + 0.5f));
            if (distance >= 1f) {
                continue;
            }
            // Only the row whose centre is within half a row of the view centre takes the dark
            // colour.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Alpha fades linearly from 255 at the centre towards about 76 (255 × 0.3) at the
            // edge.
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel leaves touches to View's default handling and never starts a scroll.
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching the wheel stops a running fling or settle scroll where it is.
                scroller.forceFinished(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event Y, which raises offsetY and brings later items
                // to the centre.
                offsetY = clamp(offsetY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    // The velocity is negated to match the drag direction used in ACTION_MOVE, and
                    // the fling is bounded to 0..maxOffset.
                    scroller.fling(0, (int) offsetY, 0, -velocity, 0, 0, 0, maxOffset());
                    // End the fling on an item.
                    int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                    // The snapped end is clamped into the list; a predicted end of 1234 px with
                    // itemHeight 120 gives round(10.28) = 10, so 1200.
                    scroller.setFinalY((int) clamp(end));
                } else {
                    settle();
                }
                // Starts the frames in which computeScroll advances the scroll.
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is false when no scroll is running, so an idle wheel does nothing
        // here.
        if (scroller.computeScrollOffset()) {
            offsetY = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                // When a fling or settle scroll ends, settle either selects the item or starts one
                // more short scroll if the end was off an item.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Scrolls to the nearest item, or reports it when already there.
     */
    private void settle() {
        // Rounds to the nearest row: offsetY 260 with itemHeight 100 gives 2.6, so position 3.
        int position = Math.round(offsetY / itemHeight);
        position = Math.max(0, Math.min(position, data.size() - 1));
        int target = position * itemHeight;
        // The comparison is on ints, so a drag left at 300.4 counts as aligned with target 300 and
        // is snapped to it below without another scroll.
        if ((int) offsetY != target) {
            scroller.startScroll(0, (int) offsetY, 0, target - (int) offsetY, 150);
            postInvalidateOnAnimation();
            return;
        }
        offsetY = target;
        // The listener fires only when the centred item differs from the previous selection.
        if (position != selectedItemPosition) {
            selectedItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
        invalidate();
    }

    private int maxOffset() {
        // The largest offset centres the last item; it is 0 for an empty or single-item list.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private float clamp(float y) {
        return Math.max(0, Math.min(y, maxOffset()));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
