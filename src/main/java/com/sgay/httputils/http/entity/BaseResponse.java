/*
 * Envelope bean filled by Gson. Because data is typed Object, Gson fills it with maps, lists,
 * strings, numbers or booleans rather than a typed bean. isSuccess is false for an unset code,
 * which stays 0.
 */
package com.sgay.httputils.http.entity;

/**
 * 服务端统一返回格式 {"code": 200, "msg": "成功", "data": ...}
 * 接口声明返回 BaseResponse 时，订阅者拿到的是整个信封。
 */
public class BaseResponse {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGOUT = 401;

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
