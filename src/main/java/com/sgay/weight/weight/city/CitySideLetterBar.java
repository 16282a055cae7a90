/*
 * Index bar that draws the letters from top to bottom in equal rows and turns a touch's Y position
 * into a row. The row under the finger is highlighted, and each new row touched is reported once
 * to the listener. Releasing or cancelling the touch clears the highlight and the pressed
 * background, so the next touch reports its letter again even if it is the same one.
 */
package com.sgay.weight.weight.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z index bar (with "#" last). Touching or sliding over a letter reports it once to
 * {@link OnLetterChangedListener}.
 */
public class CitySideLetterBar extends View {

    /**
     * Twenty-six letters plus "#", giving 27 rows. The row index and each drawn position both
     * derive from this length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_CHOSEN = 0xFF2BBE81;
    private static final int COLOR_PRESSED_BG = 0x33000000;

    /**
     * Index of the highlighted row; -1 means none.
     */
    private int choose = -1;
    private boolean pressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener onLetterChangedListener;

    public CitySideLetterBar(Context context) {
        super(context);
        init();
    }

    public CitySideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CitySideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 24 dp wide and 18 dp per row, 486 dp in total. resolveSize lets
        // the parent's spec cap or override it.
        int width = resolveSize(Math.round(24 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(LETTERS.length * 18 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pressed) {
            canvas.drawColor(COLOR_PRESSED_BG);
        }
        float itemHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres each glyph in its row, because fm.top is negative and fm.bottom positive. With a
        // row height of 36, top -12 and bottom 4, the baseline is (36 - 4 + 12) / 2 = 22 below the
        // row's top.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? COLOR_CHOSEN : COLOR_TEXT);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A Y of 110 on a 540 px bar gives 110 / 540 * 27 = 5.5, so row 5 ("F"). A Y above or
        // below the bar is clamped to "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                // The listener is called only when the row changes, so sliding within one letter
                // reports it once.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                }
                invalidate();
                // Returning true on ACTION_DOWN makes the view receive the following moves.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // Cleared on release so the next touch reports its first letter even if it matches
                // the last one.
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
