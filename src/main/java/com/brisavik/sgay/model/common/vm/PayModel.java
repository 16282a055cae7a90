/*
 * View model that sends two payment requests: WeChat pay info by type name, and a receipt payment.
 * Each request sends the app's current token and shows a progress bar on the context Activity.
 * Each relays the response or error to a subscriber supplied by the caller. Neither method returns
 * anything; the outcome reaches the caller only through that subscriber, which may be null.
 */
package com.brisavik.sgay.model.common.vm;

import android.app.Activity;
import android.content.Context;

import com.brisavik.sgay.base.BaseApp;
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity;
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest;
import com.dalrivia.sgaypaymodel.data.data.ReceiptPayInfoRequest;
import com.dalrivia.sgaypaymodel.http.RetrofitPayHelper;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.http.utils.ProgressUtils;

public class PayModel extends BaseViewModel {

    public PayModel(Context context) {
        super(context);
    }

    /**
     * 微信支付获取json数据
     * @param entity
     * @param typeName
     * @param callback
     */
    public void getPayWXInfo(PayInfoRequest entity,String typeName,BaseSubscriber<WxPayJsonEntity> callback){
        // The token, the typeName and the request body go to the service in that order; context
        // must be an Activity for the progress bar cast.
        RetrofitPayHelper.getPayService().getPayWXInfo(BaseApp.getInstance().getToken(), typeName,entity)
                .compose(ProgressUtils.applyProgressBar(((Activity)context)))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<WxPayJsonEntity>() {
                    @Override
                    public void onResult(WxPayJsonEntity s) {
                        // The result is passed to the callback's onNext; when no callback was
                        // given, the response is discarded.
                        if (callback != null){
                            callback.onNext(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null){
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Same flow as getPayWXInfo but with no type name; only the token and the receipt request are
     * sent.
     */
    public void getWinxinReceiptPay(ReceiptPayInfoRequest entity,BaseSubscriber<WxPayJsonEntity> callback){
        RetrofitPayHelper.getPayService().getWinxinReceiptPay(BaseApp.getInstance().getToken(), entity)
                .compose(ProgressUtils.applyProgressBar(((Activity)context)))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<WxPayJsonEntity>() {
                    @Override
                    public void onResult(WxPayJsonEntity s) {
                        if (callback != null){
                            callback.onNext(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The error is passed to the callback's onError unchanged; with a null
                        // callback it is dropped.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }
                });
    }
}
