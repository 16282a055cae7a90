/*
 * Requests carrying the urlname header always have it stripped before they continue, so the server
 * never receives it. Only the first value, trimmed, can switch the base URL. Requests without the
 * header pass through untouched.
 */
package com.sgay.httputils.http.interceptor;

import com.sgay.httputils.manager.NormalContants;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 带静态头 "urlname" 的接口换域名：urlname=douyin 时把 baseUrl 换成 NormalContants.getDOUYIN_URL()，
 * 并去掉该请求头
 */
public class UrlNameInterceptor implements Interceptor {

    public static final String HEADER_URL_NAME = "urlname";
    public static final String URL_NAME_DOUYIN = "douyin";

    private final String baseUrl;

    public UrlNameInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> names = request.headers(HEADER_URL_NAME);
        if (names.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(HEADER_URL_NAME);
        // Any value other than douyin only strips the header, and the URL stays as it was.
        if (URL_NAME_DOUYIN.equals(names.get(0).trim())) {
            builder.url(replaceBase(request.url(), NormalContants.getDOUYIN_URL()));
        }
        return chain.proceed(builder.build());
    }

    private HttpUrl replaceBase(HttpUrl url, String newBase) {
        String old = url.toString();
        // The prefix swap keeps everything after baseUrl: with baseUrl B and new base N, the
        // request B + "v1/list?p=2" becomes N + "v1/list?p=2".
        if (old.startsWith(baseUrl)) {
            HttpUrl replaced = HttpUrl.parse(newBase + old.substring(baseUrl.length()));
            if (replaced != null) {
                return replaced;
            }
        }
        // Used when the URL does not start with baseUrl or the swapped string fails to parse: the
        // whole request path, minus its leading slash, is appended to the new base and the query
        // is copied.
        HttpUrl base = HttpUrl.get(newBase);
        return base.newBuilder()
                .addEncodedPathSegments(url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build();
    }
}
