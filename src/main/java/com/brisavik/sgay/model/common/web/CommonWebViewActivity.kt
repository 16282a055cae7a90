/*
 * An abstract base activity for pages that show a web view with a back button. onCreate inflates
 * activity_tc_detail, then refreshView sets mixed content, hardware layering and a client that
 * sends non-http(s) links to other apps. Subclasses call loadUrl after super.onCreate. Back steps
 * through the page history before closing, and onDestroy destroys the view before the activity
 * goes away.
 */
package com.brisavik.sgay.model.common.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.brisavik.sgay.R
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.utils.DialogUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_tc_detail.*

abstract class CommonWebViewActivity : XMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tc_detail)

        refreshView()
    }

    /**
     * 加载url
     * @param url String
     */
     protected fun loadUrl(url: String) {
        // The chrome client is set right after loading starts. Each call makes a new client with
        // its own DialogUtils, shown while progress is below 100 and dismissed at 100.
        web.loadUrl(url)
        web.setWebChromeClient(object : WebChromeClient() {
            val dialog = DialogUtils()
            override fun onProgressChanged(webView: WebView?, i: Int) {
                if (i == 100) {
                    dialog.dismissProgress()
                } else {
                    dialog.showProgress(this@CommonWebViewActivity)
                }

                super.onProgressChanged(webView, i)
            }
        })

    }

    /**
     * 如果子类有需要一开始调用的方法 一般是viewcreated后方法。
     */
    protected open fun refreshView() {

        // This runs inside onCreate after setContentView, so ll_left and web already exist;
        // subclasses that override it should call super to keep this setup.
        ll_left.setOnClickListener { finish() }

        // setMixedContentMode is only available from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }



        web.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        web.setWebViewClient(object : WebViewClient() {
            // Returning true keeps the web view from loading the URL, and false lets it load. For
            // example, "tel:123" becomes an ACTION_VIEW intent; if no app handles it, the
            // exception is swallowed and the page stays put.
            override fun shouldOverrideUrlLoading(webView: WebView?, s: String): Boolean {
                if (!s.startsWith("http:") && !s.startsWith("https:")) {
                    try {
                        //其他彻底的采取本地跳转方式
                        val localintent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                        startActivity(localintent)
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }
        })

    }

    override fun onBackPressed() {
        if (web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }

    }

    override fun onDestroy() {
        if (web != null) {
            web.visibility = View.GONE
            web.destroy()
        }
        super.onDestroy()
    }
}
