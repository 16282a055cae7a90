/*
 * Opens a URL in the shared web view with a given title. startActivity packs "url" and "title"
 * into the intent. onCreate reads them back after super.onCreate has set the layout and clients,
 * and skips loading when url is missing.
 */
package com.brisavik.sgay.model.common.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.brisavik.sgay.R

//简单加载h5的页面，单纯简单没有其他的功能点
class CommonMyWebviewActivity : CommonWebViewActivity() {

    companion object{
        fun startActivity(activity: Context,title:String, url:String){
            val intent = Intent(activity,CommonMyWebviewActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("title",title)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // This works only after super.onCreate, because that call inflates the layout that holds
        // tv_title.
        findViewById<TextView>(R.id.tv_title).text = title
        url?.let {
            loadUrl(it)
        }
    }
}
