package com.sgay.httputils.http;

import com.sgay.httputils.http.interceptor.RegisterEntityCode;

/**
 * 网络层的全局回调：登录失效与 token 刷新由使用方处理
 */
public interface IGlobalManager {

    /**
     * 登录失效（服务端返回 401），在主线程回调
     */
    void logout();

    /**
     * 服务端下发了新的 token，在数据交给订阅者之前回调
     */
    void tokenRefresh(RegisterEntityCode code);
}
