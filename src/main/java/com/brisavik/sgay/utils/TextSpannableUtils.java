/*
 * Sets a TextView's text so that one marked phrase works as a copy button: tapping it puts the
 * text in front of it on the clipboard and shows a success toast.
 */
package com.brisavik.sgay.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sgay.weight.utils.NormalToastHelper;

/**
 * 文字中部分内容可点击
 */
public class TextSpannableUtils {

    /**
     * Shows text in textView with the first occurrence of clickText drawn in color and clickable.
     * A click copies the rest of the text (the part before clickText, without a trailing " | "
     * separator) to the clipboard.
     */
    public static void setPartClick(Context context, String text, String clickText, int color, TextView textView) {
        if (text == null) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is marked; a null or absent clickText leaves the whole text
        // plain.
        int start = clickText == null ? -1 : text.indexOf(clickText);
        if (start >= 0) {
            // For text "ABC123 | 复制" with clickText "复制", the part before is "ABC123 | ", which
            // copyPart trims to "ABC123".
            final String copyText = copyPart(text.substring(0, start));
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Without a clipboard service nothing is copied and no toast appears.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", copyText));
                        NormalToastHelper.showNormalSuccessToast(context, "已复制到粘贴版");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the phrase in the given color without the default link underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static String copyPart(String before) {
        String s = before.trim();
        if (s.endsWith("|")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        return s;
    }
}
