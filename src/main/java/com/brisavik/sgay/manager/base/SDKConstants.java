/*
 * Single compile-time constant; callers inline it, so changing it means recompiling them.
 */
package com.brisavik.sgay.manager.base;

public class SDKConstants {

    /**
     * 微信开放平台申请到的 APPID
     */
    public static final String APPID_WX = "YOUR_WX_APP_ID";

}
