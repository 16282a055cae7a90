/*
 * Issues the store screen's network requests and hands each result to a caller-supplied
 * BaseSubscriber. Every method takes the API service from RetrofitHelper, composes it with the
 * ObserableUtils scheduler transformer and subscribes an inner BaseSubscriber. That inner
 * subscriber filters or normalises the response before calling the caller's callback. Most calls
 * serialise the shared public request object with DataUtil.bean2Map at call time. Comment saving,
 * collecting and visitor recording instead send their own argument.
 */
package com.brisavik.sgay.model.store.vm;

import android.content.Context;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.store.QueryShopRequest;
import com.brisavik.sgay.model.store.bean.BuriedSiteVisitorRecordDto;
import com.brisavik.sgay.model.store.bean.ShopBranchEntity;
import com.brisavik.sgay.model.store.bean.ShopCardEntity;
import com.brisavik.sgay.model.store.bean.ShopCommentVo;
import com.brisavik.sgay.model.store.bean.ShopCpmmentEntity;
import com.brisavik.sgay.model.store.bean.ShopProductEntity;
import com.brisavik.sgay.model.store.event.ContactEvent;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the store API calls. Every call sends the current session token. Only shopProductList and
 * shopCommentList pass a failed request on to the callback's onError; the others drop it.
 */
public class StoreManagerModel extends BaseViewModel {

    /**
     * Shared query state. queryShopType, getShopCard, queryShopCard, branchShop, shopProductList
     * and shopCommentList all read its current fields when they are called. Callers must set it
     * before calling, and a change affects every later call.
     */
    public QueryShopRequest request = new QueryShopRequest();
    private int page = 1;
    private boolean lastPage = false;


    public StoreManagerModel(Context context) {
        super(context);

    }

    /**
     * Sends the request map and passes the string reply to the callback.
     */
    public void queryShopType(BaseSubscriber<String> callback) {
        RetrofitHelper.getApiService()
                .queryShopType(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        // A null reply is dropped, so in that case the callback hears neither a
                        // result nor an error.
                        if (s != null) {
                            callback.onResult(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 获取店铺名片
     */
    public void getShopCard(BaseSubscriber<ShopCardEntity> callback) {

        // Sends the request map and passes a non-null shop card to the callback; a null card is
        // ignored.
        RetrofitHelper.getApiService()
                .getShopCard(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopCardEntity>() {
                    @Override
                    public void onResult(ShopCardEntity shopCardEntity) {
                        if (shopCardEntity != null) {
                            callback.onResult(shopCardEntity);

                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 查询店铺名片，并发送店铺名称事件
     */
    public void queryShopCard(BaseSubscriber<ShopCardEntity> callback) {

        // Like getShopCard but uses the queryShopCard endpoint. On a non-null card it also posts a
        // ContactEvent carrying the shop name on the default EventBus.
        RetrofitHelper.getApiService()
                .queryShopCard(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopCardEntity>() {
                    @Override
                    public void onResult(ShopCardEntity shopCardEntity) {
                        if (shopCardEntity != null) {
                            callback.onResult(shopCardEntity);
                            // The event is posted after callback.onResult returns, so the caller's
                            // handler runs before any EventBus subscriber sees the name.
                            ContactEvent event = new ContactEvent();
                            event.setName(shopCardEntity.getShopName());
                            EventBus.getDefault().post(event);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 分店信息
     */
    public void branchShop(BaseSubscriber<List<ShopBranchEntity>> callback) {

        // Loads branch shops for the current request map.
        RetrofitHelper.getApiService()
                .branchShop(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShopBranchEntity>>() {
                    @Override
                    public void onResult(List<ShopBranchEntity> shopBranchEntities) {
                        // A null list is replaced by a new empty list, so on success the callback
                        // always receives a list it can iterate.
                        if (shopBranchEntities != null) {
                            callback.onResult(shopBranchEntities);
                        } else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 店铺商品
     */
    public void shopProductList(BaseSubscriber<List<ShopProductEntity>> callback) {
        // Loads the shop's products using the request map. A null list becomes an empty one, and
        // failures are forwarded to callback.onError.
        RetrofitHelper.getApiService()
                .shopProductList(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShopProductEntity>>() {
                    @Override
                    public void onResult(List<ShopProductEntity> listBeans) {
                        if (listBeans != null) {
                            callback.onResult(listBeans);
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
     * 店铺评论
     */
    public void shopCommentList(String shopId, BaseSubscriber<List<ShopCpmmentEntity.ListDTO>> callback) {
        // shopId goes as its own argument alongside the request map. The reply is a
        // ShopCpmmentEntity wrapper, and only its list reaches the callback.
        RetrofitHelper.getApiService()
                .shopCommentList(BaseApp.getInstance().getToken(), shopId, DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopCpmmentEntity>() {
                    @Override
                    public void onResult(ShopCpmmentEntity listBeans) {
                        // A null wrapper calls nothing, while a wrapper with a null list yields an
                        // empty list; the caller cannot tell a null wrapper from a request still
                        // pending.
                        if (listBeans != null) {
                            if (listBeans.getList() != null) {
                                callback.onResult(listBeans.getList());
                            } else {
                                callback.onResult(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 保存店铺评论
     */
    public void saveComment(ShopCommentVo vo, BaseSubscriber<String> callback) {
        // Posts the given ShopCommentVo as the body rather than the shared request map. A non-null
        // reply string is passed on.
        RetrofitHelper.getApiService()
                .saveComment(BaseApp.getInstance().getToken(), vo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String listBeans) {
                        if (listBeans != null) {
                            callback.onResult(listBeans);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 店铺收藏
     */
    public void shopCollection(String shopId, BaseSubscriber<String> callback) {
        // Collects a shop by shopId for the signed-in user. The user id is read from
        // UserDataManager at call time, not taken from the request object.
        RetrofitHelper.getApiService()
                .shopCollection(BaseApp.getInstance().getToken(), shopId, UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        if (s != null) {
                            callback.onResult(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }


    /**
     * 小店收藏
     */
    public void microShopCollect(String shopId, BaseSubscriber<String> callback) {
        // Same shape as shopCollection but calls the microShopCollect endpoint with the shop id
        // and the current user id.
        RetrofitHelper.getApiService()
                .microShopCollect(BaseApp.getInstance().getToken(), shopId, UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        if (s != null) {
                            callback.onResult(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }


    /**
     * Sends the given visitor record dto as the body. A non-null reply string is passed to the
     * callback.
     */
    public void saveVisitorsToRecord(BuriedSiteVisitorRecordDto dto, BaseSubscriber<String> callback) {
        RetrofitHelper.getApiService()
                .saveVisitorsToRecord(BaseApp.getInstance().getToken(), dto)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        if (s != null) {
                            callback.onResult(s);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }


}
