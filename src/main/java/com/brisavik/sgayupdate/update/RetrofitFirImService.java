/*
 * Hands the base URL to RetrofitBuilders, so this service shares the common client, converter and
 * call adapter.
 */
package com.brisavik.sgayupdate.update;

import com.brisavik.sgayupdate.RetrofitBuilders;

import retrofit2.Retrofit;

/**
 * fir.im/短链接 服务的 Retrofit.Builder
 */
public class RetrofitFirImService {

    /**
     * baseUrl 原样传给 Retrofit（须以 "/" 结尾）
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        return RetrofitBuilders.gsonRxBuilder(baseUrl);
    }
}
