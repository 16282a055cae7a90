package com.sgay.httputils.manager;

/**
 * 网络模块用到的 SP 键
 */
public class HttpSpConstants {
    /**
     * 服务环境：false 正式（默认），true 测试
     */
    public static final String ENVIRONMENT = "environment";
}
