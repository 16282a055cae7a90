package com.sgay.weight.weight;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text in the link colour, without an underline. Subclasses implement onClick.
 */
public abstract class MyClickableSpan extends ClickableSpan {

    private static final int LINK_COLOR = 0xFF2BBE81;

    public MyClickableSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(LINK_COLOR);
        ds.setUnderlineText(false);
    }
}
