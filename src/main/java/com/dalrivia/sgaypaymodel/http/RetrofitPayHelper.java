/*
 * Lazily builds one shared PayService through IdeaApiProxy against the base URL from
 * NormalContants, and hands that same instance to every later caller. The global callbacks turn
 * session events into EventBus posts: logout asks for an app restart, and a token refresh first
 * stores the new code in BaseApp and then announces that the token is alive again.
 */
package com.dalrivia.sgaypaymodel.http;

import com.brisavik.sgay.base.BaseApp;
import com.sgay.httputils.event.RefreshTokenAliveEvent;
import com.sgay.httputils.event.RestartAppEvent;
import com.sgay.httputils.http.IGlobalManager;
import com.sgay.httputils.http.IdeaApiProxy;
import com.sgay.httputils.http.interceptor.RegisterEntityCode;
import com.sgay.httputils.manager.NormalContants;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建支付 service（与 RetrofitHelper 相同的服务地址与全局回调）
 */
public class RetrofitPayHelper {

    private static PayService payService;

    public static PayService getPayService() {
        // Built only on the first call; the base URL is read at that moment, so later changes to
        // it do not reach the cached service.
        if (payService == null) {
            payService = new IdeaApiProxy().getApiService(PayService.class, NormalContants.getBASE_URL(), new IGlobalManager() {
                @Override
                public void logout() {
                    EventBus.getDefault().post(new RestartAppEvent(629145));
                }

                @Override
                public void tokenRefresh(RegisterEntityCode code) {
                    // The code is saved before the event is posted, so a subscriber that reads the
                    // login model from BaseApp on this event sees the new code.
                    BaseApp.getInstance().saveLoginUserModelCode(code);
                    EventBus.getDefault().post(new RefreshTokenAliveEvent(629143));
                }
            });
        }
        return payService;
    }
}
