/*
 * A fragment that shows the page at its "url" argument in an XHWebView, with a progress bar.
 * onViewCreated registers for EventBus, finds the views, sets up the clients and JavaScript
 * bridge, then loads the URL. A SimpleEvent with tag 528388 reloads the page. The host activity
 * has to forward back presses to onBackPressed. onDestroy destroys the web view and unregisters
 * from EventBus.
 */
package com.brisavik.sgay.model.common.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import android.widget.Toast
import com.brisavik.sgay.R
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.view.XHWebView
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonWebViewFragment : XMBaseFragment() {

    private lateinit var mProgressBar: ProgressBar

    /**
     * This is an instance method, so it needs an existing fragment to call it and returns a new
     * one. Fragments not built this way have no "url" argument, and the !! calls in onViewCreated
     * will throw.
     */
    fun newInstance(url:String):CommonWebViewFragment{
        val args = Bundle()

        val fragment = CommonWebViewFragment()

        args.putString("url",url)
        fragment.arguments = args
        return fragment
    }
    private lateinit var web:XHWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    private lateinit var mainView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        mainView = inflater.inflate(R.layout.fragment_common_webview,container,false)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard stops a second registration when the view is recreated while the fragment
        // lives on; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val arguments = getArguments()!!
        val url = arguments.getString("url")

        web = mainView.findViewById(R.id.web)
        mProgressBar = mainView.findViewById(R.id.progressbar)
        // This must come after web is assigned, since refreshView configures that view.
        refreshView()
        val settings: WebSettings = web.getSettings()
        settings.setJavaScriptEnabled(true)
        web.removeJavascriptInterface("searchBoxJavaBridge_")
        web.removeJavascriptInterface("accessibility")
        web.removeJavascriptInterface("accessibilityTraversal")
        // Page scripts can reach the JsObject methods as test.showToast and test.navigation. Each
        // one only shows a fixed toast and ignores its arguments.
        web.addJavascriptInterface(JsObject(), "test")

        loadUrl(url!!)

    }

    /**
     * 加载url
     * @param url String
     */
     private fun loadUrl(url: String) {
        web.loadUrl(url)
        web.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(webView: WebView?, i: Int) {
                super.onProgressChanged(webView, i)
                // Once progress reaches 100 the bar is hidden, and nothing here shows it again, so
                // later reloads run without it.
                if (i == 100) {
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.progress = i
                }
            }

        })

    }

    private fun refreshView() {

        if (Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }

        web.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        web.setWebViewClient(object : WebViewClient() {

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

    /**
     * Not an override; the host must call it. Without history it finishes the whole activity, not
     * just this fragment.
     */
    fun onBackPressed() {
        if (web.canGoBack()) {
            web.goBack()
        } else {
            activity!!.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onViewCreated ever having assigned web, so the lateinit is
        // checked first.
        if(::web.isInitialized){
            web.visibility = View.GONE
            web.destroy()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 收到对应事件时重新加载网页
     * @param event SimpleEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
            // Only this tag triggers a reload. Registration happens after web is assigned, so web
            // is always set when this runs.
            if(event.tag == 528388){
                web.reload()
            }
    }

    //内部js调用时候用于访问当前pagejs方法
    inner class JsObject {
        @JavascriptInterface
        fun showToast(json: String) {
            Toast.makeText(activity, "enter showToast", Toast.LENGTH_LONG).show()
        }

        @JavascriptInterface
        fun navigation(lat: String?, lng:String?,  address: String?) {
            Toast.makeText(activity, "enter navigation", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Calling this before onViewCreated throws, because web is a lateinit that is not yet
     * assigned.
     */
    fun getWebview():XHWebView{
        return web
    }
}
