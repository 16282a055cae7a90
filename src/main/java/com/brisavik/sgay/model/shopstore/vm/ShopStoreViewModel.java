/*
 * Wraps the shop backend's HTTP endpoints for goods, cart, orders, after-sales, group-buy
 * promotions, share records and favourites behind callback-style methods. Each method gets the API
 * service from RetrofitHelper and calls one endpoint with a session token plus either its own
 * arguments or one of the public request objects held on this instance. It then applies the shared
 * ObserableUtils transformer and subscribes an inner BaseSubscriber whose overrides pass results
 * and errors on to the caller's BaseSubscriber. Callers must fill the matching request object
 * before calling, and because those objects live on the instance, a field set for one call stays
 * set for later calls until it is overwritten. How a null response body is handled differs by
 * method: some swap in an empty list or object, some drop it, some pass it through.
 */
package com.brisavik.sgay.model.shopstore.vm;

import android.content.Context;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.homemy.data.CollectionVO;
import com.brisavik.sgay.model.homemy.data.NewCollectRequest;
import com.brisavik.sgay.model.homemy.data.UserDetailVO;
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO;
import com.brisavik.sgay.model.homesearch.data.HotWordEntity;
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse;
import com.brisavik.sgay.model.shopstore.bean.ApplyAfterSalesParams;
import com.brisavik.sgay.model.shopstore.bean.ApplyAfterSalesVO;
import com.brisavik.sgay.model.shopstore.bean.CalculateOrderVO;
import com.brisavik.sgay.model.shopstore.bean.CalculateRequest;
import com.brisavik.sgay.model.shopstore.bean.CancelAfterSalesApplyParams;
import com.brisavik.sgay.model.shopstore.bean.CancelAfterSalesApplyVO;
import com.brisavik.sgay.model.shopstore.bean.CollectionParams;
import com.brisavik.sgay.model.shopstore.bean.CommitAfterSalesInfoParams;
import com.brisavik.sgay.model.shopstore.bean.CommitAfterSalesInfoVO;
import com.brisavik.sgay.model.shopstore.bean.CreatePromoteShareRecordVO;
import com.brisavik.sgay.model.shopstore.bean.GetConfigByCodeDTO;
import com.brisavik.sgay.model.shopstore.bean.GetConfigVO;
import com.brisavik.sgay.model.shopstore.bean.GetOrderAfterSalesInfoVO;
import com.brisavik.sgay.model.shopstore.bean.GoodsAddCommentRequest;
import com.brisavik.sgay.model.shopstore.bean.GoodsAddShoppingCartRequest;
import com.brisavik.sgay.model.shopstore.bean.GoodsBaseResponse;
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity;
import com.brisavik.sgay.model.shopstore.bean.GoodsCommentEntity;
import com.brisavik.sgay.model.shopstore.bean.GoodsCommentListRequest;
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp;
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListParams;
import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity;
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity;
import com.brisavik.sgay.model.shopstore.bean.HomeProductListRequest;
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo;
import com.brisavik.sgay.model.shopstore.bean.PlaceOrderParams;
import com.brisavik.sgay.model.shopstore.bean.PlaceOrdersVO;
import com.brisavik.sgay.model.shopstore.bean.PromoteGroupActivityVo;
import com.brisavik.sgay.model.shopstore.bean.PromoteGroupDetailsBackVo;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesDetailEntity;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesListRequest;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesListResponse;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderListRequest;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderListResponse;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderOperateRequest;
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity;
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartListRequest;
import com.brisavik.sgay.model.shopstore.bean.TriggerPromoteShareRecordParams;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseViewModel and declares no fields besides the request objects below. They are created
 * eagerly, so callers can set their fields straight after construction without null checks.
 * Several methods send these objects to the server, so the instance is best kept for one screen's
 * flow rather than shared across unrelated requests.
 */
public class ShopStoreViewModel extends BaseViewModel {

    /**
     * The context goes only to the BaseViewModel constructor; no method in this class reads it.
     */
    public ShopStoreViewModel(Context context) {
        super(context);
    }

    /**
     * 商品评论列表请求参数
     */
    public GoodsCommentListRequest commentListRequest = new GoodsCommentListRequest();

    /**
     * 商品评论添加请求参数
     */
    public GoodsAddCommentRequest goodsAddCommentRequest = new GoodsAddCommentRequest();

    /**
     * 添加购物车请求参数
     */
    public GoodsAddShoppingCartRequest addShoppingCartRequest = new GoodsAddShoppingCartRequest();

    /**
     * 购物车列表请求参数
     */
    public ShoppingCartListRequest shoppingCartListRequest = new ShoppingCartListRequest();

    /**
     * 获取配置属性请求参数
     */
    public GetConfigByCodeDTO configByCodeDTO = new GetConfigByCodeDTO();

    /**
     * 订单列表请求参数
     */
    public ShopOrderListRequest orderListRequest = new ShopOrderListRequest();

    /**
     * 获取售后记录请求参数
     */
    public ShopOrderAfterSalesListRequest afterSalesListRequest = new ShopOrderAfterSalesListRequest();

    /**
     * 商品列表请求参数
     */
    public HomeProductListRequest homeProductListRequest = new HomeProductListRequest();

    /**
     * 订单操作请求参数
     */
    public ShopOrderOperateRequest orderOperateRequest = new ShopOrderOperateRequest();

    /**
     * 计算订单
     */
    public CalculateRequest calculateParams = new CalculateRequest();

    /**
     * 下单参数
     */
    public PlaceOrderParams placeOrderParams = new PlaceOrderParams();

    /**
     * 申请售后
     */
    public ApplyAfterSalesParams applyAfterSalesParams = new ApplyAfterSalesParams();

    /**
     * 取消售后申请
     */
    public CancelAfterSalesApplyParams cancelAfterSalesApplyParams = new CancelAfterSalesApplyParams();

    /**
     * 提交售后信息
     */
    public CommitAfterSalesInfoParams commitAfterSalesInfoParams = new CommitAfterSalesInfoParams();

    /**
     * 记录阿姨分享
     */
    public TriggerPromoteShareRecordParams triggerPromoteShareRecordParams = new TriggerPromoteShareRecordParams();

    /**
     * 收藏请求参数
     */
    public NewCollectRequest collectRequest = new NewCollectRequest();

    /**
     * 收藏请求参数
     */
    public CollectionParams collectionParams = new CollectionParams();

    /**
     * 获取商品详情
     * @param goodsId
     * @param callback
     * @param shopId
     */
    public void getShopStoreGoodsDetail(String goodsId, BaseSubscriber<GoodsDetailRsp> callback, 
                                               String shopId){
        // The API call takes its arguments in the order token, shopId, stored user id, goodsId,
        // which differs from this method's own parameter order (goodsId, callback, shopId). Keep
        // that in mind when adding arguments. The user id is read from UserDataManager at call
        // time, not passed in by the caller.
        RetrofitHelper.getApiService()
                .getShopStoreGoodsDetail(UserDataManager.getInstance().getToken(), 
                        shopId, UserDataManager.getInstance().getUserId(), goodsId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GoodsDetailRsp>() {
                    @Override
                    public void onResult(GoodsDetailRsp goodsDetailRsp) {

                        // Forwarded without a null check, unlike most methods below, so a null
                        // detail body reaches the caller as null and the caller must guard against
                        // it.
                        callback.onResult(goodsDetailRsp);
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        // Errors arrive already wrapped as ExceptionHandle.ResponeThrowable by the
                        // inner subscriber, and are handed over unchanged.
                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取商品详情推荐商品列表
     * @param callback
     */
    public void getShopStoreRecommendGoods(BaseSubscriber<List<HomeProductListEntity.RecordsDTO>> callback, String shopId){
        // Only the token and shopId go out, with no user id or request object, so repeated calls
        // with the same shopId send identical requests.
        RetrofitHelper.getApiService()
                .getShopStoreRecommendGoods(UserDataManager.getInstance().getToken(), shopId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<HomeProductListEntity.RecordsDTO>>() {
                    @Override
                    public void onResult(List<HomeProductListEntity.RecordsDTO> list) {

                        // The list is passed through as received, with no empty-list substitution,
                        // so a null body reaches the caller as null, unlike getShoppingCartList or
                        // activityInfo.
                        callback.onResult(list);
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取商品对应的评论列表
     * @param callback
     */
    public void getShopStoreListComment(BaseSubscriber<GoodsCommentEntity> callback){
        // commentListRequest is turned into a query map by DataUtil.bean2Map when this method is
        // called. Set its fields before the call; fields left from an earlier call are sent again.
        RetrofitHelper.getApiService()
                .getShopStoreListComment(UserDataManager.getInstance().getToken(), DataUtil.bean2Map(commentListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GoodsCommentEntity>() {
                    @Override
                    public void onResult(GoodsCommentEntity goodsCommentEntity) {

                        // A null body is swapped for a freshly built GoodsCommentEntity. This
                        // means a successful response always reaches the caller as a non-null
                        // object, though that object may hold no comments.
                        if (goodsCommentEntity != null) {

                            callback.onResult(goodsCommentEntity);
                        } else {

                            callback.onResult(new GoodsCommentEntity());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 添加商品评论
     * @param callback
     */
    public void postAddGoodsComment(BaseSubscriber<GoodsBaseResponse> callback){
        // The shared goodsAddCommentRequest object is passed as-is rather than through bean2Map,
        // so callers fill that field before calling.
        RetrofitHelper.getApiService()
                .postAddGoodsComment(UserDataManager.getInstance().getToken(), goodsAddCommentRequest)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GoodsBaseResponse>() {
                    @Override
                    public void onResult(GoodsBaseResponse goodsBaseResponse) {

                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        // The error is forwarded to the caller's onError exactly as the inner
                        // subscriber received it.
                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 批量添加商品评论
     * @param callback
     */
    public void postBatchAddGoodsComment(List<GoodsAddCommentRequest> goods, BaseSubscriber<Boolean> callback){
        // Uses the list passed in rather than the goodsAddCommentRequest field, so a batch does
        // not depend on or change that shared object. The token comes from UserDataManager, as in
        // the other comment calls.
        RetrofitHelper.getApiService()
                .postBatchAddGoodsComment(UserDataManager.getInstance().getToken(), goods)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {

                        // The value goes to the caller's onNext, not onResult, so the caller
                        // receives it through whatever path BaseSubscriber gives onNext. Its
                        // Boolean is passed on even if null.
                        callback.onNext(aBoolean);
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 添加购物车
     * @param callback
     */
    public void postAddGoodsShoppingCart(BaseSubscriber<GoodsBaseResponse> callback){
        // Sends the shared addShoppingCartRequest object as the body. Its fields must be set for
        // the chosen goods and spec before each call.
        RetrofitHelper.getApiService()
                .postAddGoodsShoppingCart(UserDataManager.getInstance().getToken(), addShoppingCartRequest)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GoodsBaseResponse>() {
                    @Override
                    public void onResult(GoodsBaseResponse goodsBaseResponse) {

                        // Like the batch comment call, this hands the response to the caller's
                        // onNext rather than onResult, without a null check.
                        callback.onNext(goodsBaseResponse);
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 购物车列表
     * @param callback
     */
    public void getShoppingCartList(List<String> ids, BaseSubscriber<List<ShoppingCartEntity>> callback){
        // The token comes from BaseApp here, while the user id comes from UserDataManager. The ids
        // list is sent as given.
        RetrofitHelper.getApiService()
                .getShoppingCartList(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(), ids)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShoppingCartEntity>>() {
                    @Override
                    public void onResult(List<ShoppingCartEntity> shoppingCartEntities) {

                        // A null body becomes a new empty ArrayList. For example, a server reply
                        // with no data gives the caller a list of size 0 instead of null, so list
                        // adapters can iterate it directly.
                        if (shoppingCartEntities != null) {

                            callback.onResult(shoppingCartEntities);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 更新购物车
     * @param callback
     */
    public void updateCart(BaseSubscriber<UserDetailVO> callback){
        // shoppingCartListRequest is converted with bean2Map at call time and sent as a map, so
        // set its fields before calling. Note that the reply is typed UserDetailVO, not a cart
        // entity.
        RetrofitHelper.getApiService()
                .updateCart(BaseApp.getInstance().getToken(), DataUtil.bean2Map(shoppingCartListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<UserDetailVO>() {
                    @Override
                    public void onResult(UserDetailVO shoppingCartEntities) {

                        // A null body is dropped: for that response the caller gets neither
                        // onResult nor onError.
                        if (shoppingCartEntities != null) {

                            callback.onResult(shoppingCartEntities);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 购物车条目数量
     * @param callback
     */
    public void queryShoppingCartCount(BaseSubscriber<String> callback){
        // The cart count arrives as a String and is handed over unparsed; converting it to a
        // number is left to the caller.
        RetrofitHelper.getApiService()
                .queryShoppingCartCount(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String str) {

                        // Null is not forwarded, so the caller's onResult only ever sees a
                        // non-null string.
                        if (str != null) {

                            callback.onResult(str);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取当前分区的开放区域
     * @param callback
     */
    public void getHomeAreaInfo(BaseSubscriber<HomeShopAreaVo> callback){
        // Only the token is sent; the area returned is chosen by the server from that session
        // alone. The shop-specific variant is getHomeAreaInfo2B.
        RetrofitHelper.getApiService()
                .getHomeAreaInfo(BaseApp.getInstance().getToken())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<HomeShopAreaVo>() {
                    @Override
                    public void onResult(HomeShopAreaVo homeShopAreaVo) {

                        // A null body becomes an empty HomeShopAreaVo, so on success the caller
                        // never has to null-check the area object itself.
                        if (homeShopAreaVo != null) {

                            callback.onResult(homeShopAreaVo);
                        } else {

                            callback.onResult(new HomeShopAreaVo());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 首页或者商品分组点击后商品类型
     * @param callback
     */
    public void queryGoodsByCategoryId(BaseSubscriber<List<HomeProductListEntity.RecordsDTO>> callback){
        // The endpoint yields a paged HomeProductListEntity while the caller expects only the
        // records list. The inner subscriber is therefore typed to the wrapper and unwraps it. The
        // query comes from homeProductListRequest via bean2Map, the same object
        // queryGoodsByCategoryId2B uses.
        RetrofitHelper.getApiService()
                .queryGoodsByCategoryId(UserDataManager.getInstance().getToken(), DataUtil.bean2Map(homeProductListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<HomeProductListEntity>() {
                    @Override
                    public void onResult(HomeProductListEntity homeProductListEntity) {

                        // Two levels of null are folded into an empty list. Traced: a null wrapper
                        // gives [], a wrapper whose getRecords() is null gives [], and a wrapper
                        // holding records a and b gives the list [a, b]. Paging fields on the
                        // wrapper are not passed on.
                        if (homeProductListEntity != null) {

                            if (homeProductListEntity.getRecords() != null) {

                                callback.onResult(homeProductListEntity.getRecords());
                            } else  {

                                callback.onResult(new ArrayList<>());
                            }
                        } else  {

                            callback.onResult(new ArrayList<>());
                        }
                    }
                    // Errors skip the unwrapping and go straight to the caller's onError.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 收藏列表
     * @param callback
     */
    public void goodsCollectionList(String userId, BaseSubscriber<List<GoodsCollectEntity>> callback){
        // The user id comes from the argument, not from UserDataManager, so callers decide whose
        // favourites are fetched.
        RetrofitHelper.getApiService()
                .goodsCollectionList(BaseApp.getInstance().getToken(), userId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<GoodsCollectEntity>>() {
                    @Override
                    public void onResult(List<GoodsCollectEntity> goodsCollectEntities) {

                        // A null list becomes an empty ArrayList, as in getShoppingCartList.
                        if (goodsCollectEntities != null) {

                            callback.onResult(goodsCollectEntities);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 收藏
     * @param callback
     */
    public void addGoodsCollection(GoodsCollectEntity goodsCollectEntity, BaseSubscriber<String> callback){
        // The entity the caller passes is sent as the body, and the reply is a plain String.
        RetrofitHelper.getApiService()
                .addGoodsCollection(BaseApp.getInstance().getToken(), goodsCollectEntity)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String response) {

                        // A null reply is dropped without notifying the caller.
                        if (response != null) {

                            callback.onResult(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void deleteGoodsCollection(List<String> goodsCollectEntity, BaseSubscriber<String> callback){
        // Despite its name, goodsCollectEntity is a list of id strings sent as given. An empty
        // list is sent as-is.
        RetrofitHelper.getApiService()
                .deleteGoodsCollection(BaseApp.getInstance().getToken(), goodsCollectEntity)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String response) {

                        // Only non-null replies reach the caller.
                        if (response != null) {

                            callback.onResult(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 商品下单计算
     */
    public void calculateOrder(BaseSubscriber<CalculateOrderVO> callback){
        // Both token and user id come from UserDataManager, and the body is the shared
        // calculateParams. placeOrders later sends placeOrderParams, which is a separate object,
        // so this class copies nothing from the calculation into the order. Callers must move any
        // needed values across themselves.
        RetrofitHelper.getApiService()
                .calculateOrder(UserDataManager.getInstance().getToken(),UserDataManager.getInstance().getUserId(),
                        calculateParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CalculateOrderVO>() {
                    @Override
                    public void onResult(CalculateOrderVO vo) {

                        // A null calculation result is dropped, so the caller's onResult runs only
                        // with a real CalculateOrderVO.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 根据商品和规格查询购物车条目
     * @param params
     * @param callback
     */
    public void queryListByGoodsIdAndSpecId(List<GoodsSpecListParams> params, BaseSubscriber<List<ShoppingCartEntity>> callback){
        // Sends the goods/spec pairs passed in, with the token from BaseApp and the user id from
        // UserDataManager.
        RetrofitHelper.getApiService()
                .queryListByGoodsIdAndSpecId(BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getUserId(),
                        params)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ShoppingCartEntity>>() {
                    @Override
                    public void onResult(List<ShoppingCartEntity> vo) {

                        // A null body becomes an empty list, so callers can treat "no matching
                        // cart entries" and "null reply" the same way.
                        if (vo != null) {

                            callback.onResult(vo);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 下单
     * @param callback
     */
    public void placeOrders(BaseSubscriber<PlaceOrdersVO> callback){
        // Submits the shared placeOrderParams with the token from BaseApp and the user id from
        // UserDataManager. Fill it before each submission, because values from a previous order
        // remain in the object.
        RetrofitHelper.getApiService()
                .placeOrders(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(),
                        placeOrderParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PlaceOrdersVO>() {
                    @Override
                    public void onResult(PlaceOrdersVO vo) {

                        // A null body is dropped, so the caller hears nothing for that response.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取配置
     * @param callback
     */
    public void getConfig(BaseSubscriber<GetConfigVO> callback){
        // The shared configByCodeDTO goes as the body without map conversion, so set its code
        // field before calling.
        RetrofitHelper.getApiService()
                .getConfig(BaseApp.getInstance().getToken(), configByCodeDTO)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GetConfigVO>() {
                    @Override
                    public void onResult(GetConfigVO vo) {

                        // Only a non-null config is passed on.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 我的订单
     * @param callback
     */
    public void getShopOrderList(BaseSubscriber<List<ShopOrderDetailEntity>> callback){
        // orderListRequest is converted with bean2Map at call time. The paged
        // ShopOrderListResponse is unwrapped to its content list for the caller.
        RetrofitHelper.getApiService()
                .getShopOrderList(BaseApp.getInstance().getToken(), DataUtil.bean2Map(orderListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopOrderListResponse>() {
                    @Override
                    public void onResult(ShopOrderListResponse shopOrderListResponse) {

                        // Unwrapping mirrors queryGoodsByCategoryId: a null response or null
                        // getContent() gives an empty list, while content [o1, o2, o3] reaches the
                        // caller as that three-item list. Any paging metadata on the response is
                        // discarded here.
                        if (shopOrderListResponse != null) {

                            if (shopOrderListResponse.getContent() != null) {

                                callback.onResult(shopOrderListResponse.getContent());
                            } else {

                                callback.onResult(new ArrayList<>());
                            }
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 我的售后
     * @param callback
     */
    public void getShopOrderAfterSalesList(BaseSubscriber<List<ShopOrderAfterSalesDetailEntity>> callback){
        // The same unwrapping as getShopOrderList, but driven by afterSalesListRequest and
        // returning after-sales entries.
        RetrofitHelper.getApiService()
                .getShopOrderAfterSalesList(BaseApp.getInstance().getToken(), DataUtil.bean2Map(afterSalesListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopOrderAfterSalesListResponse>() {
                    @Override
                    public void onResult(ShopOrderAfterSalesListResponse shopOrderListResponse) {

                        // A null response or null content becomes an empty list; otherwise the
                        // content list is handed over unchanged.
                        if (shopOrderListResponse != null) {

                            if (shopOrderListResponse.getContent() != null) {

                                callback.onResult(shopOrderListResponse.getContent());
                            } else {

                                callback.onResult(new ArrayList<>());
                            }
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 我的订单详情
     * @param orderNo
     * @param callback
     */
    public void getShopOrderDetail(String orderNo, BaseSubscriber<ShopOrderDetailEntity> callback){
        // Fetches one order by the orderNo argument; no request object is involved.
        RetrofitHelper.getApiService()
                .getShopOrderDetail(BaseApp.getInstance().getToken(), orderNo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopOrderDetailEntity>() {
                    @Override
                    public void onResult(ShopOrderDetailEntity entity) {

                        // No null check is made, so a null body reaches the caller as null.
                        callback.onResult(entity);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 订单延时收货
     * @param callback
     */
    public void postDelayReceived(BaseSubscriber<CommonResponse> callback){
        // postDelayReceived, postConfirmReceive and postOrderDelete all send the shared
        // orderOperateRequest. Set it for the target order before each call; otherwise the values
        // from the last order action are resent.
        RetrofitHelper.getApiService()
                .postDelayReceived(BaseApp.getInstance().getToken(), orderOperateRequest)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse entity) {

                        // A null response is dropped rather than forwarded.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 订单确认收货
     * @param callback
     */
    public void postConfirmReceive(BaseSubscriber<CommonResponse> callback){
        // Sends the same orderOperateRequest as the delay and delete calls.
        RetrofitHelper.getApiService()
                .postConfirmReceive(BaseApp.getInstance().getToken(), orderOperateRequest)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse entity) {

                        // Only a non-null CommonResponse reaches the caller.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 删除订单
     * @param callback
     */
    public void postOrderDelete(BaseSubscriber<Boolean> callback){
        // Shares orderOperateRequest with the two receive actions, and the reply is a Boolean.
        RetrofitHelper.getApiService()
                .postOrderDelete(BaseApp.getInstance().getToken(), orderOperateRequest)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {

                        // A null Boolean is dropped, so the caller's onResult only ever gets true
                        // or false.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 申请售后
     * @param callback
     */
    public void applyAfterSales(BaseSubscriber<ApplyAfterSalesVO> callback){
        // Sends the shared applyAfterSalesParams, which customerUpdateAfterSales also sends.
        RetrofitHelper.getApiService()
                .applyAfterSales(BaseApp.getInstance().getToken(), applyAfterSalesParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ApplyAfterSalesVO>() {
                    @Override
                    public void onResult(ApplyAfterSalesVO entity) {

                        // A null reply is dropped without a callback.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 申请售后用户更改
     * @param callback
     */
    public void customerUpdateAfterSales(BaseSubscriber<String> callback){
        // Reuses applyAfterSalesParams, the object applyAfterSales sends. An update therefore
        // carries every field still set from the original application unless the caller changes it
        // first.
        RetrofitHelper.getApiService()
                .customerUpdateAfterSales(BaseApp.getInstance().getToken(), applyAfterSalesParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String entity) {

                        // Only a non-null String result is passed on.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 售后申请取消
     * @param callback
     */
    public void cancelAfterSalesApply(BaseSubscriber<CancelAfterSalesApplyVO> callback){
        // Sends the shared cancelAfterSalesApplyParams, a separate object from the one used to
        // apply, so it must be filled on its own.
        RetrofitHelper.getApiService()
                .cancelAfterSalesApply(BaseApp.getInstance().getToken(), cancelAfterSalesApplyParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CancelAfterSalesApplyVO>() {
                    @Override
                    public void onResult(CancelAfterSalesApplyVO entity) {

                        // A null reply is not forwarded.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取售后详情
     * @param callback
     */
    public void getAfterSalesInfo(String id, BaseSubscriber<GetOrderAfterSalesInfoVO> callback){
        // Looks up one after-sales record by the id argument.
        RetrofitHelper.getApiService()
                .getAfterSalesInfo(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GetOrderAfterSalesInfoVO>() {
                    @Override
                    public void onResult(GetOrderAfterSalesInfoVO entity) {

                        // A null detail is dropped, so the caller's onResult only runs with data.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * Queries by order id rather than by after-sales record id, yet returns the same
     * GetOrderAfterSalesInfoVO type as getAfterSalesInfo. The two share their null handling: a
     * null body is dropped.
     */
    public void getOrderAfterSalesInfo(String orderId, BaseSubscriber<GetOrderAfterSalesInfoVO> callback){
        RetrofitHelper.getApiService()
                .getOrderAfterSalesInfo(BaseApp.getInstance().getToken(), orderId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<GetOrderAfterSalesInfoVO>() {
                    @Override
                    public void onResult(GetOrderAfterSalesInfoVO entity) {

                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 提交售后信息
     * @param callback
     */
    public void commitAfterSalesInfo(BaseSubscriber<CommitAfterSalesInfoVO> callback){
        // Sends the shared commitAfterSalesInfoParams as the body; fill it before each submission.
        RetrofitHelper.getApiService()
                .commitAfterSalesInfo(BaseApp.getInstance().getToken(), commitAfterSalesInfoParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommitAfterSalesInfoVO>() {
                    @Override
                    public void onResult(CommitAfterSalesInfoVO entity) {

                        // Only a non-null result reaches the caller.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 热词
     * @param callback
     */
    public void hotWordProduct(BaseSubscriber<ArrayList<HotWordEntity>> callback){
        // The only request in this class sent without a token. The server receives no session and
        // no parameters.
        RetrofitHelper.getApiService()
                .hotWordProduct()
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ArrayList<HotWordEntity>>() {
                    @Override
                    public void onResult(ArrayList<HotWordEntity> entity) {

                        // A null body becomes an empty list, so on success the caller always gets
                        // a list.
                        if (entity != null) {

                            callback.onResult(entity);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // 错误不回调
                    }
                });
    }

    /**
     * 详情
     * @param callback
     */
    public void queryDetailInfo(String id, BaseSubscriber<ShopOrderGoodsDetailEntity> callback){
        // Fetches one goods detail by the id argument, using the token from BaseApp.
        RetrofitHelper.getApiService()
                .queryDetailInfo(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ShopOrderGoodsDetailEntity>() {
                    @Override
                    public void onResult(ShopOrderGoodsDetailEntity entity) {

                        // A null body is dropped rather than handed on.
                        if (entity != null) {

                            callback.onResult(entity);
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 获取当前分区的开放区域-B端
     * @param callback
     */
    public void getHomeAreaInfo2B(String shopId, BaseSubscriber<HomeShopAreaVo> callback){
        // Compared with getHomeAreaInfo, this also sends shopId and the stored user id, so the
        // returned area can depend on the shop and the user.
        RetrofitHelper.getApiService()
                .getHomeAreaInfo2B(BaseApp.getInstance().getToken(), shopId, UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<HomeShopAreaVo>() {
                    @Override
                    public void onResult(HomeShopAreaVo vo) {

                        // A null body is swapped for an empty HomeShopAreaVo, as in
                        // getHomeAreaInfo.
                        if (vo != null) {

                            callback.onResult(vo);
                        } else {

                            callback.onResult(new HomeShopAreaVo());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 首页或者商品分组点击后商品类型
     * @param callback
     */
    public void queryGoodsByCategoryId2B(BaseSubscriber<List<HomeProductListEntity.RecordsDTO>> callback){
        // Reads the same homeProductListRequest as queryGoodsByCategoryId, so setting that object
        // for one query also changes what the other sends.
        RetrofitHelper.getApiService()
                .queryGoodsByCategoryId2B(UserDataManager.getInstance().getToken(), DataUtil.bean2Map(homeProductListRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<HomeProductListEntity>() {
                    @Override
                    public void onResult(HomeProductListEntity homeProductListEntity) {

                        // The same two-level fold as queryGoodsByCategoryId: a null wrapper or
                        // null records gives an empty list, otherwise the records list is
                        // forwarded.
                        if (homeProductListEntity != null) {

                            if (homeProductListEntity.getRecords() != null) {

                                callback.onResult(homeProductListEntity.getRecords());
                            } else  {

                                callback.onResult(new ArrayList<>());
                            }
                        } else  {

                            callback.onResult(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 新增分享记录
     * @param callback
     */
    public void triggerPromoteShareRecord(BaseSubscriber<Boolean> callback){
        // Along with the token and triggerPromoteShareRecordParams, this sends the share id stored
        // in UserDataManager, read at call time. If that stored value changes between screens, the
        // latest one is sent.
        RetrofitHelper.getApiService()
                .triggerPromoteShareRecord(BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getShareSId(),
                        triggerPromoteShareRecordParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean vo) {

                        // A null Boolean is dropped.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 拼团列表信息
     * @param callback
     */
    public void activityInfo(BaseSubscriber<List<PromoteGroupActivityVo>> callback){
        // The arguments go in the order token, user id, promotion aunt user id.
        // getMorePromoteGroupActivity passes the last two in the reverse order, so check the API
        // signature before copying either call.
        RetrofitHelper.getApiService()
                .activityInfo(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(),
                        UserDataManager.getInstance().getPromotionAuntUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<PromoteGroupActivityVo>>() {
                    @Override
                    public void onResult(List<PromoteGroupActivityVo> vo) {

                        // A null list becomes an empty ArrayList.
                        if (vo != null) {

                            callback.onResult(vo);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 创建推广分享记录
     * @param callback
     */
    public void createPromoteShareRecord(UserShareRecordVO params, BaseSubscriber<CreatePromoteShareRecordVO> callback){
        // Sends the caller's UserShareRecordVO directly, not a shared request object.
        RetrofitHelper.getApiService()
                .createPromoteShareRecord(BaseApp.getInstance().getToken(), params)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CreatePromoteShareRecordVO>() {
                    @Override
                    public void onResult(CreatePromoteShareRecordVO vo) {

                        // A null reply is dropped. Errors are handled separately below.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // 错误不回调
                    }
                });
    }

    /**
     * 活动信息
     * @param callback
     */
    public void queryGroupDetail(String groupId, BaseSubscriber<PromoteGroupDetailsBackVo> callback){
        // Sends the token, the stored user id and the groupId argument.
        RetrofitHelper.getApiService()
                .queryGroupDetail(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(), groupId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PromoteGroupDetailsBackVo>() {
                    @Override
                    public void onResult(PromoteGroupDetailsBackVo vo) {

                        // Only a non-null detail is forwarded.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 是否已收藏
     * @param callback
     */
    public void newCollection(BaseSubscriber<CollectionVO> callback){
        // collectRequest is converted with bean2Map at call time, and the CollectionVO reply
        // carries the favourite state. This object is separate from collectionParams, which
        // addNewCollection sends.
        RetrofitHelper.getApiService()
                .newCollection(BaseApp.getInstance().getToken(), DataUtil.bean2Map(collectRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CollectionVO>() {
                    @Override
                    public void onResult(CollectionVO vo) {

                        // A null reply is dropped without a callback.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 新增收藏
     * @param callback
     */
    public void addNewCollection(BaseSubscriber<String> callback){
        // Sends collectionParams as the body. It is a different object from collectRequest, so
        // filling one does not fill the other.
        RetrofitHelper.getApiService()
                .addNewCollection(BaseApp.getInstance().getToken(), collectionParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String vo) {

                        // Only a non-null String is forwarded.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 取消收藏
     * @param callback
     */
    public void deleteNewCollection(List<String> ids, BaseSubscriber<String> callback){
        // The ids are sent as given, with the token from BaseApp.
        RetrofitHelper.getApiService()
                .deleteNewCollection(BaseApp.getInstance().getToken(), ids)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String vo) {

                        // A null reply is not forwarded.
                        if (vo != null) {

                            callback.onResult(vo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }

    /**
     * 拼团活动信息
     * @param callback
     */
    public void getMorePromoteGroupActivity(BaseSubscriber<List<GroupGoodsEntity>> callback){
        // Here the promotion aunt user id comes before the user id, the reverse of activityInfo.
        // This order must match what this endpoint expects.
        RetrofitHelper.getApiService()
                .getMorePromoteGroupActivity(BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getPromotionAuntUserId(),
                        UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<GroupGoodsEntity>>() {
                    @Override
                    public void onResult(List<GroupGoodsEntity> s) {

                        // A null list becomes an empty ArrayList, so the caller always receives a
                        // list on success.
                        if (s != null) {

                            callback.onResult(s);
                        } else {

                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        callback.onError(responeThrowable);
                    }
                });
    }
}
