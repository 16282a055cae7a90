package com.brisavik.sgay.model.login.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.brisavik.sgay.R
import com.brisavik.sgay.base.BaseApp
import com.brisavik.sgay.databinding.ActivityMyAgreementBinding
import com.brisavik.sgay.model.login.vm.LoginViewModel
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class MyAgreementActivity : XMBaseBindActivity<ActivityMyAgreementBinding, LoginViewModel>() {
    override fun initViewModel(): LoginViewModel {
        return LoginViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "title" extra gives null, which leaves the header text empty.
        binding.llTitle.tvTitle.text = intent?.extras?.getString("title")
        // Routing the header button through onBackPressed makes it walk web history first, like
        // the back key.
        binding.llTitle.llLeft.setOnClickListener { onBackPressed() }
        binding.web.setWebViewClient(object : WebViewClient(){
            // Sent as the Referer header only when a wx.tenpay.com page is loaded.
            var referer = "https://h5pay.shop.example/?v=1.0.0";
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // A WebView cannot load these schemes, so they are handed to an ACTION_VIEW
                    // intent for an installed app. Returning true stops the WebView from trying to
                    // load them itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    // If startActivity throws, for example because no app handles the scheme,
                    // false gives the URL back to the WebView.
                    return false
                }
//                 跳转微信h5支付
                if (url.contains("https://wx.tenpay.com")) {
                    // The test is a substring match, so any URL containing that address takes this
                    // branch and gets the extra header.
                    val extraHeaders =  HashMap<String,String>()
                    extraHeaders.put("Referer", referer)
                    view.loadUrl(url, extraHeaders)
                    return true
                }
                // Every other URL loads in this same view. Returning true keeps links from leaving
                // the screen.
                view.loadUrl(url)
                return true
            }
        })
        // Uses the app-private "database" directory, which getDir creates if it is missing, as the
        // geolocation database path below.
        val appCacheDbPath: String =
            BaseApp.getInstance().getApplicationContext().getDir("database", MODE_PRIVATE).getPath()
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.builtInZoomControls = true
        binding.web.settings.databaseEnabled = true
        binding.web.settings.setGeolocationEnabled(true)
        binding.web.settings.setGeolocationDatabasePath(appCacheDbPath)
        binding.web.settings.domStorageEnabled = true
        // On API 19 and above images load automatically. Below it they are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.web.settings.loadsImagesAutomatically = true
        } else {
            binding.web.settings.loadsImagesAutomatically = false
        }
        binding.web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.web.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissionsCallback
            ) {
                // The dialog answers the callback later. OK grants, and Cancel or dismissing
                // denies. Because false is passed for remembering, the prompt returns on the
                // page's next request.
                AlertDialog.Builder(this@MyAgreementActivity)
                    .setMessage("允许 $origin 获取您的位置信息？")
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        callback.invoke(
                            origin,
                            true,
                            false
                        ) // 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                        callback.invoke(origin, false, false)
                    }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        })
        // Loaded last, after both clients and all settings are in place, so the first page already
        // uses them.
        binding.web.loadUrl(intent?.extras?.getString("url"))
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)
    }

    /**
     * Finishes only when the WebView has no earlier page. Until then each press goes back one
     * page.
     */
    override fun onBackPressed() {
        if(binding.web.canGoBack()){
            binding.web.goBack()
        }else{
            finish()
        }
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return R.layout.activity_my_agreement
    }
}
