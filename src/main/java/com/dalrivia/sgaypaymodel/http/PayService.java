/*
 * Retrofit interface declaring two POST calls that each return an Observable of WxPayJsonEntity.
 * getPayWXInfo sends jwt and shop-id headers with a PayInfoRequest body. getWinxinReceiptPay sends
 * only the jwt header with a ReceiptPayInfoRequest body. Paths are resolved against the Retrofit
 * instance's base URL.
 */
package com.dalrivia.sgaypaymodel.http;

import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity;
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest;
import com.dalrivia.sgaypaymodel.data.data.ReceiptPayInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PayService {
    /**
     * 获取微信支付信息
     */
    @POST("cashier/payments/appWinxinPay")
    Observable<WxPayJsonEntity> getPayWXInfo(@Header("jwt") String jwt, @Header("shop-id") String shopId, @Body PayInfoRequest payInfo);


    /**
     * 收款单微信支付
     */
    @POST("shop-order/page/receipt/appletWinxinReceiptPay")
    Observable<WxPayJsonEntity> getWinxinReceiptPay(@Header("jwt") String jwt, @Body ReceiptPayInfoRequest payInfo);


}
