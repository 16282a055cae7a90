package com.brisavik.sgayupdate;

/**
 * Face++ 识别服务（https://api-cn.faceplusplus.com/），由 RetrofitHelper.getFaceService() 创建；
 * 应用中没有调用它的接口方法。
 */
public interface FaceOCRService {
}
