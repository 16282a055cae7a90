package com.brisavik.sgayupdate.face;

import com.brisavik.sgayupdate.RetrofitBuilders;

import retrofit2.Retrofit;

/**
 * Face++ 服务的 Retrofit.Builder
 */
public class RetrofitFaceService {

    /**
     * baseUrl 原样传给 Retrofit（须以 "/" 结尾）
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        return RetrofitBuilders.gsonRxBuilder(baseUrl);
    }
}
