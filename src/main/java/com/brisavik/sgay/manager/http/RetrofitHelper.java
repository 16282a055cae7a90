/*
 * Hands out Retrofit service interfaces for the app's backend and for several outside hosts.
 * ApiService and JuPushService are built once through IdeaApiProxy at the NormalContants base URL
 * and cached in static fields. Both get the same kind of IGlobalManager: its logout callback posts
 * a RestartAppEvent, and its tokenRefresh callback stores the new code in BaseApp and then posts a
 * RefreshTokenAliveEvent on EventBus. The remaining getters build a new Retrofit and service on
 * every call.
 */
package com.brisavik.sgay.manager.http;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgayupdate.FaceOCRService;
import com.brisavik.sgayupdate.JyOCRService;
import com.brisavik.sgayupdate.UpdateService;
import com.brisavik.sgayupdate.face.RetrofitFaceService;
import com.brisavik.sgayupdate.jianyuan.RetrofitJyService;
import com.brisavik.sgayupdate.update.RetrofitFirImService;
import com.sgay.httputils.event.RefreshTokenAliveEvent;
import com.sgay.httputils.event.RestartAppEvent;
import com.sgay.httputils.http.IGlobalManager;
import com.sgay.httputils.http.IdeaApiProxy;
import com.sgay.httputils.http.interceptor.RegisterEntityCode;
import com.sgay.httputils.manager.BaiduService;
import com.sgay.httputils.manager.NormalContants;

import org.greenrobot.eventbus.EventBus;

public class RetrofitHelper {

    /**
     * Null until the first getApiService call, then returned by every later call.
     */
    private static ApiService apiService;
    private static JuPushService juPushService;

    /**
     * 创建 api service
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            // The anonymous IGlobalManager is how the proxy reports session changes back to the
            // app, turning them into EventBus events for whatever subscribes.
            apiService = new IdeaApiProxy().getApiService(ApiService.class, NormalContants.getBASE_URL(), new IGlobalManager() {
                @Override
                public void logout() {
                    EventBus.getDefault().post(new RestartAppEvent(629145));
                }

                @Override
                public void tokenRefresh(RegisterEntityCode code) {
                    // The code is stored before the event is posted, so subscribers reacting to it
                    // find the new code already saved.
                    BaseApp.getInstance().saveLoginUserModelCode(code);
                    EventBus.getDefault().post(new RefreshTokenAliveEvent(629143));
                }
            });
        }
        return apiService;
    }

    /**
     * 创建 推送 service
     */
    public static JuPushService getJuPushService() {
        if (juPushService == null) {
            // Same base URL and same callbacks as getApiService, but a separate proxy and a
            // separately cached instance.
            juPushService = new IdeaApiProxy().getApiService(JuPushService.class, NormalContants.getBASE_URL(), new IGlobalManager() {
                @Override
                public void logout() {
                    EventBus.getDefault().post(new RestartAppEvent(629145));
                }

                @Override
                public void tokenRefresh(RegisterEntityCode code) {
                    BaseApp.getInstance().saveLoginUserModelCode(code);
                    EventBus.getDefault().post(new RefreshTokenAliveEvent(629143));
                }
            });
        }
        return juPushService;
    }

    /**
     * 创建 更新 service
     */
    public static UpdateService getUpdateService() {
        // Not cached, unlike the two services above: every call builds a new Retrofit instance and
        // service proxy.
        return RetrofitFirImService
                .getRetrofitBuilder("http://api.fir.im/apps/latest/")
                .build()
                .create(UpdateService.class);
    }

    /**
     * 创建 百度 service
     */
    public static BaiduService getBaiduService() {
        return RetrofitFirImService
                .getRetrofitBuilder("https://dwz.cn/")
                .build()
                .create(BaiduService.class);
    }


    /**
     * Built with RetrofitJyService's builder, so its client setup comes from that class rather
     * than from IdeaApiProxy.
     */
    public static JyOCRService getJyOCRService() {
        return RetrofitJyService
                .getRetrofitBuilder("https://id.fosafer.com/biology/v4/hdPhotoAuth")
                .build()
                .create(JyOCRService.class);
    }


    public static FaceOCRService getFaceService() {
        return RetrofitFaceService
                .getRetrofitBuilder("https://api-cn.faceplusplus.com/")
                .build()
                .create(FaceOCRService.class);
    }

}
