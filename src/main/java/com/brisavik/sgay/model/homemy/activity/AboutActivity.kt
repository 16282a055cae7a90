/*
 * Shows an about screen with the app version, a back button that finishes the activity, and links
 * that open agreement pages in CommonMyWebviewActivity with a title and an address. Callers open
 * it through the static startActivity helper. initData runs super.initData first, then initViews,
 * which fills the views through the binding.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.brisavik.sgay.R
import com.brisavik.sgay.databinding.ActivityAboutBinding
import com.brisavik.sgay.model.common.vm.CommonModel
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.sgay.weight.weight.MyClickableSpan

class AboutActivity :
    XMBaseBindActivity<ActivityAboutBinding, CommonModel>() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, AboutActivity::class.java)
            // With a null context the safe call skips the start, so nothing opens.
            activity?.startActivity(intent)
        }
    }


    override fun initViewModel(): CommonModel {
        return CommonModel(this)
    }
    override fun initContentView(): Int {
        return R.layout.activity_about
    }

    override fun initData() {
        super.initData()
        initViews()
    }

    private fun initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)
        binding!!.llTitle.llLeft.setOnClickListener {
            finish()
        }
        binding!!.llTitle.tvTitle.text = "关于"
        binding!!.tvVersion.text = "示例应用 V${getAppInfo()}"

        val span = SpannableString("《用户服务协议》《隐私协议》")

        // Span offsets count UTF-16 characters: 《用户服务协议》 is 8 characters, so 0..8 covers the first
        // title and 8..14 the second, ending at the string's length of 14. Changing either title
        // means recomputing both ranges.
        span.setSpan(object : MyClickableSpan() {
            override fun onClick(widget: View) {
                CommonMyWebviewActivity.startActivity(
                    this@AboutActivity,
                    "《用户服务协议》",
                    "https://agreement.example/user-agreement.html"
                )
            }
        }, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(object : MyClickableSpan() {
            override fun onClick(widget: View) {
                CommonMyWebviewActivity.startActivity(
                    this@AboutActivity,
                    "《隐私协议》",
                    "https://agreement.example/privacy-agreement.html"
                )
            }
        }, 8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding!!.tvAgreements.movementMethod = LinkMovementMethod.getInstance() // 设置事件生效
        binding!!.tvAgreements.text = span

        // The certificate agreement is a separate view with a plain click listener rather than a
        // span.
        binding!!.tvDigitalCertificateAgreements.setOnClickListener {
            CommonMyWebviewActivity.startActivity(
                    this@AboutActivity,
                    "《数字证书使用协议》",
                    "https://agreement.example/certificate-agreement.html"
                )
        }
    }

    override fun initVariableId(): Int {
        return 0
    }
    /**
     * Reads versionName for this package, returning null if the lookup throws.
     */
    private fun getAppInfo(): String? {
        return try {
            val pkName = this.packageName
            this.packageManager.getPackageInfo(pkName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
