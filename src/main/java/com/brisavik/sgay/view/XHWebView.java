/*
 * Subclasses the imported SDK's WebView without changes; the constructors forward to the parent
 * for XML or code use.
 */
package com.brisavik.sgay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核的 WebView，供布局直接使用
 */
public class XHWebView extends WebView {

    public XHWebView(Context context) {
        super(context);
    }

    public XHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XHWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
