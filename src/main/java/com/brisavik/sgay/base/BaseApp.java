/*
 * Sets up the process in two stages: onCreate gives the network, preference and toast helpers
 * their Context and installs a global RxJava error handler, while init() later turns on the
 * location and search privacy flags and configures XUpdate with this app's version name and its
 * HTTP service. The static instance lets code without a Context reach the app. getToken and
 * getLoginShopId read from UserDataManager and SPUtils, and saveLoginUserModelCode writes a
 * refreshed token back to UserDataManager.
 */
package com.brisavik.sgay.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.brisavik.sgay.manager.update.http.OKHttpUpdateHttpService;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.sgay.httputils.http.interceptor.RegisterEntityCode;
import com.sgay.httputils.http.utils.SPUtils;
import com.sgay.httputils.http.utils.Utils;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Application：onCreate 只做同意隐私协议前就需要的初始化（Context、RxJava 错误处理），
 * 第三方 SDK 在 init() 中初始化（同意后由 SplashActivity 调用）
 */
public class BaseApp extends Application {

    private static final String TAG = "BaseApp";

    /**
     * 登录门店 id 的 SP 键
     */
    private static final String KEY_LOGIN_SHOP_ID = "login_shop_id";

    /**
     * Null until onCreate runs; set once per process.
     */
    private static BaseApp instance;

    /**
     * Guard for init(). It is set before any SDK call, so if a call throws part way, later calls
     * to init() do not retry it.
     */
    private boolean initialized;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so getInstance() returns this app to anything
        // called from here on.
        instance = this;
        // 网络层、SP、Toast 使用的 Context
        Utils.init(this);
        // 请求被取消后才到达的错误无人接收，只记录，不让应用崩溃
        RxJavaPlugins.setErrorHandler(e -> {
            // The wrapper hides the real error, so it is unwrapped to log the original throwable;
            // any other error is logged as received.
            Throwable cause = e instanceof UndeliverableException ? e.getCause() : e;
            Log.w(TAG, "undeliverable rx error", cause);
        });
    }

    /**
     * 同意隐私协议后初始化（SplashActivity 每次进入都会调用，只执行一次）
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // 高德定位、搜索的隐私合规：用户已在启动页同意隐私协议
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // 版本更新：检查时带上当前版本名，经 OKHttpUpdateHttpService 请求版本接口
        XUpdate.get()
                .param("versionName", getVersionName())
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);
    }

    /**
     * 清单中的 versionName，取不到时为 ""
     */
    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package data; versionName can be null when the manifest
            // sets none.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 登录 token（请求头 jwt），与 UserDataManager.getToken() 相同
     */
    public String getToken() {
        return UserDataManager.getInstance().getToken();
    }

    /**
     * 登录门店 id（请求头 shop-id），未设置时为 ""
     */
    public String getLoginShopId() {
        return SPUtils.get(KEY_LOGIN_SHOP_ID, "");
    }

    /**
     * 网络层刷新 token 后保存新的 token
     */
    public void saveLoginUserModelCode(RegisterEntityCode code) {
        if (code != null) {
            UserDataManager.getInstance().saveToken(code.getToken());
        }
    }
}
