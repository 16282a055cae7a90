// Stand-in for XHttp2's ApiException (not served by any registry): the failure of a request, with
// the HTTP status code when there was one.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause != null ? cause.getMessage() : "request failed (" + code + ")", cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
