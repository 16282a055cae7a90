/*
 * Maps any throwable to a ResponeThrowable by checking types in a fixed order, where the first
 * match wins. Server errors keep the server's code and msg, HTTP errors keep the status code, and
 * everything else gets a local ERROR code with a fixed description.
 */
package com.sgay.httputils.http.observer;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.sgay.httputils.http.ServerException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的各种异常统一转换成 {@link ResponeThrowable}
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        // An already mapped throwable is returned as is, so mapping twice does not wrap it again.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            return new ResponeThrowable(e, se.getCode(), se.getMessage());
        }
        if (e instanceof HttpException) {
            // code() is the HTTP status, for example 500, and it is kept as the code.
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponeThrowable(e, ERROR.PARSE_ERROR, "解析错误");
        }
        // ConnectException, UnknownHostException, SSLException and SocketTimeoutException are all
        // IOException subtypes, so they must be checked before the plain IOException branch or all
        // of them would read as a generic network error.
        if (e instanceof ConnectException) {
            return new ResponeThrowable(e, ERROR.NETWORD_ERROR, "连接失败");
        }
        if (e instanceof UnknownHostException) {
            return new ResponeThrowable(e, ERROR.NETWORD_ERROR, "网络错误");
        }
        if (e instanceof SSLException) {
            return new ResponeThrowable(e, ERROR.SSL_ERROR, "证书验证失败");
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ResponeThrowable(e, ERROR.TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof java.io.IOException) {
            return new ResponeThrowable(e, ERROR.NETWORD_ERROR, "网络错误");
        }
        // Anything else, including other runtime exceptions, becomes UNKNOWN (1000), with the
        // original kept as the cause.
        return new ResponeThrowable(e, ERROR.UNKNOWN, "未知错误");
    }

    /**
     * 本地错误码（服务端错误码原样保留）
     */
    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
    }

    /**
     * 回调给界面的异常：getMessage() 为服务端的 msg（或本地的错误描述），code 为服务端 code
     */
    public static class ResponeThrowable extends Exception {
        /**
         * Besides the getters, callers can read the public fields directly. message is also passed
         * to super, so the cause chain and getMessage agree.
         */
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
