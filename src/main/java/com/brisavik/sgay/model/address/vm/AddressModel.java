/*
 * Fetches the normal-address data through the Retrofit API service and hands the outcome to a
 * caller-supplied BaseSubscriber. The request is composed with
 * ObserableUtils.schedulersTransformer(), and an inner BaseSubscriber relays onResult to the
 * caller's onNext and onError to the caller's onError.
 */
package com.brisavik.sgay.model.address.vm;

import androidx.lifecycle.ViewModel;

import com.brisavik.sgay.data.NormalAddressEntity;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

public class AddressModel   extends ViewModel {
    public void  getAddressList ( final  BaseSubscriber<NormalAddressEntity> callback ){
        RetrofitHelper.getApiService()
                .getNormalAddress()
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<NormalAddressEntity>() {
                    @Override
                    public void onResult(NormalAddressEntity value) {
                        // A null callback does not stop the request; the response or error is then
                        // dropped.
                        if (callback != null) {
                            callback.onNext(value);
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
