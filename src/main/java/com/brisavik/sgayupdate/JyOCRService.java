package com.brisavik.sgayupdate;

/**
 * 人像比对服务，由 RetrofitHelper.getJyOCRService() 创建；应用中没有调用它的接口方法。
 */
public interface JyOCRService {
}
