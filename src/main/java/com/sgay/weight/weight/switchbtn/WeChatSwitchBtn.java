/*
 * Draws a two-state switch and flips it on each click. init installs a click listener that calls
 * setChecked with the opposite state. setChecked stores the state and asks for a redraw only when
 * it changes. onDraw then paints the track colour and knob position from that one boolean, and
 * onMeasure asks for 51 × 31 dp unless the parent's spec says otherwise.
 */
package com.sgay.weight.weight.switchbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * WeChat-style on/off switch: a rounded track (green when on) with a white knob. A tap flips it.
 */
public class WeChatSwitchBtn extends View {

    private static final int COLOR_ON = 0xFF2BBE81;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private static final int COLOR_KNOB = 0xFFFFFFFF;

    private boolean switchState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WeChatSwitchBtn(Context context) {
        super(context);
        init();
    }

    public WeChatSwitchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeChatSwitchBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps go through setChecked, so a tap and a programmatic change share the same
                // redraw path.
                setChecked(!switchState);
            }
        });
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing and skips the invalidate.
        if (switchState != checked) {
            switchState = checked;
            invalidate();
        }
    }

    public boolean getSwitchState() {
        return switchState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 51 × 31 dp default when the spec is UNSPECIFIED, caps it under
        // AT_MOST and takes an EXACTLY size as given; at density 2 the default is 102 × 62 px.
        int width = resolveSize(Math.round(51 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view with no room inside its padding draws nothing, which also avoids a negative
        // radius.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height makes both ends of the track semicircles.
        float r = h / 2f;
        rect.set(left, top, left + w, top + h);
        paint.setColor(switchState ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob is inset by 6 % of the height, but at least 2 px; for h = 62 that is 3.72, so r
        // = 31 and knobR = 27.28.
        float knobR = r - Math.max(2f, h * 0.06f);
        // The knob centre sits one track radius in from the right end when on and from the left
        // end when off, so it sits flush inside the rounded end.
        float cx = switchState ? left + w - r : left + r;
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, top + r, knobR, paint);
    }
}
