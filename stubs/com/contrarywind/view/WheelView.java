// Stand-in for Android-PickerView's WheelView (not served by any registry): a vertical wheel of
// text items with the selected one in the middle between two divider lines. Dragging turns it and
// it settles on the nearest item; tapping an item above or below the middle selects it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private String label = "";
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private OnItemSelectedListener onItemSelectedListener;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /**
     * This stub takes a plain list of strings, copies it and clamps the selection into it; the
     * library's wheel takes its items through an adapter instead.
     */
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        currentItem = Math.max(0, Math.min(currentItem, this.items.size() - 1));
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** The unit shown after the middle item (isCenterLabel true) or after every item. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, textPaint.measureText(item + label));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The item index at the given distance (in rows) from the middle, or -1 past either end. */
    private int indexAt(int rowsFromCenter) {
        int index = currentItem + rowsFromCenter;
        if (items.isEmpty()) {
            return -1;
        }
        if (cyclic) {
            return ((index % items.size()) + items.size()) % items.size();
        }
        return index >= 0 && index < items.size() ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every row is drawn flat and in one text size here, while the library bends the rows
        // round a drum, shrinking and slanting them away from the middle.
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(row);
            if (index < 0) {
                continue;
            }
            float y = centerY + row * rowHeight + dragOffset;
            boolean center = row == 0 && Math.abs(dragOffset) < rowHeight / 2;
            String text = items.get(index) + (center || !centerLabel ? label : "");
            textPaint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(text, centerX, y + baseline, textPaint);
        }
        float top = centerY - rowHeight / 2;
        float bottom = centerY + rowHeight / 2;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && currentItem < items.size()) {
            float textWidth = textPaint.measureText(items.get(currentItem) + label);
            left = centerX - textWidth / 2 - rowHeight / 4;
            right = centerX + textWidth / 2 + rowHeight / 4;
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // whole rows dragged past move the selection; the rest is drawn as an offset
                    int rows = (int) (dy / rowHeight);
                    if (rows != 0) {
                        moveBy(-rows);
                        downY += rows * rowHeight;
                        dy -= rows * rowHeight;
                    }
                    dragOffset = dy;
                    invalidate();
                }
                return true;
            // In this stub the selection jumps straight to its row and the listener is told at
            // once. A fast flick turns the wheel no further than the finger moved. The library
            // flings with momentum, animates the wheel into place and reports the item only once
            // it has stopped.
            case MotionEvent.ACTION_UP:
                int steps;
                if (dragging) {
                    steps = -Math.round(dragOffset / rowHeight);
                } else {
                    steps = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                }
                dragOffset = 0;
                dragging = false;
                moveBy(steps);
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int steps) {
        int target = currentItem + steps;
        if (cyclic) {
            currentItem = ((target % items.size()) + items.size()) % items.size();
        } else {
            currentItem = Math.max(0, Math.min(target, items.size() - 1));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
