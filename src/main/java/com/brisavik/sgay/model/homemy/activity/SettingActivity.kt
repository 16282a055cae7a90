/*
 * Settings screen Activity that wires each settings row to this class as its click listener and
 * dispatches on the view id in onClick. The rows lead to other screens (about, ICP web page,
 * change password), an XUpdate version check, account cancellation through HomeMyModel behind a
 * confirm dialog, and logout. Logout and the environment switch follow the same pattern: read the
 * few values that must survive, wipe SPUtils preferences and cache, write those values back, then
 * clear notifications and close the activity stack. homeMyModel is built in onCreate before
 * initView, and cancellation depends on it.
 */
package com.brisavik.sgay.model.homemy.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.update.custom.CustomUpdateParser
import com.brisavik.sgay.manager.update.custom.CustomUpdatePrompter
import com.brisavik.sgay.model.common.web.MyWebViewActivity
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.login.activity.SetPasswordActivity
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataCleanManager
import com.brisavik.sgay.utils.FileUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.LogUtils
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.httputils.manager.NormalContants
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.xuexiang.xhttp2.XHttp
import com.xuexiang.xhttp2.XHttpSDK
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack
import com.xuexiang.xhttp2.exception.ApiException
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker
import com.xuexiang.xupdate.utils.Md5Utils
import kotlinx.android.synthetic.main.activity_setting.*

//设置
class SettingActivity : XMBaseActivity(), View.OnClickListener {

    // Set in onCreate and later dereferenced with !! in cancellation(), so cancellation() must not
    // run before onCreate.
    private var homeMyModel: HomeMyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        homeMyModel = HomeMyModel(this)
        initView()
    }

    // Each row registered here calls back into onClick, and onClick chooses the branch by view id.
    private fun initView() {
        tv_title.text = "设置"
        ll_left.setOnClickListener(this)
        ll_change_pwd.setOnClickListener(this)
        ll_cancel_account.setOnClickListener(this)
        ll_check_update.setOnClickListener(this)
        ll_about.setOnClickListener(this)
        tv_login_out.setOnClickListener(this)
        ll_close.setOnClickListener(this)
        ll_icp.setOnClickListener(this)

    }

    // v!! throws if a null view is passed; each branch matches one resource id.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.ll_about -> {
                AboutActivity.startActivity(this)
            }
            R.id.ll_switch_environment -> { //切换服务环境
                // The flag is read before SPUtils.clear below wipes it, so it can be flipped and
                // stored again.
                val environment = SPUtils.get<Boolean>("environment", false)//默认是正式环境
                val userName = UserDataManager.getInstance().loginPhone//获取保存的用户名
                // Clearing removes every preference, the login phone among them, which is why it
                // was copied to userName first and saved back on the next lines.
                SPUtils.clear(this)
                DataCleanManager.clearAllCache(this)
                UserDataManager.getInstance().saveLoginPhone(userName)
                clearAllNotication() //删除所有通知
                // Stores the negated flag. For example, a stored false becomes true, and the label
                // then reads 测试; a stored true becomes false and reads 正式.
                SPUtils.put("environment", !environment)//切换完环境后保存当前环境
                tv_environment.text = if (!environment) "测试" else "正式"
                Toast.makeText(this, "正在切换,等2秒", Toast.LENGTH_SHORT).show()
                // After 2000 ms on the UI thread, matching the toast's two-second notice, every
                // activity is finished and the app exits.
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        AppManager.getAppManager().finishAllActivity()
                        AppManager.getAppManager().AppExitAll(this@SettingActivity)
                    }
                }, 2000)
            }
            R.id.ll_get_md5 -> {
                // 下载安装包并打印其 md5
                val apkUrl = "https://static.example/c_and/app-v2.2.0.apk"
                XHttpSDK.addRequest(
                        apkUrl,
                        XHttp.downLoad(apkUrl)
                                .savePath("/storage/emulated/0/Android/data/com.brisavik.sgay/cache/xupdate/1.0.0")
                                .saveName("app-v1.1.3.apk")
                                .isUseBaseUrl(false)
                                .baseUrl(NormalContants.getBASE_URL())
                                .execute(object : DownloadProgressCallBack<String>() {
                                    override fun onStart() {
                                        LogUtils.e("dev", "downloadApk onStart")
                                    }

                                    override fun onError(e: ApiException) {
                                        LogUtils.e("dev", "downloadApk onError")
                                    }

                                    override fun update(downLoadSize: Long, totalSize: Long, done: Boolean) {
                                        LogUtils.e("dev", "downloadApk onProgress = " + downLoadSize.toFloat() / totalSize * 100)
                                    }

                                    override fun onComplete(path: String) {
                                        LogUtils.e("dev","downloadApk md5 = " + Md5Utils.getFileMD5(FileUtils.getFileByPath(path)));
                                    }
                                })
                )

            }
            R.id.ll_icp  -> { //ICP备案查询
                MyWebViewActivity.startActivity(this, "ICP备案查询", "https://beian.miit.gov.cn")
            }
            R.id.ll_close -> { //关闭推送

                NormalToastHelper.showNormalSuccessToast(this,"推送已关闭")
            }
            R.id.ll_change_pwd -> {
                // A tap that ButtonUtils counts as a fast double click is dropped, so the password
                // screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Passes the saved login phone and a type value of 1 under the intent_type_value
                // key to SetPasswordActivity.
                val intent = Intent(this, SetPasswordActivity::class.java)
                intent.putExtra("intent_phone_value", UserDataManager.getInstance().loginPhone)
                intent.putExtra("intent_type_value", 1)
                startActivity(intent)
            }
            R.id.ll_check_update -> {  //检查更新
                checkUpdateVersion()
            }
            R.id.ll_cancel_account -> { //注销账号
                show()
            }
            R.id.tv_login_out -> {
                logout()
            }
        }
    }

    //注销账号弹窗
    private fun show() {
        // Only onConfirm calls the server; onCancel does nothing and the dialog just closes.
        val normalDoubleDialog = NormalDoubleDialog(this, "注销账号", "是否确定注销账号？", "确定")
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                cancellation()
            }

            override fun onCancel() {
            }
        })
        normalDoubleDialog.show()
    }

    private fun cancellation() {
        // On a successful result a toast is shown and logout() wipes local data and returns to
        // login. onError is empty, so on failure the user stays on this screen.
        homeMyModel!!.cancellation(object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(this@SettingActivity,"注销成功")
                logout()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    //比对当前包与服务器的版本号
    private fun checkUpdateVersion() {
        // The builder passes "sgay" as the update URL, allows background update, and hands parsing
        // to CustomUpdateParser and prompting to CustomUpdatePrompter. Of the checker overrides,
        // only noNewVersion adds behaviour, a toast, while the other two just call super.
        XUpdate.newBuild(this)
                .updateUrl("sgay")
                .supportBackgroundUpdate(true)
                .updateChecker(object : DefaultUpdateChecker() {
                    override fun onBeforeCheck() {
                        super.onBeforeCheck()
                    }

                    override fun onAfterCheck() {
                        super.onAfterCheck()
                    }

                    override fun noNewVersion(throwable: Throwable?) {
                        super.noNewVersion(throwable)
                        NormalToastHelper.showNormalSuccessToast(this@SettingActivity,"已是最新版本")
                    }
                })
                .updateParser(CustomUpdateParser())
                .updatePrompter(CustomUpdatePrompter())
                .update()
    }

    //退出登录
    private fun logout() {
        // The login phone and the environment flag are read before the clear so they survive it;
        // every other preference and the cached data are deleted.
        val userName = UserDataManager.getInstance().loginPhone //获取保存的用户名
        val userPwd = SPUtils.get("user_password", "") as String //获取键名为'user_password'的键值
        val environment = SPUtils.get<Boolean>("environment", false)//获取服务环境，默认是正式环境
        SPUtils.clear(this)
        DataCleanManager.clearAllCache(this)
        UserDataManager.getInstance().saveLoginPhone(userName)
        SPUtils.put("environment", environment)//重新保存当前环境
        // All activities are finished first. The login screen is started 100 ms later, so it is
        // opened after the stack has been closed and is not closed with it.
        AppManager.getAppManager().finishAllActivity() //关闭所有Activity
        clearAllNotication()
        RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
            override fun doOnUI() {
                LoginPasswordActivity.startActivity(this@SettingActivity)
            }

        }, 100)
    }

    // Gets NotificationManager through the application context from Utils and cancels every
    // notification this app has posted.
    private fun clearAllNotication() {
        val manager = com.sgay.httputils.http.utils.Utils.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    // @JvmStatic exposes startActivity as a static method to Java callers; it opens this screen
    // with a plain Intent that carries no extras.
    companion object {
        @JvmStatic
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
