/*
 * Wraps four API calls for the home service screens: the category tree, branch areas, the products
 * of one category, and the service banner config. Each call builds its request from RetrofitHelper
 * and applies ObserableUtils.schedulersTransformer for threading. It then subscribes with an inner
 * BaseSubscriber that normalises the response before handing it to the caller's callback. A null
 * list becomes an empty list; a null banner is dropped instead. The class declares no fields, so
 * the calls do not depend on one another.
 */
package com.brisavik.sgay.model.homeservice.vm;

import android.content.Context;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.homeservice.data.HomeServiceBean;
import com.brisavik.sgay.model.homeservice.data.MoreServiceBannerBean;
import com.brisavik.sgay.model.store.bean.ShopBranchEntity;
import com.brisavik.sgay.model.store.bean.ShopProductEntity;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call sends the user token and hands its result to the callback. On a request error the
 * callback is not called, except that moreServiceProductList passes it to onError.
 */
public class HomeServiceModel extends BaseViewModel {

    public HomeServiceModel(Context context) {
        super(context);
    }


    /**
     * Delivers only categories with at least one child, in server order. For example, categories
     * with 3, 0 and null children yield a list holding just the first one.
     */
    public void getCategoryComplexTree(BaseSubscriber<List<HomeServiceBean>> callback){
        RetrofitHelper.getApiService().getCategoryComplexTree(BaseApp.getInstance().getToken())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<HomeServiceBean>>() {
                    @Override
                    public void onResult(List<HomeServiceBean> entities) {
                        if (entities != null) {
                            List<HomeServiceBean> newLists = new ArrayList<>();
                            for(int i=0;i<entities.size();i++){
                                if(entities.get(i).getChildren()!=null && entities.get(i).getChildren().size()>0){
                                    newLists.add(entities.get(i));
                                }
                            }
                            callback.onResult(newLists);
                        }else {
                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }




    public void branchArea(BaseSubscriber<List<ShopBranchEntity>> callback){
        // The second argument is a fixed code, the same one moreServiceProductList sends.
        RetrofitHelper.getApiService().branchArea(BaseApp.getInstance().getToken(),"330212")
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShopBranchEntity>>() {
                    @Override
                    public void onResult(List<ShopBranchEntity> entities) {
                        if (entities != null) {
                            callback.onResult(entities);
                        }else {
                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }


    /**
     * Unlike the other three calls, this one forwards failures, so its callers receive onError as
     * well as onResult.
     */
    public void moreServiceProductList(String categoryId,BaseSubscriber<List<ShopProductEntity>> callback){

        RetrofitHelper.getApiService().moreServiceProductList(BaseApp.getInstance().getToken(),"330212",categoryId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShopProductEntity>>() {
                    @Override
                    public void onResult(List<ShopProductEntity> entities) {
                        if (entities != null) {
                            callback.onResult(entities);
                        }else {
                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }


    public void getConfigByCode(BaseSubscriber<MoreServiceBannerBean> callback){
        // Requests the config entry keyed SERVICE_BANNER; when the response body is null, the
        // callback is never called.
        RetrofitHelper.getApiService().getConfigByCode(BaseApp.getInstance().getToken(),"SERVICE_BANNER")
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<MoreServiceBannerBean>() {
                    @Override
                    public void onResult(MoreServiceBannerBean entity) {
                        if (entity != null) {
                            callback.onResult(entity);
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }


}
