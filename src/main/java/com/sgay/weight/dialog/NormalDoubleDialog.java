/*
 * All three constructors end in the eight-argument one, which fills the views and wires both
 * buttons once. The callbacks are read from fields at click time, so setOnChange can be called any
 * time before the user taps. Link spans keep their own reference to the link callback given at
 * construction.
 */
package com.sgay.weight.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sgay.weight.R;
import com.sgay.weight.weight.MyClickableSpan;

/**
 * Confirm dialog: a title (hidden when empty), a message and two buttons, cancel on the left and
 * confirm on the right. Either button closes the dialog and then reports to {@link OnCallBack}.
 * With link texts and urls, every occurrence of a link text in the message is clickable and
 * reports the text and its url to {@link OnLinkClickBack}.
 */
public class NormalDoubleDialog extends BaseNormalDialog {

    private OnCallBack onCallBack;

    public NormalDoubleDialog(Context context, String title, String content, String confirm) {
        // A null cancel label makes the full constructor fall back to the default label.
        this(context, title, content, confirm, null);
    }

    public NormalDoubleDialog(Context context, String title, String content, String confirm, String cancel) {
        // Passing null for both arrays sends the message down the plain-text branch.
        this(context, title, content, confirm, cancel, null, null, null);
    }

    public NormalDoubleDialog(Context context, String title, String content, String confirm, String cancel,
                              String[] linkTexts, String[] linkUrls, OnLinkClickBack onLinkClickBack) {
        super(context, R.layout.weight_dialog_normal_double);
        TextView tvTitle = findViewById(R.id.weight_tv_title);
        TextView tvMessage = findViewById(R.id.weight_tv_message);
        TextView tvCancel = findViewById(R.id.weight_tv_cancel);
        TextView tvConfirm = findViewById(R.id.weight_tv_confirm);

        setTextOrGone(tvTitle, title);
        // Both arrays and a non-empty message are needed; otherwise the message is shown as plain
        // text and any link data is ignored.
        if (linkTexts != null && linkUrls != null && !TextUtils.isEmpty(content)) {
            tvMessage.setText(linkify(content, linkTexts, linkUrls, onLinkClickBack));
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the pressed link from being painted with a background.
            tvMessage.setHighlightColor(android.graphics.Color.TRANSPARENT);
        } else {
            tvMessage.setText(content);
        }
        tvConfirm.setText(orDefault(confirm, "确定"));
        tvCancel.setText(orDefault(cancel, "取消"));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog is already closing when the callback runs, in
                // both buttons.
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCancel();
                }
            }
        });
    }

    /**
     * Marks every occurrence of linkTexts[i] in content as a link to linkUrls[i].
     */
    static SpannableString linkify(String content, String[] linkTexts, String[] linkUrls,
                                   final OnLinkClickBack onLinkClickBack) {
        SpannableString span = new SpannableString(content);
        // Pairs are matched by index, and entries beyond the shorter array are ignored: three
        // texts with two urls mark only the first two texts.
        int count = Math.min(linkTexts.length, linkUrls.length);
        for (int i = 0; i < count; i++) {
            final String text = linkTexts[i];
            final String url = linkUrls[i];
            // Empty texts are skipped; an empty text would match at its own position every time
            // and the loop below would never end.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            int start = content.indexOf(text);
            while (start >= 0) {
                span.setSpan(new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (onLinkClickBack != null) {
                            onLinkClickBack.OnLinkClick(text, url);
                        }
                    }
                }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts after the whole match, so overlapping matches are not
                // marked: "aa" in "aaa" marks only characters 0 to 2.
                start = content.indexOf(text, start + text.length());
            }
        }
        return span;
    }

    /**
     * Replaces any earlier callback, and null turns both buttons into plain close buttons.
     */
    public void setOnChange(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onConfirm();

        void onCancel();
    }

    public interface OnLinkClickBack {
        void OnLinkClick(String linkText, String url);
    }
}
