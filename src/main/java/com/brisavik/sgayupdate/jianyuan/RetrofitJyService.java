package com.brisavik.sgayupdate.jianyuan;

import com.brisavik.sgayupdate.RetrofitBuilders;

import retrofit2.Retrofit;

/**
 * 人像比对 服务的 Retrofit.Builder
 */
public class RetrofitJyService {

    /**
     * baseUrl 原样传给 Retrofit（须以 "/" 结尾）
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        return RetrofitBuilders.gsonRxBuilder(baseUrl);
    }
}
