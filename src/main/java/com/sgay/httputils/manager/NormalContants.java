/*
 * Builds the service addresses from JVM system properties each time a getter is called, so a
 * property set or an environment switch takes effect on the next call without restarting.
 * getBASE_URL picks the release or test address using the shared preference read by
 * isTestEnvironment, and the web, share and, when not set on their own, douyin and upload
 * addresses are built on top of it. getXCXStatus follows the same switch.
 */
package com.sgay.httputils.manager;

import com.sgay.httputils.http.utils.SPUtils;

/**
 * 服务地址。地址来自系统属性（启动器与测试在启动时设置），不写死在代码里：
 * sgay.base.url（正式，默认 http://localhost:8090/）、sgay.base.url.test（测试，默认同正式）、
 * sgay.douyin.url（urlname:douyin 的接口，默认 BASE_URL + "douyin/"）、
 * sgay.upload.url（图片上传的存储服务，默认 BASE_URL + "upload"）、
 * sgay.image.url（上传图片的访问地址前缀，默认 https://static.example/）。
 * 正式/测试由 SP "environment" 决定。
 */
public class NormalContants {

    public static final String PROPERTY_BASE_URL = "sgay.base.url";
    public static final String PROPERTY_BASE_URL_TEST = "sgay.base.url.test";
    public static final String PROPERTY_DOUYIN_URL = "sgay.douyin.url";
    public static final String PROPERTY_UPLOAD_URL = "sgay.upload.url";
    public static final String PROPERTY_IMAGE_URL = "sgay.image.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8090/";
    private static final String DEFAULT_IMAGE_URL = "https://static.example/";

    /**
     * 小程序类型：正式版 / 体验版
     */
    private static final int XCX_RELEASE = 0;
    private static final int XCX_PREVIEW = 2;

    /**
     * Reads the preference on every call, with false as the default, so nothing is cached here.
     */
    private static boolean isTestEnvironment() {
        return SPUtils.get(HttpSpConstants.ENVIRONMENT, false);
    }

    /**
     * 接口地址，以 "/" 结尾
     */
    public static String getBASE_URL() {
        String release = System.getProperty(PROPERTY_BASE_URL, DEFAULT_BASE_URL);
        // When the test address is not set, the test environment falls back to the release
        // address.
        String url = isTestEnvironment() ? System.getProperty(PROPERTY_BASE_URL_TEST, release) : release;
        return withSlash(url);
    }

    /**
     * urlname:douyin 接口的地址，以 "/" 结尾
     */
    public static String getDOUYIN_URL() {
        String url = System.getProperty(PROPERTY_DOUYIN_URL);
        // An explicitly set address only gets a trailing slash; otherwise "douyin/" is appended to
        // the base, for example "api/" becomes "api/douyin/".
        return url == null ? getBASE_URL() + "douyin/" : withSlash(url);
    }

    /**
     * 图片上传地址（存储服务的表单上传：token、key、file）
     */
    public static String getUPLOAD_URL() {
        String url = System.getProperty(PROPERTY_UPLOAD_URL);
        // Unlike the other getters, no trailing slash is added here, whether the property is set
        // or not.
        return url == null ? getBASE_URL() + "upload" : url;
    }

    /**
     * 上传图片的访问地址前缀（拼接上传的 key），以 "/" 结尾
     */
    public static String getIMAGE_URL() {
        return withSlash(System.getProperty(PROPERTY_IMAGE_URL, DEFAULT_IMAGE_URL));
    }

    /**
     * H5 页面地址
     */
    public static String getWEB_BASE_URL() {
        return getBASE_URL() + "h5/";
    }

    /**
     * 分享链接前缀（调用方拼接 "/pages/..."）
     */
    public static String getBASE_URL_SHARE() {
        return getBASE_URL() + "share";
    }

    public static int getXCXStatus() {
        // Uses the same preference as getBASE_URL, so switching to test changes both the address
        // and this status together.
        return isTestEnvironment() ? XCX_PREVIEW : XCX_RELEASE;
    }

    /**
     * Appends "/" only when it is missing, so "api" and "api/" both give "api/".
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
