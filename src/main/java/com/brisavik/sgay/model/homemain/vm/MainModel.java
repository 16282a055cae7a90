/*
 * Issues the home screen's network requests and hands their results to caller-supplied
 * BaseSubscriber callbacks. Each method builds a call on RetrofitHelper's api or push service with
 * the token and, where needed, the login shop id or user id. It composes the call with
 * ObserableUtils.schedulersTransformer(), in some cases also bindToLifecycle(context), and
 * subscribes an inner BaseSubscriber that unpacks or defaults the result before forwarding it. The
 * three public request objects are shared state, so callers set their fields before calling the
 * methods that read them. Several inner onError handlers do nothing, so those callers receive no
 * call at all when a request fails.
 */
package com.brisavik.sgay.model.homemain.vm;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.request.PushSettingsVO;
import com.brisavik.sgay.data.request.ShopUserIdRequest;
import com.brisavik.sgay.data.response.MessageDetailsEntity;
import com.brisavik.sgay.data.response.MessageListEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.common.vm.CommonModel;
import com.brisavik.sgay.model.homemain.bean.GoodsHomeRequest;
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo;
import com.brisavik.sgay.model.homemain.bean.MainConfigureEntity;
import com.brisavik.sgay.model.homemain.bean.ProductServiceEntity;
import com.brisavik.sgay.model.homemain.bean.QuickEnterEntity;
import com.brisavik.sgay.model.homemain.bean.SGAYHomeInfoVo;
import com.brisavik.sgay.model.homemain.bean.SuperServiceEntity;
import com.brisavik.sgay.model.homemain.bean.SuperServiceItemEntity;
import com.brisavik.sgay.model.homemain.bean.SuperServiceListRequest;
import com.brisavik.sgay.model.homesearch.data.SearchRequest;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.http.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainModel extends CommonModel {

    /**
     * Shared by search, getNearbyShopList and getMyAttentionShopList. Each passes it through
     * DataUtil.bean2Map when called, so whatever fields it holds at that moment are what the
     * request is built from.
     */
    public SearchRequest request = new SearchRequest();
    /**
     * Read only by getRecommendService, through bean2Map.
     */
    public SuperServiceListRequest superServiceListRequest = new SuperServiceListRequest();
    /**
     * Read only by auntSelection, through bean2Map; changing its fields between calls changes what
     * the next call asks for.
     */
    public GoodsHomeRequest goodsHomeRequest = new GoodsHomeRequest();

    public MainModel(Context context) {
        super(context);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Delivers only the first element of the returned list through callback.onNext, or null when
     * the list is null or empty. For example, a list of three entities yields the first one. A
     * null callback is skipped, and errors are not forwarded.
     */
    public void getUnReadMessage(final BaseSubscriber<MessageListEntity> callback) {
        RetrofitHelper.getApiService()
                .getUnReadMessageNumber(
                        BaseApp.getInstance().getToken(),
                        BaseApp.getInstance().getLoginShopId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<MessageListEntity>>() {
                    @Override
                    public void onResult(List<MessageListEntity> result) {
                        if (callback != null) {
                            // The size() > 0 test guards get(0), which would throw
                            // IndexOutOfBoundsException on an empty list; null is sent instead, so
                            // the caller still gets one onNext per successful response.
                            if (result != null && result.size() > 0) {
                                callback.onNext(result.get(0));
                            } else {
                                callback.onNext(null);
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * Composes bindToLifecycle(context) before the schedulers transformer, unlike
     * getMessageDetails2. The result is forwarded as is, null included, when callback is non-null,
     * and errors are not forwarded.
     */
    public void getMessageDetails(String messageId, final BaseSubscriber<MessageDetailsEntity> callback){
        RetrofitHelper.getApiService()
                .getMessageDetails(
                        BaseApp.getInstance().getToken(),
                        BaseApp.getInstance().getLoginShopId(),
                        messageId)
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<MessageDetailsEntity>() {
                    @Override
                    public void onResult(MessageDetailsEntity result) {
                        if (callback != null) {
                            callback.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Same endpoint, arguments and forwarding as getMessageDetails, but without the
     * bindToLifecycle(context) step.
     */
    public void getMessageDetails2(String messageId, final BaseSubscriber<MessageDetailsEntity> callback){
        RetrofitHelper.getApiService()
                .getMessageDetails(
                        BaseApp.getInstance().getToken(),
                        BaseApp.getInstance().getLoginShopId(),
                        messageId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<MessageDetailsEntity>() {
                    @Override
                    public void onResult(MessageDetailsEntity result) {
                        if (callback != null) {
                            callback.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * Both handlers are empty, so the caller learns neither success nor failure of marking
     * messageId read.
     */
    public void putMessageRead(String messageId){
        RetrofitHelper.getApiService()
                .putMessageRead(
                        BaseApp.getInstance().getToken(),
                        BaseApp.getInstance().getLoginShopId(),
                        messageId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * Reads the push registration id and sends an unbind request. It then calls bindJuPush from
     * both onResult and onError, so a bind request follows whether or not the unbind succeeded.
     */
    @Override
    public void unbindJuPush() {
        String registrationId = JPushInterface.getRegistrationID(Utils.getContext());
        // bindJuPush reads the registration id again and builds its entity with the same
        // arguments, so both requests carry the same values unless the id changes between the two
        // reads.
        PushSettingsVO requestEntity = new PushSettingsVO(1, 1, registrationId);
        RetrofitHelper.getJuPushService().
                unBind(BaseApp.getInstance().getToken(), requestEntity)
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onResult(Object o) {
                        MainModel.this.bindJuPush();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Binding also runs on failure, so a failed unbind does not stop the
                        // rebind.
                        MainModel.this.bindJuPush();
                    }
                });
    }

    /**
     * Sends the bind request and ignores both outcomes. It is also reached after every
     * unbindJuPush response.
     */
    public void bindJuPush() {
        String registrationId = JPushInterface.getRegistrationID(Utils.getContext());
        PushSettingsVO requestEntity = new PushSettingsVO(1, 1, registrationId);
        RetrofitHelper.getJuPushService().
                bind(BaseApp.getInstance().getToken(), requestEntity)
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onResult(Object o) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Argument order follows getIsUnresdMess: shop id first, then token. The Boolean result goes
     * to call.onNext without a null check on call, so call must be non-null, and errors are not
     * forwarded.
     */
    public void CheckSystemNewMeeting(final BaseSubscriber<Boolean> call) {
        RetrofitHelper.getApiService().getIsUnresdMess(
                BaseApp.getInstance().getLoginShopId(),
                BaseApp.getInstance().getToken())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        call.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });

    }

    /**
     * 获取系统配置
     */
    public void getHomeMainConfigure(final BaseSubscriber<MainConfigureEntity> callBack, String auntUserId) {
        // Forwards the configuration for auntUserId, null included, when callBack is non-null;
        // errors are not forwarded.
        RetrofitHelper.getApiService().getHomeMainConfigure(BaseApp.getInstance().getToken(), auntUserId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<MainConfigureEntity>() {

                    @Override
                    public void onResult(MainConfigureEntity result) {
                        if (callBack != null) {
                            callBack.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 获取快捷入口
     */
    @Deprecated
    public void getHomeMainQuickEnterOld(final BaseSubscriber<QuickEnterEntity> callBack) {
        // Unlike getHomeMainQuickEnter, this variant sends no auntUserId. onResult tolerates a
        // null callBack, but onError calls it directly, so callBack must be non-null whenever an
        // error can arrive.
        RetrofitHelper.getApiService().getHomeMainQuickEnterOld(BaseApp.getInstance().getToken())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<QuickEnterEntity>() {

                    @Override
                    public void onResult(QuickEnterEntity result) {
                        if (callBack != null) {
                            callBack.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callBack.onError(e);
                    }
                });
    }

    /**
     * 获取快捷入口
     */
    public void getHomeMainQuickEnter(final BaseSubscriber<QuickEnterEntity> callBack, String auntUserId) {
        // Same flow as the deprecated variant, with auntUserId sent after the token. A null
        // callBack is skipped on success, but onError calls it directly.
        RetrofitHelper.getApiService().getHomeMainQuickEnter(BaseApp.getInstance().getToken(), auntUserId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<QuickEnterEntity>() {

                    @Override
                    public void onResult(QuickEnterEntity result) {
                        if (callBack != null) {
                            callBack.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callBack.onError(e);
                    }
                });
    }

    /**
     * 获取超级服务
     */
    public void getHomeMainSuperServiceList(final BaseSubscriber<ProductServiceEntity> callBack, String auntUserId, String keyWord,
                                            String type, String area) {
        // Sends token, auntUserId, keyWord, type and area, then the user id from UserDataManager
        // as the last argument. The result is forwarded whole, null allowed, and errors go to
        // callBack.onError.
        RetrofitHelper.getApiService().getHomeMainSuperServiceList(BaseApp.getInstance().getToken(), auntUserId, keyWord, type, area,
                UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ProductServiceEntity>() {

                    @Override
                    public void onResult(ProductServiceEntity result) {
                        if (callBack != null) {
                            callBack.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callBack.onError(e);
                    }
                });
    }

    /**
     * Unwraps SuperServiceEntity to its records list; a null entity and null records both become a
     * new empty ArrayList, so callback.onResult gets a non-null list on every success. For
     * example, a response whose records are null yields an empty list rather than null. Note this
     * calls onResult, not onNext.
     */
    public void getRecommendService(BaseSubscriber<List<SuperServiceItemEntity>> callback) {
        RetrofitHelper.getApiService().getRecommendService(BaseApp.getInstance().getToken(),
                com.brisavik.sgay.utils.DataUtil.bean2Map(superServiceListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SuperServiceEntity>() {
                    @Override
                    public void onResult(SuperServiceEntity result) {
                        if (result != null) {
                            if (result.getRecords() != null) {
                                callback.onResult(result.getRecords());
                            } else {
                                callback.onResult(new ArrayList<SuperServiceItemEntity>());
                            }
                        } else {
                            callback.onResult(new ArrayList<SuperServiceItemEntity>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 获取热门服务
     */
    public void getHomeMainHotService(final BaseSubscriber<ProductServiceEntity> callBack, String auntUserId) {
        // Forwards the hot service result for auntUserId as is. A null callBack is skipped on
        // success only.
        RetrofitHelper.getApiService().getHomeMainHotService(BaseApp.getInstance().getToken(), auntUserId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ProductServiceEntity>() {

                    @Override
                    public void onResult(ProductServiceEntity result) {
                        if (callBack != null) {
                            callBack.onNext(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callBack.onError(e);
                    }
                });
    }

    /**
     * Sends the shop id, then the token, then the fields of request. A null result or null content
     * is delivered as an empty list, and errors are passed to onError.
     */
    public void getNearbyShopList(BaseSubscriber<List<SearchResultEntity.ContentDTO>> callback) {
        // request is shared with search and getMyAttentionShopList, so fields set for one of those
        // are sent here too unless they are reset first.
        RetrofitHelper.getApiService().getNearbyShopList(BaseApp.getInstance().getLoginShopId(),
                BaseApp.getInstance().getToken(),
                com.brisavik.sgay.utils.DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SearchResultEntity>() {
                    @Override
                    public void onResult(SearchResultEntity result) {
                        if (result != null) {
                            if (result.getContent() != null) {
                                callback.onResult(result.getContent());
                            } else {
                                callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                            }
                        } else {
                            callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Same argument order and unwrapping as getNearbyShopList, but it calls the search endpoint,
     * and its onError is empty, so a failed search never reaches callback.
     */
    public void search(BaseSubscriber<List<SearchResultEntity.ContentDTO>> callback) {
        RetrofitHelper.getApiService().search(BaseApp.getInstance().getLoginShopId(),
                BaseApp.getInstance().getToken(),
                com.brisavik.sgay.utils.DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SearchResultEntity>() {
                    @Override
                    public void onResult(SearchResultEntity result) {
                        if (result != null) {
                            if (result.getContent() != null) {
                                callback.onResult(result.getContent());
                            } else {
                                callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                            }
                        } else {
                            callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    public void getMyAttentionShopList(BaseSubscriber<List<SearchResultEntity.ContentDTO>> callback) {
        // Sends only the token and request, without the shop id. A null result or null content
        // becomes an empty list, and errors reach callback.onError.
        RetrofitHelper.getApiService().getMyAttentionShopList(BaseApp.getInstance().getToken(),
                com.brisavik.sgay.utils.DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SearchResultEntity>() {
                    @Override
                    public void onResult(SearchResultEntity result) {
                        if (result != null) {
                            if (result.getContent() != null) {
                                callback.onResult(result.getContent());
                            } else {
                                callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                            }
                        } else {
                            callback.onResult(new ArrayList<SearchResultEntity.ContentDTO>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 查看协议是否显示
     */
    public void checkPrivacyAgreementShow(final BaseSubscriber<Boolean> call) {
        // Takes both token and user id from UserDataManager rather than BaseApp. The Boolean goes
        // to call.onNext with no null check on call or result, and errors are not forwarded.
        RetrofitHelper.getApiService().checkPrivacyAgreementShow(
                UserDataManager.getInstance().getToken(),
                UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        call.onNext(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * 保存协议最新版本号
     */
    public void updatePrivacyAgreementVersion(ShopUserIdRequest request) {
        // The parameter named request shadows the field of the same name, so this sends the
        // argument, not the shared SearchRequest; both outcomes are ignored.
        RetrofitHelper.getApiService().updatePrivacyAgreementVersion(
                UserDataManager.getInstance().getToken(), request)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 查询家政小分组商品
     */
    public void getSGAYHomeGroupGoods(final BaseSubscriber<SGAYHomeInfoVo> callback) {
        // A null result is dropped, so callback.onResult only ever sees a non-null SGAYHomeInfoVo.
        // Errors are not forwarded, so a failed load leads to no callback at all.
        RetrofitHelper.getApiService().getSGAYHomeGroupGoods(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SGAYHomeInfoVo>() {
                    @Override
                    public void onResult(SGAYHomeInfoVo result) {
                        if (result != null)
                            callback.onResult(result);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 阿姨精选列表
     */
    public void auntSelection(BaseSubscriber<GoodsHomeVo> callback) {
        // Sends goodsHomeRequest as a map. A null result leaves callback uncalled, errors go to its
        // onError, and callback must be non-null.
        RetrofitHelper.getApiService().auntSelection(BaseApp.getInstance().getToken(),
                com.brisavik.sgay.utils.DataUtil.bean2Map(goodsHomeRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GoodsHomeVo>() {
                    @Override
                    public void onResult(GoodsHomeVo result) {
                        if (result != null) {
                            callback.onResult(result);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }
}
