package com.brisavik.sgayupdate;

/**
 * fir.im 版本检查服务（http://api.fir.im/apps/latest/），由 RetrofitHelper.getUpdateService() 创建；
 * 应用中没有调用它的接口方法（版本检查走 ApiService.getUpdateVersion）。
 */
public interface UpdateService {
}
