/*
 * One int tag, set by the constructor and exposed only through getTag.
 */
package com.sgay.httputils.event;

/**
 * EventBus 事件：要求重新登录（629145 = 登录失效，强制登出）
 */
public class RestartAppEvent {

    private int tag;

    public RestartAppEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
