package com.sgay.httputils.manager;

/**
 * 百度短链接服务（https://dwz.cn/），由 RetrofitHelper.getBaiduService() 创建；
 * 应用中没有调用它的接口方法。
 */
public interface BaiduService {
}
