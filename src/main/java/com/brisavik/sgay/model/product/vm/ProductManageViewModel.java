/*
 * Loads one product's details or its list of specs from the API service and hands the outcome to a
 * subscriber supplied by the caller. Both methods follow the same path. Each builds the request
 * with the current user's token from UserDataManager and applies the shared scheduler transformer
 * from ObserableUtils. It then subscribes with an inner BaseSubscriber that forwards a result to
 * the caller's onNext and a failure to the caller's onError. The view model keeps no state between
 * calls, and a null callback means the outcome is dropped.
 */
package com.brisavik.sgay.model.product.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.product.bean.ProductDetailEntity;
import com.brisavik.sgay.model.product.bean.ProductSpecsEntity;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.List;

public class ProductManageViewModel extends AndroidViewModel {


    public ProductManageViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取单个产品详情
     */
    public void getSingleProductDetail(BaseSubscriber<ProductDetailEntity> callback, String productId){
        // The token is read at call time, so a request made before login or after logout carries
        // whatever the manager holds then.
        RetrofitHelper.getApiService()
                .getSingleProductDetail(UserDataManager.getInstance().getToken(), productId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ProductDetailEntity>() {
                    // Forwarded to onNext rather than onResult, so the caller's own BaseSubscriber
                    // handling decides what reaches its onResult.
                    @Override
                    public void onResult(ProductDetailEntity productDetailEntity) {
                        if (callback != null) {
                            callback.onNext(productDetailEntity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });

    }

    /**
     * Same flow as getSingleProductDetail, but the result is the whole spec list for the product
     * id, passed through unchanged.
     */
    public void getSingleProductSpecs(BaseSubscriber<List<ProductSpecsEntity>> callback, String productId){
        RetrofitHelper.getApiService()
                .getSingleProductSpecs(UserDataManager.getInstance().getToken(), productId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ProductSpecsEntity>>() {
                    @Override
                    public void onResult(List<ProductSpecsEntity> productSpecsEntities) {
                        if (callback != null) {
                            callback.onNext(productSpecsEntities);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });

    }





}
