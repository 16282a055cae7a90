/*
 * Wraps the order endpoints of the API service for a screen. Each request carries the stored token
 * and is switched onto schedulers by ObserableUtils. Listing, detail, cancel and delete publish
 * their outcome into the public LiveData fields, which observers read instead of return values.
 * Listing and detail post an entity or a null marker, while cancel and delete post true or false.
 * Order creation instead forwards to a caller-supplied subscriber and shows a progress bar tied to
 * the context, which must then be an Activity. Callers fill the shared orderCreateRequest before
 * calling createServiceOrder.
 */
package com.brisavik.sgay.model.order.vm;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.response.OrderInfoEntity;
import com.brisavik.sgay.data.response.ResourceListEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.order.CreateServiceOrderRequest;
import com.brisavik.sgay.model.order.bean.CreateOrderRspEntity;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.http.utils.ProgressUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderViewModel extends BaseViewModel {
    /**
     * Holds the page from getMyOrderList: a list, possibly empty, on success, or null when the
     * body is missing or the call fails, so observers can tell "no orders" from "request failed".
     */
    public MutableLiveData<List<OrderInfoEntity>> listMutableLiveData = new MutableLiveData<>();
    /**
     * True only when the close call answers true; false on a false answer and on any error.
     */
    public MutableLiveData<Boolean> isCancel = new MutableLiveData<>();
    /**
     * True on any successful delete response whatever its text; false on error.
     */
    public MutableLiveData<Boolean> isDelect = new MutableLiveData<>();
    /**
     * Set only by a non-null detail response; errors post nothing, so observers keep what they
     * last showed.
     */
    public MutableLiveData<OrderInfoEntity> detailEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Callers fill this object before createServiceOrder, which sends this same instance as the
     * request body.
     */
    public CreateServiceOrderRequest orderCreateRequest = new CreateServiceOrderRequest(); //生成订单

    public OrderViewModel(Context context) {
        super(context);
    }

    /**
     * The status, page and size arguments are passed through unchanged; the outcome lands in
     * listMutableLiveData.
     */
    public void getMyOrderList(String status, int currentPage, int pageSize) {
        RetrofitHelper.getApiService()
                .getMyOrderList(UserDataManager.getInstance().getToken(),
                        UserDataManager.getInstance().getUserId(),
                        status, currentPage, pageSize)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ResourceListEntity<OrderInfoEntity>>() {
                    @Override
                    public void onResult(ResourceListEntity<OrderInfoEntity> listEntity) {
                        if (listEntity != null) {
                            if (listEntity.getList() != null) {
                                listMutableLiveData.postValue(listEntity.getList());
                            } else {
                                // A missing list inside a present body becomes an empty list, so a
                                // successful page with no items is not mistaken for a failure.
                                listMutableLiveData.postValue(new ArrayList<>());
                            }

                        } else {
                            // A missing body is reported with the same null that onError posts.
                            listMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        listMutableLiveData.postValue(null);
                    }
                });
    }

    public void getOrderDetail(String orderNo){
        // Unlike the other calls here, the token comes from BaseApp rather than UserDataManager.
        RetrofitHelper.getApiService()
                .getOrderDetail(BaseApp.getInstance().getToken(), orderNo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<OrderInfoEntity>() {
                    @Override
                    public void onResult(OrderInfoEntity entity) {
                        if (entity != null) {
                            detailEntityMutableLiveData.postValue(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {

                    }
                });
    }

    /**
     * 对订单进行取消
     * @param orderNo 订单号
     */
    public void closeUnpaidOrWaitOrder(String orderNo) {
        // A new map on each call, so dataParams holds only this order number and nothing from an
        // earlier request.
        dataParams = new TreeMap<>();
        dataParams.put("orderNo", orderNo);

        RetrofitHelper.getApiService()
                .closeUnpaidOrWaitOrder(UserDataManager.getInstance().getToken(),
                        buildFormParams())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {
                        // The server's Boolean answer decides the posted value: true means the
                        // order was closed.
                        if (entity) {
                            isCancel.postValue(true);
                        } else {
                            isCancel.postValue(false);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        isCancel.postValue(false);
                    }
                });
    }

    /**
     * 对订单进行删除
     * @param orderNo 订单号
     */
    public void deleteOrder(String orderNo) {
        // Unlike cancel, the order number goes directly into the call rather than through
        // dataParams.
        RetrofitHelper.getApiService()
                .deleteOrder(UserDataManager.getInstance().getToken(),
                        orderNo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String entity) {
                        isDelect.postValue(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        isDelect.postValue(false);
                    }
                });
    }

    public void createServiceOrder(final BaseSubscriber<CreateOrderRspEntity> callback) {
        RetrofitHelper.getApiService()
                .createServiceOrder(UserDataManager.getInstance().getToken(), orderCreateRequest)
                .compose(ProgressUtils.applyProgressBar(((Activity) context)))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CreateOrderRspEntity>() {
                    @Override
                    public void onResult(CreateOrderRspEntity entity) {
                        // Results and errors go to the caller's subscriber, not to any LiveData
                        // field.
                        callback.onNext(entity);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        callback.onError(error);
                    }
                });
    }
}
