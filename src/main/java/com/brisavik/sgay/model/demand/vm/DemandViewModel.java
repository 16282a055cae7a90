/*
 * Sends the demand screens' network requests through the shared Retrofit API service, applies the
 * same scheduler transformer to each, and either hands results to a caller-supplied BaseSubscriber
 * or posts them to LiveData. The caller fills the public request bean before calling
 * queryMicroprogramCustomers. Category data is the one result delivered only through LiveData.
 * Detail and list calls take the token from BaseApp, while add, update, cancel and category calls
 * take it from UserDataManager. cancelDemand also writes the inherited dataParams map before
 * buildFormParams() runs.
 */
package com.brisavik.sgay.model.demand.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.response.ClassLficationEntity;
import com.brisavik.sgay.data.response.OrderInfoEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.demand.bean.DemandAddRsp;
import com.brisavik.sgay.model.demand.bean.DemandDetailInfo;
import com.brisavik.sgay.model.demand.bean.DemandListEntity;
import com.brisavik.sgay.model.demand.bean.DemandListRequest;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DemandViewModel extends BaseViewModel {

    /**
     * Query parameters for queryMicroprogramCustomers, mutable by callers. It is converted to a
     * map each time a request is sent, so later changes affect only later calls.
     */
    public DemandListRequest request = new DemandListRequest();

    public MutableLiveData<List<OrderInfoEntity>> listMutableLiveData = new MutableLiveData<>();

    /**
     * Only getDemandCategoryData writes this, and only after a successful response.
     */
    public MutableLiveData<ArrayList<ClassLficationEntity>> classLficationEntities = new MutableLiveData<>();

    public DemandViewModel(Context context) {
        super(context);
    }

    /**
     * The callback never receives null, because a null response and a null list both become an
     * empty list. A failed request reaches the callback through onError.
     */
    public void queryMicroprogramCustomers(BaseSubscriber<List<DemandListEntity.ListDTO>> callback) {
        // bean2Map reads the request bean at this moment. Fields changed after this call do not
        // alter the request already sent.
        RetrofitHelper.getApiService().queryMicroprogramCustomers(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<DemandListEntity>() {
                    @Override
                    public void onResult(DemandListEntity result) {
                        if (result != null) {
                            if (result.getList() != null) {
                                callback.onResult(result.getList());
                            } else {
                                callback.onResult(new ArrayList<>());
                            }
                        } else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Passes the detail result to the caller through onNext exactly as received, including a null
     * body. Errors go to onError.
     */
    public void getDemandDetail(String wxUserId, BaseSubscriber<DemandDetailInfo> callback) {
        RetrofitHelper.getApiService().getDemandDetails(BaseApp.getInstance().getToken(), wxUserId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<DemandDetailInfo>() {
                    @Override
                    public void onResult(DemandDetailInfo result) {
                        callback.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }


    /**
     * Uses the UserDataManager token rather than BaseApp's. The response is passed to
     * callback.onNext unchanged.
     */
    public void addDemand(String wxUserId, DemandDetailInfo params, BaseSubscriber<DemandAddRsp> callback) {
        RetrofitHelper.getApiService().addDemand(UserDataManager.getInstance().getToken(), wxUserId, params)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<DemandAddRsp>() {
                    @Override
                    public void onResult(DemandAddRsp result) {
                        callback.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }


    /**
     * The server reply is passed to callback.onNext as a plain String with no parsing. Failures go
     * to onError.
     */
    public void updateDemand(String wxUserId, DemandDetailInfo params, BaseSubscriber<String> callback) {
        RetrofitHelper.getApiService().updateDemand(UserDataManager.getInstance().getToken(), wxUserId, params)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String result) {
                        callback.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }


    /**
     * The cancel endpoint takes preBuyId in its path argument and the two form fields built below.
     */
    public void cancelDemand(String preBuyId, String shopMemberIntentionId, BaseSubscriber<Boolean> subscriber) {
        // A fresh TreeMap on each call keeps entries from an earlier request out of this one, and
        // it orders the keys alphabetically.
        dataParams = new TreeMap<>();
        dataParams.put("shopMemberIntentionId", shopMemberIntentionId);
        // wxUserId is the logged-in user's id from UserDataManager, not a value the caller passes.
        dataParams.put("wxUserId", UserDataManager.getInstance().getUserId());
        RetrofitHelper.getApiService().cancelDemand(UserDataManager.getInstance().getToken(), preBuyId, buildFormParams())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        subscriber.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        subscriber.onError(e);
                    }
                });
    }

    /**
     * Nothing is returned. Observers of classLficationEntities receive the list once it arrives.
     */
    public void getDemandCategoryData() {
        RetrofitHelper.getApiService().getCategory(UserDataManager.getInstance().getToken())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ArrayList<ClassLficationEntity>>() {
                    @Override
                    public void onResult(ArrayList<ClassLficationEntity> result) {
                        // postValue may be called off the main thread, and LiveData delivers the
                        // value to observers on the main thread.
                        classLficationEntities.postValue(result);
                    }

                    // A failure leaves classLficationEntities unchanged, so observers get no
                    // callback for it.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }
}
