/*
 * Event object carrying one int tag, fixed at construction and only readable afterwards.
 */
package com.sgay.httputils.event;

/**
 * EventBus 事件：token 已刷新（629143）
 */
public class RefreshTokenAliveEvent {

    private int tag;

    public RefreshTokenAliveEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
