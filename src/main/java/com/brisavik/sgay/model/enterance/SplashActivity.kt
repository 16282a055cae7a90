/*
 * Launch screen that first compares the MD5 of the app's signing certificate with a fixed value
 * and closes on a mismatch, then gates startup on a stored consent flag. While the flag is below 2
 * it shows a consent dialog that cannot be dismissed; its links open a web page, agreeing stores
 * 2, runs application init and posts a SPLASH message, and declining ends the process. Once
 * consent is stored it runs init and posts the SPLASH message directly. msgManagement turns that
 * message into a move to HomeActivity, and an EventBus restart event wipes stored data and returns
 * to the password login screen.
 */
package com.brisavik.sgay.model.enterance

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import com.brisavik.sgay.R
import com.brisavik.sgay.base.BaseApp
import com.brisavik.sgay.databinding.ActivitySplashBinding
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.model.common.web.MyWebViewActivity
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.login.vm.LoginViewModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.DataCleanManager
import com.dalrivia.wybaseweight.MessageEntity
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.sgay.httputils.event.RestartAppEvent
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.weight.dialog.NormalDoubleDialog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SplashActivity : XMBaseBindActivity<ActivitySplashBinding, LoginViewModel>() {
    override fun initViewModel(): LoginViewModel = LoginViewModel(this)

    override fun initData() {
        super.initData()
        // A mismatch shows a long toast and finishes the activity.
        val singInfo = getSingInfo()
        if (!singInfo) {
            Toast.makeText(this, "您所使用的三个阿姨并非正版应用", Toast.LENGTH_LONG).show()
            finish()
        }

    }


    //简单获取签名的MD5值做校验
    fun getSingInfo(): Boolean {
        var ret = true
        try {
            val sign = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
            // Only the first entry of the signatures array is hashed, and the hex result is
            // compared case-insensitively.
            val sRet = encryptionMD5(sign[0].toByteArray())
            ret = sRet.equals("b3504815ff3a8d5c80fae0d6290bcc74", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * 将APP的签名字符串MD5加密
     */
    fun encryptionMD5(byteStr: ByteArray): String {
        var messageDigest: MessageDigest? = null
        val md5StrBuff = StringBuilder()
        try {
            messageDigest = MessageDigest.getInstance("MD5")
            messageDigest!!.reset()
            messageDigest!!.update(byteStr)
            val byteArray = messageDigest!!.digest()
            // Each digest byte is masked with 0xFF so negative bytes become 0..255. toHexString
            // drops a leading zero, so one-digit results get a 0 prepended: 0x0A gives "0a" and -1
            // gives "ff". The 16-byte MD5 digest therefore yields 32 characters.
            for (i in byteArray.indices) {
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5StrBuff.toString()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume unless the consent dialog is already showing.
        if (doubleDialog?.isShowing != true) {
            setUpSplash()
        }
    }

    /**
     * Kept so onResume can tell whether the consent dialog is up and onDestroy can dismiss it; it
     * stays null until setUpSplash reaches the consent branch.
     */
    private var doubleDialog: NormalDoubleDialog? = null
    private fun setUpSplash() {
        // The value is read with a default of 0 and cast through Number before toInt, so a missing
        // entry counts as not accepted.
        val agreementCode = (SPUtils.get(
            "file_agreement_accepted",
            "agreement_accepted",
            0
        ) as Number).toInt()
        // Only 2 or more counts as accepted; a fresh install reads 0 and sees the dialog.
        if (agreementCode < 2) {
            val links = arrayOf("《服务协议》", "《隐私协议》")
            val addlink = arrayOf(
                "https://app.example/user-agreement.html",
                "https://app.example/privacy-agreement.html"
            )
            doubleDialog = NormalDoubleDialog(
                this,
                "服务协议和隐私政策",
                "请您务必审慎阅读，充分理解“服务协议”和“隐私协议”各条款。您可在“设置”中查看，变更，删除个人信息。您可阅读《服务协议》和《隐私协议》了解详细信息。如您同意，请点击“同意“开始接受我们的服务。",
                "同意",
                "暂不使用",
                links,
                addlink,
                object : NormalDoubleDialog.OnLinkClickBack {
                    // Opening a link starts the web page while the dialog stays showing, so the
                    // onResume on return skips setUpSplash and no second dialog is built.
                    override fun OnLinkClick(linkView: String, url: String) {
                        MyWebViewActivity.startActivity(this@SplashActivity, linkView, url)
                    }
                }
            )
            // Back presses cannot dismiss it, so the user must pick agree or decline.
            doubleDialog?.setCancelable(false)
            doubleDialog?.setOnChange(object : NormalDoubleDialog.OnCallBack {
                override fun onCancel() {
                    //暂不使用退出APP
                    exitProcess(0)
                }

                override fun onConfirm() {
                    // Writing 2 before init means later launches take the else branch and skip the
                    // dialog.
                    SPUtils.put(
                        "file_agreement_accepted",
                        "agreement_accepted",
                        2
                    )
                    (application as BaseApp).init()
                    // The second argument is 0 here but 2000 on the already-accepted path; the
                    // SPLASH tag is what msgManagement acts on.
                    sendMsg(1, 0, MessageEntity(TagManager.SPLASH, "", ""))
                }

            })
            doubleDialog?.show()
        } else {
            (application as BaseApp).init()
            sendMsg(1, 2000, MessageEntity(TagManager.SPLASH, "", ""))
        }
    }

    /**
     * Null messages and tags other than SPLASH get only the super call; SPLASH triggers
     * finishTask.
     */
    override fun msgManagement(what: Int, msg: MessageEntity?) {
        super.msgManagement(what, msg)
        msg?.let {
            when (it.tag) {
                TagManager.SPLASH -> {
                    finishTask()
                }
            }
        }

    }

    /**
     * Splash is finished right after HomeActivity starts, so it is not left in the back stack.
     */
    private fun finishTask() {
        HomeActivity.startActivity(this)
        finish()
    }

    override fun initContentView(): Int = R.layout.activity_splash
    override fun initVariableId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limit ReStartApp to receiving events
        // only while this activity lives.
        EventBus.getDefault().register(this)
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (doubleDialog!=null&&doubleDialog!!.isShowing){
            doubleDialog!!.dismiss()
        }
    }

    @Subscribe
    fun ReStartApp(start: RestartAppEvent?) {
        if (start != null && start.tag == 629145) {
            SPUtils.clear(this)
            DataCleanManager.clearAllCache(this)
            AppManager.getAppManager().finishAllActivity()
            viewModel!!.startActivity(LoginPasswordActivity::class.java)
        }
    }
}
