package com.sgay.httputils.http;

/**
 * 服务端返回的 code 不是 200 时由转换器抛出，随后被 ExceptionHandle 转成 ResponeThrowable
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
