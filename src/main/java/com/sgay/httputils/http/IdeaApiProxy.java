/*
 * Builds Retrofit service instances. One OkHttpClient with a 15 s connect timeout and 20 s read
 * and write timeouts is created lazily and shared. Each getApiService call derives its own client
 * from it, adds a UrlNameInterceptor for that base URL, and adds the envelope-parsing converter
 * and the RxJava2 call adapter.
 */
package com.sgay.httputils.http;

import com.sgay.httputils.http.interceptor.UrlNameInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 创建 Retrofit 接口：OkHttp + 信封解析 + RxJava2
 */
public class IdeaApiProxy {

    private static OkHttpClient baseClient;

    /**
     * Synchronized so that two threads making the first call cannot build two base clients.
     */
    private static synchronized OkHttpClient baseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return baseClient;
    }

    /**
     * @param service 接口类
     * @param baseUrl 以 "/" 结尾的服务地址
     * @param manager 登录失效、token 刷新回调
     */
    public <T> T getApiService(Class<T> service, String baseUrl, IGlobalManager manager) {
        // newBuilder keeps the base client's timeouts and shares its connection pool, so each
        // service adds only its own interceptor.
        OkHttpClient client = baseClient().newBuilder()
                .addInterceptor(new UrlNameInterceptor(baseUrl))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create(manager))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
