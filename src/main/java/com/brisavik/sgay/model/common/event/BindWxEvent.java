/*
 * Plain holder that pairs the WeChat authorisation code with its success flag; it has no logic,
 * and both values can be replaced through the setters after construction.
 */
package com.brisavik.sgay.model.common.event;

/**
 * The authorisation code WeChat returned, and whether the authorisation succeeded.
 */
public class BindWxEvent {

    private String code;
    private boolean success;

    public BindWxEvent(String code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
