/*
 * Creates Retrofit builders for the third-party services, each with Gson conversion and RxJava2
 * call adapters, all sharing one OkHttpClient that is created on first use.
 */
package com.brisavik.sgayupdate;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 第三方服务共用的 Retrofit.Builder：Gson 解析（无统一信封）+ RxJava2
 */
public final class RetrofitBuilders {

    private static OkHttpClient client;

    private RetrofitBuilders() {
    }

    /**
     * Synchronized so concurrent first calls create only one client; it uses a 15 s connect
     * timeout and a 20 s read timeout.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static Retrofit.Builder gsonRxBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
