package com.brisavik.sgay.manager.push;

/**
 * 通知权限状态：isOpen 为 false 时首页提示用户去设置中开启通知
 */
public class JPushNofitationEvent {

    private boolean isOpen;

    public JPushNofitationEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
