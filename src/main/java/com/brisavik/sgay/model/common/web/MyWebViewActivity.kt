/*
 * A standalone activity that shows a title and loads a URL in the platform WebView with JavaScript
 * on, with no client or progress handling. startActivity puts "url" and "title" into the intent,
 * and intView reads them, fills tv_title and loads the page. The ll_left view closes the activity.
 */
package com.brisavik.sgay.model.common.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.brisavik.sgay.R
import com.dalrivia.wybaseweight.xm.XMBaseActivity

//简单加载h5的页面，单纯简单没有其他的功能点
class MyWebViewActivity : XMBaseActivity() {

    companion object{
        fun startActivity(activity: Context,title:String, url:String){
            val intent = Intent(activity,MyWebViewActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("title",title)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_web_view)

        intView()
    }

    private fun intView() {
        val title = intent.getStringExtra("title")

        val url = intent.getStringExtra("url")
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<WebView>(R.id.wv_webview).settings.javaScriptEnabled = true
        // url!! throws if the activity was started without a "url" extra.
        findViewById<WebView>(R.id.wv_webview).loadUrl(url!!)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish()
        }

    }
}
