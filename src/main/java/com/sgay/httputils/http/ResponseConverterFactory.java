/*
 * Each response body is parsed as one JSON object and code and msg are read from it. Unless code
 * is 200, a ServerException is thrown; for 401, a throttled logout is posted first when a manager
 * is set. A refresh object is then reported to the manager, and data is converted to the declared
 * type. Request bodies go unchanged to a GsonConverterFactory built on the same Gson. The throttle
 * timestamp is static, so every factory instance shares it.
 */
package com.sgay.httputils.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sgay.httputils.http.entity.BaseResponse;
import com.sgay.httputils.http.interceptor.RegisterEntityCode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 解析服务端信封 {"code","msg","data"[,"refresh"]}：
 * code 200 时把 data 转成接口声明的类型交给订阅者（声明为 BaseResponse 时交出整个信封）；
 * 带 refresh 时先回调 tokenRefresh；code 401 时回调 logout 并抛错；其它 code 抛出服务端的 msg。
 * 请求体仍由 Gson 序列化。
 */
public class ResponseConverterFactory extends Converter.Factory {

    /**
     * 同一时间段内多个请求同时 401 时只通知一次登出
     */
    private static final long LOGOUT_INTERVAL = 2000;
    /**
     * Starting at minus the interval means the first 401 always notifies: elapsedRealtime is at
     * least 0, so now - (-2000) is at least 2000.
     */
    private static long lastLogoutTime = -LOGOUT_INTERVAL;

    private final Gson gson;
    private final IGlobalManager manager;
    private final GsonConverterFactory requestFactory;

    public static ResponseConverterFactory create(IGlobalManager manager) {
        return new ResponseConverterFactory(new Gson(), manager);
    }

    private ResponseConverterFactory(Gson gson, IGlobalManager manager) {
        this.gson = gson;
        this.manager = manager;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This factory answers for every type, so a converter factory added after it is never
        // reached for response bodies.
        return (Converter<ResponseBody, Object>) body -> convert(body, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private Object convert(ResponseBody body, Type type) throws IOException {
        JsonObject envelope;
        try {
            // body.string() reads the whole body, and the finally closes it even when parsing or
            // the object check throws.
            JsonElement root = JsonParser.parseString(body.string());
            if (!root.isJsonObject()) {
                throw new JsonParseException("response is not an object");
            }
            envelope = root.getAsJsonObject();
        } finally {
            body.close();
        }
        // A missing or JSON-null code becomes -1 and msg becomes "", so such a body fails below as
        // ServerException(-1, "").
        int code = envelope.has("code") && !envelope.get("code").isJsonNull()
                ? envelope.get("code").getAsInt() : -1;
        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                ? envelope.get("msg").getAsString() : "";

        // The 401 check runs before the success check so that logout is notified, but the
        // exception is still thrown and the subscriber gets onError, not data.
        if (code == BaseResponse.CODE_LOGOUT) {
            notifyLogout();
            throw new ServerException(code, msg);
        }
        if (code != BaseResponse.CODE_SUCCESS) {
            throw new ServerException(code, msg);
        }

        // tokenRefresh runs on the converting thread before the value reaches the subscriber; a
        // refresh that is absent or not an object is ignored.
        JsonElement refresh = envelope.get("refresh");
        if (manager != null && refresh != null && refresh.isJsonObject()) {
            JsonObject r = refresh.getAsJsonObject();
            manager.tokenRefresh(new RegisterEntityCode(
                    r.get("token").getAsString(),
                    r.has("expireDate") ? r.get("expireDate").getAsLong() : 0,
                    r.has("refreshExpireDate") ? r.get("refreshExpireDate").getAsLong() : 0));
        }

        // Only an exact BaseResponse declaration receives the envelope, and its data holds
        // whatever Gson builds for an Object field.
        if (type == BaseResponse.class) {
            return gson.fromJson(envelope, BaseResponse.class);
        }
        return convertData(gson, envelope.get("data"), type);
    }

    /**
     * 登出回调放到主线程（订阅者会操作界面）
     */
    private void notifyLogout() {
        if (manager == null) {
            return;
        }
        // The lock is class-wide because lastLogoutTime is static. Example: 401s at 5000 ms and
        // 6500 ms give one logout, and one at 7100 ms gives another, since 7100 - 5000 >= 2000.
        synchronized (ResponseConverterFactory.class) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastLogoutTime < LOGOUT_INTERVAL) {
                return;
            }
            lastLogoutTime = now;
        }
        new Handler(Looper.getMainLooper()).post(manager::logout);
    }

    /**
     * 把 data 转成目标类型；data 为空时给出不为 null 的空值（RxJava 不能发射 null）：
     * 字符串/Object 为 ""，Boolean 为 true，数字为 0，集合为空列表，其它 Bean 为 Gson 从 "{}" 得到的空对象
     */
    public static Object convertData(Gson gson, JsonElement data, Type type) {
        // The raw class drives the empty-value choice; for example, List<User> gives List.
        // BaseSubscriber also calls this method, so both paths share these rules.
        Class<?> raw = TypeToken.get(type).getRawType();
        if (data == null || data.isJsonNull()) {
            return emptyValue(gson, raw, type);
        }
        // For a String target, object or array data comes back as its JSON text, so data {"a":1}
        // gives the string {"a":1}; primitive data still goes through Gson.
        if ((raw == String.class || raw == CharSequence.class) && !data.isJsonPrimitive()) {
            return data.toString();
        }
        return gson.fromJson(data, type);
    }

    private static Object emptyValue(Gson gson, Class<?> raw, Type type) {
        if (raw == String.class || raw == Object.class || raw == CharSequence.class) {
            return "";
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Boolean.TRUE;
        }
        if (raw == Integer.class || raw == int.class) {
            return 0;
        }
        if (raw == Long.class || raw == long.class) {
            return 0L;
        }
        if (raw == Double.class || raw == double.class || raw == Number.class) {
            return 0d;
        }
        if (raw == Float.class || raw == float.class) {
            return 0f;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            // An interface such as List gets an ArrayList directly, and a concrete collection
            // class is built by Gson from "[]".
            return raw.isInterface() ? new ArrayList<>() : gson.fromJson("[]", type);
        }
        if (raw.isArray()) {
            return gson.fromJson("[]", type);
        }
        // Any other type, such as a bean, is built by Gson from an empty object, so none of its
        // fields come from the response.
        return gson.fromJson("{}", type);
    }
}
