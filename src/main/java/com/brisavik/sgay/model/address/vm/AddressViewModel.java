/*
 * Loads the normal-address data through a CacheProviders provider under the dynamic key "address",
 * with the Retrofit call as the source observable, and delivers the value or the error to a
 * caller's BaseSubscriber on the main thread. The cached call is subscribed on the io scheduler
 * and bound to the context's lifecycle through ObserableUtils.bindToLifecycle, so the callback is
 * tied to that context rather than to this object.
 */
package com.brisavik.sgay.model.address.vm;

import android.content.Context;

import com.brisavik.sgay.data.NormalAddressEntity;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.utils.CacheProviders;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ObserableUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

public class AddressViewModel extends BaseViewModel {


    public AddressViewModel(Context context) {
        super(context);
    }

    public void requestAddress(final BaseSubscriber<NormalAddressEntity> callBack) {
        // The network observable is only built here, not subscribed; it is passed to the cache
        // provider, which uses it as the source when it needs fresh data.
        Observable<NormalAddressEntity> dictData = RetrofitHelper.getApiService().getNormalAddress().observeOn(AndroidSchedulers.mainThread());
        // With no observable nothing is requested and the callback is never called.
        if (dictData == null) {
            return;
        }
        // EvictDynamicKey(false) keeps any entry stored under "address", so a cached value can be
        // served instead of a new network request.
        CacheProviders.getDictData(context).getCityData(
                dictData,
                new DynamicKey("address"),
                new EvictDynamicKey(false)
        ).subscribeOn(Schedulers.io())
                .compose(ObserableUtils.bindToLifecycle(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NormalAddressEntity>() {
                    @Override
                    public void accept(NormalAddressEntity cityGroupEntities) throws Exception {
                        if (callBack != null) {
                            callBack.onNext(cityGroupEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The throwable from the cache chain is passed on as it is.
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                });


    }

}
