package com.dalrivia.sgaypaymodel.wx;

/**
 * 微信支付结果（WXPayEntryActivity 发出）：tag 为 resp.errCode，0 成功，-1 失败，-2 取消
 */
public class WxPayEvent {

    private int tag;

    public WxPayEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
