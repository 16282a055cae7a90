/*
 * Shows a text that, when it needs more lines than the limit, is cut so that the kept text plus
 * "..." and a tappable expand suffix fits in that limit; tapping the suffix shows the full text
 * with a tappable collapse suffix. Line counts come from off-screen StaticLayouts built with the
 * view's own paint, line spacing and font padding, at the width from initWidth or else the view's
 * current width. setOriginalText resets to collapsed and calls render; each suffix tap flips the
 * shared expanded flag, renders again and may animate the height. A width has to be known before
 * setOriginalText, or the text is shown uncut and has no suffix.
 */
package com.brisavik.sgay.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本。
 * <p>
 * Text longer than maxLines (measured at the width given to initWidth) is cut to maxLines and
 * ends with "...展开"; tapping "展开" shows the whole text followed by "收起", which collapses it
 * again. The suffix colours and whether "收起" starts on its own line are configurable.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";
    private static final int DEFAULT_MAX_LINES = 3;

    /**
     * Never null: setOriginalText turns null into an empty string.
     */
    private CharSequence originalText = "";
    /**
     * Full width in pixels, padding included; 0 means contentWidth falls back to getWidth().
     */
    private int initWidth;
    private int maxLinesCount;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.parseColor("#2BBE81");
    private int closeSuffixColor = Color.parseColor("#2BBE81");
    /**
     * False means collapsed. setOriginalText sets it to false and toggle flips it.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 控件可用宽度（像素），用于计算折叠位置
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * 折叠时显示的最大行数；the view itself never clips lines, the cut is done in the text.
     */
    @Override
    public void setMaxLines(int maxLines) {
        // The limit only drives where the text is cut. TextView gets MAX_VALUE so that it never
        // clips the full expanded text or the cut text a second time.
        this.maxLinesCount = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public int getMaxLines() {
        // An unset, zero or negative limit falls back to 3 lines.
        return maxLinesCount > 0 ? maxLinesCount : DEFAULT_MAX_LINES;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    /**
     * 设置原始文本，初始为收起状态
     */
    public void setOriginalText(CharSequence text) {
        this.originalText = text == null ? "" : text;
        this.expanded = false;
        // LinkMovementMethod is needed so that taps reach the ClickableSpan on the suffix. The
        // transparent highlight hides the press highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        render();
    }

    private int contentWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        // Example: initWidth 1080 with 30 px padding on each side gives 1020 px for the text.
        return width - getPaddingLeft() - getPaddingRight();
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        TextPaint paint = getPaint();
        // Width is kept at least 1 so the builder always gets a positive width. Spacing and
        // padding match the view so that the measured line counts agree with what it draws.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void render() {
        int width = contentWidth();
        int maxLines = getMaxLines();
        // Text that fits, or a width not yet known, is shown as given with no suffix. In that case
        // nothing can call toggle.
        if (width <= 0 || layoutOf(originalText, width).getLineCount() <= maxLines) {
            setText(originalText);
            return;
        }
        setText(expanded ? expandedText() : collapsedText(width, maxLines));
    }

    /**
     * Cuts the original text so that it plus "...展开" fits in maxLines.
     */
    private CharSequence collapsedText(int width, int maxLines) {
        StaticLayout full = layoutOf(originalText, width);
        // Offset just past the last allowed line. This is the first length tried for the kept
        // text.
        int end = full.getLineEnd(maxLines - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        while (end > 0) {
            builder.clear();
            CharSequence head = originalText.subSequence(0, end);
            // A newline kept at the end would push "..." and the suffix onto a line of their own.
            if (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
                head = head.subSequence(0, head.length() - 1);
            }
            builder.append(head).append(ELLIPSIS);
            appendSuffix(builder, OPEN_SUFFIX, openSuffixColor);
            if (layoutOf(builder, width).getLineCount() <= maxLines) {
                return builder;
            }
            end--;
        }
        // Reached only when no prefix fits. The result is then just "..." and the suffix.
        builder.clear();
        builder.append(ELLIPSIS);
        appendSuffix(builder, OPEN_SUFFIX, openSuffixColor);
        return builder;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        // closeInNewLine puts the collapse suffix on its own line; otherwise a space separates it
        // from the text.
        builder.append(closeInNewLine ? "\n" : " ");
        appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
        return builder;
    }

    /**
     * The span covers exactly the suffix chars. EXCLUSIVE_EXCLUSIVE keeps any text appended later
     * out of the span. Its tap handler calls toggle and its draw state uses the given colour.
     */
    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        // Read before render replaces the text, so it is the height of the old state.
        final int startHeight = getHeight();
        expanded = !expanded;
        render();
        // Without animation, or before the view has been laid out (height 0), the new text just
        // takes effect.
        if (!hasAnimation || startHeight <= 0) {
            return;
        }
        int width = contentWidth();
        // Target height comes from a fresh layout of the new text plus top and bottom padding.
        final int endHeight = layoutOf(getText(), width).getHeight() + getPaddingTop() + getPaddingBottom();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        // Each frame writes a fixed pixel height into the layout params.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    // WRAP_CONTENT is restored afterwards so that later text changes resize the
                    // view normally.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
            }
        });
        animator.start();
    }
}
