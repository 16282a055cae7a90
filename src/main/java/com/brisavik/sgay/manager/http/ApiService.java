/*
 * Declares the backend HTTP calls the app makes as a Retrofit interface. Retrofit turns each
 * abstract method into one request, and its Observable emits the decoded response. The verb
 * annotation fixes the method and a relative path, which Retrofit resolves against the base URL
 * given when the interface is built. @Header arguments become request headers, mostly a jwt token
 * and sometimes shop-id, sid or userId; @Query and @QueryMap become URL parameters; @Path fills a
 * brace in the path; @Body is written by the configured converter. The methods share no state and
 * need no call order among themselves.
 */
package com.brisavik.sgay.manager.http;

import com.brisavik.sgay.data.NormalAddressEntity;
import com.brisavik.sgay.data.common.QiunNiuTokenEntity;
import com.brisavik.sgay.data.request.RegisterUserRequest;
import com.brisavik.sgay.data.request.ShopUserIdRequest;
import com.brisavik.sgay.data.response.AppUserInfoEntity;
import com.brisavik.sgay.data.response.CaptchaEntity;
import com.brisavik.sgay.data.response.ClassLficationEntity;
import com.brisavik.sgay.data.response.MessageDetailsEntity;
import com.brisavik.sgay.data.response.MessageListEntity;
import com.brisavik.sgay.data.response.OrderInfoEntity;
import com.brisavik.sgay.data.response.ResourceListEntity;
import com.brisavik.sgay.data.response.VersionResponse;
import com.brisavik.sgay.model.demand.bean.AddPayRunPaymentOrderInfo;
import com.brisavik.sgay.model.demand.bean.DemandAddRsp;
import com.brisavik.sgay.model.demand.bean.DemandDetailInfo;
import com.brisavik.sgay.model.demand.bean.DemandListEntity;
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo;
import com.brisavik.sgay.model.homemain.bean.MainConfigureEntity;
import com.brisavik.sgay.model.homemain.bean.ProductServiceEntity;
import com.brisavik.sgay.model.homemain.bean.QuickEnterEntity;
import com.brisavik.sgay.model.homemain.bean.SGAYHomeInfoVo;
import com.brisavik.sgay.model.homemain.bean.SuperServiceEntity;
import com.brisavik.sgay.model.homemy.body.AuntPayBody;
import com.brisavik.sgay.model.homemy.body.DemandBody;
import com.brisavik.sgay.model.homemy.data.AuntPayBean;
import com.brisavik.sgay.model.homemy.data.BillInfoEntity;
import com.brisavik.sgay.model.homemy.data.CollectionVO;
import com.brisavik.sgay.model.homemy.data.DemandBean;
import com.brisavik.sgay.model.homemy.data.ReceiptInfoDTO;
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity;
import com.brisavik.sgay.model.homemy.data.ShareCodeParam;
import com.brisavik.sgay.model.homemy.data.UserDetailVO;
import com.brisavik.sgay.model.homemy.data.UserEditVo;
import com.brisavik.sgay.model.login.bean.UserInfo;
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO;
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO;
import com.brisavik.sgay.model.homesearch.data.HotWordEntity;
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO;
import com.brisavik.sgay.model.homesearch.data.NewSearchVO;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.brisavik.sgay.model.homeservice.data.HomeServiceBean;
import com.brisavik.sgay.model.homeservice.data.MoreServiceBannerBean;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.model.order.CreateServiceOrderRequest;
import com.brisavik.sgay.model.order.bean.CreateOrderRspEntity;
import com.brisavik.sgay.model.packagemanage.bean.BuyPackagesParams;
import com.brisavik.sgay.model.packagemanage.bean.BuyPackagesVO;
import com.brisavik.sgay.model.packagemanage.bean.CalculatePrePackagesOrderMoneyParams;
import com.brisavik.sgay.model.packagemanage.bean.CalculatePrePackagesOrderMoneyVO;
import com.brisavik.sgay.model.packagemanage.bean.CancelWaitPayPackageParams;
import com.brisavik.sgay.model.packagemanage.bean.CancelWaitPayPackageVO;
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse;
import com.brisavik.sgay.model.packagemanage.bean.CustomerPackageEntity;
import com.brisavik.sgay.model.packagemanage.bean.IntegralBody;
import com.brisavik.sgay.model.packagemanage.bean.IntegralRechargePayAppBean;
import com.brisavik.sgay.model.packagemanage.bean.PackageAndFlashSalesEntity;
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentCancelReq;
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentRecordEntity;
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentReq;
import com.brisavik.sgay.model.packagemanage.bean.PackageAreaListVo;
import com.brisavik.sgay.model.packagemanage.bean.PackageCashCouponEntity;
import com.brisavik.sgay.model.packagemanage.bean.PackageDetailEntity;
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity;
import com.brisavik.sgay.model.packagemanage.bean.PointLogListBean;
import com.brisavik.sgay.model.packagemanage.bean.SpikeListVo;
import com.brisavik.sgay.model.packagemanage.bean.TackVouchersDTO;
import com.brisavik.sgay.model.packagemanage.bean.TakeVouchersParams;
import com.brisavik.sgay.model.packagemanage.bean.TakeVouchersVO;
import com.brisavik.sgay.model.packagemanage.bean.UserRegisterVoucherPopCloseParams;
import com.brisavik.sgay.model.packagemanage.bean.UserRegisterVoucherPopVO;
import com.brisavik.sgay.model.packagemanage.bean.VoucherDetailBean;
import com.brisavik.sgay.model.packagemanage.bean.VoucherPopVO;
import com.brisavik.sgay.model.packagemanage.bean.VouchersVO;
import com.brisavik.sgay.model.product.bean.ProductDetailEntity;
import com.brisavik.sgay.model.product.bean.ProductSpecsEntity;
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
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp;
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListParams;
import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity;
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity;
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo;
import com.brisavik.sgay.model.shopstore.bean.PlaceOrderParams;
import com.brisavik.sgay.model.shopstore.bean.PlaceOrdersVO;
import com.brisavik.sgay.model.shopstore.bean.PromoteGroupActivityVo;
import com.brisavik.sgay.model.shopstore.bean.PromoteGroupDetailsBackVo;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesListResponse;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderListResponse;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderOperateRequest;
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity;
import com.brisavik.sgay.model.shopstore.bean.TriggerPromoteShareRecordParams;
import com.brisavik.sgay.model.store.bean.BuriedSiteVisitorRecordDto;
import com.brisavik.sgay.model.store.bean.ShopBranchEntity;
import com.brisavik.sgay.model.store.bean.ShopCardEntity;
import com.brisavik.sgay.model.store.bean.ShopCommentVo;
import com.brisavik.sgay.model.store.bean.ShopCpmmentEntity;
import com.brisavik.sgay.model.store.bean.ShopProductEntity;
import com.sgay.httputils.http.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Sends whatever keys the caller put into the map as the body, with no jwt header. The reply
     * is typed as BaseResponse with no type argument rather than as a specific entity.
     */
    @POST("portal/mobile/verificationCode")
    Observable<BaseResponse> getVeryCode(@Body Map<String, String> param);

    /**
     * The sid header goes out beside a typed RegisterUserRequest body. The reply is the same
     * LoginUserInfo type that getLoginPassword and loginVercode return, so one handler can consume
     * all three.
     */
    @POST("microprogram/page/user/userRegister")
    Observable<LoginUserInfo> postRegisterUser(@Header("sid") String sid,@Body RegisterUserRequest request);

    /**
     * Takes no arguments and sets no header, so this GET is just the path resolved against the
     * base URL.
     */
    @GET("thirdparty/upload/token")
    Observable<QiunNiuTokenEntity> getQiuNiuToken();

    /**
     * The user id goes into the query string as userId. If it is null, Retrofit drops the
     * parameter and the request reaches the path with no userId at all.
     */
    @GET("shop-toolkit/user/address")
    Observable<List<ServiceAddressEntity>> getServiceAddressList(@Header("jwt") String jwt, @Query("userId") String userId);

    /**
     * Shares its path with updateServiceAddress and with the DELETE below. Only the HTTP verb
     * separates adding from updating, and both send a ServiceAddressEntity body.
     */
    @POST("shop-toolkit/user/address")
    Observable<String> addServiceAddress(@Header("jwt") String jwt, @Body ServiceAddressEntity body);

    /**
     * Same path and body type as addServiceAddress, so only the PUT annotation makes this an
     * update; swapping the two verbs would swap the operations the server receives.
     */
    @PUT("shop-toolkit/user/address")
    Observable<String> updateServiceAddress(@Header("jwt") String jwt, @Body ServiceAddressEntity body);

    /**
     * The id replaces the {id} segment and is percent-encoded, so a slash inside it becomes %2F
     * and stays one segment. A null id throws instead of building the URL.
     */
    @DELETE("shop-toolkit/user/address/{id}")
    Observable<String> deleteServiceAddress(@Header("jwt") String jwt, @Path("id") String id);

    /**
     * The Java parameter is named uid, but the annotation sets the wire name, so the request
     * carries userId=…; renaming the parameter changes nothing on the wire.
     */
    @GET("microprogram/page/user/getUserDetailInfo")
    Observable<UserDetailVO> getUserDetailInfo(@Header("jwt") String jwt, @Query("userId") String uid);

    /**
     * Posts the same UserDetailVO type that getUserDetailInfo returns, so an object fetched there
     * can be edited and sent back without conversion.
     */
    @POST("microprogram/page/user/saveUserDetailInfo")
    Observable<String> updateUserInfo(@Header("jwt") String jwt, @Body UserDetailVO body);

    @Deprecated
    @GET("product/categories/getQuickCategory")
    Observable<QuickEnterEntity> getHomeMainQuickEnterOld(@Header("jwt") String jwt);

    /**
     * When areaId is null the parameter is omitted, so the request still goes out, only without
     * that filter.
     */
    @GET("product/categories/getQuickCategoryNewData")
    Observable<QuickEnterEntity> getHomeMainQuickEnter(@Header("jwt") String jwt, @Query("areaId") String areaId);

    /**
     * All six values are optional on the wire, and each null one is dropped. For example, null lat
     * and lng send only areaId, city and userId. Coordinates travel as strings, so their number
     * format is whatever the caller produced.
     */
    @GET("product/sgay/BuriedSVRecord/selectionRecommendation")
    Observable<ProductServiceEntity> getHomeMainSuperServiceList(@Header("jwt") String jwt, @Query("areaId") String areaId,
                                                                 @Query("city") String city, @Query("lat") String lat,
                                                                 @Query("lng") String lng, @Query("userId") String userId);

    /**
     * Returns the same ProductServiceEntity as getHomeMainSuperServiceList, so one decoding path
     * serves both lists. This call sends only areaId besides the jwt header.
     */
    @GET("product/sgay/BuriedSVRecord/queryPopularServicesV2")
    Observable<ProductServiceEntity> getHomeMainHotService(@Header("jwt") String jwt, @Query("areaId") String areaId);

    @POST("settings/config/getCategoryNew")
    Observable<MainConfigureEntity> getHomeMainConfigure(@Header("jwt") String jwt, @Query("areaId") String areaId);

    /**
     * Unlike most calls here, it also sends a shop-id header. The unread messages come back as a
     * plain list rather than a wrapping entity.
     */
    @GET("statistcs/page/notify/messages/unread")
    Observable<List<MessageListEntity>> getUnReadMessageNumber(@Header("jwt") String jwt, @Header("shop-id") String shopId);

    //更新首页消息为已读消息
    @PUT("statistcs/page/notify/messages/read")
    Observable<String> putMessageAllRead(@Header("jwt") String jwt, @Header("shop-id") String shopId, @Body List<String> body);

    //更新单条消息为已读消息
    @PUT("statistcs/page/notify/message/read")
    Observable<String> putMessageRead(@Header("jwt") String jwt, @Header("shop-id") String shopId, @Query("messageId") String messageId);

    //获取是否有未读的消息
    @GET("customer/page/notify/unread")
    Observable<Boolean> getIsUnresdMess(@Header("shop-id") String shopId, @Header("jwt") String jwt);

    /**
     * Sends the same jwt and shop-id header pair as the read-marking PUTs above, with the message
     * id as the messageId query parameter.
     */
    @GET("statistcs/page/notify/message/details")
    Observable<MessageDetailsEntity> getMessageDetails(@Header("jwt") String jwt, @Header("shop-id") String shopId,
                                                       @Query("messageId") String messageId);

    /**
     * Every map entry becomes a query parameter whose value is the entry's toString(). An empty
     * map adds none, and a map holding page → 1 adds page=1.
     */
    @GET("shop/page/card")
    Observable<ShopCardEntity> getShopCard(@Header("jwt") String jwt, @QueryMap Map<String, Object> param);

    //常规地址
    @GET("area/page/city/initial")
    Observable<NormalAddressEntity> getNormalAddress();

    //查询商品详情数据
    @GET("product/c/product/{productId}")
    Observable<ProductDetailEntity> getSingleProductDetail(@Header("jwt") String jwt, @Path("productId") String productId);

    //搜索
    @POST("shop/sa/shop/search")
    Observable<SearchResultEntity> search(@Header("shop-id") String shopId, @Header("jwt") String jwt, @Body Map<String, Object> map);

    //搜索
    @POST("shop/sa/shop/searchShopSku")
    Observable<SearchResultEntity> getNearbyShopList(@Header("shop-id") String shopId, @Header("jwt") String jwt,
                                                     @Body Map<String, Object> map);


    //热搜词
    @GET("settings/hotWord/list")
    Observable<ArrayList<HotWordEntity>> hotWord();
    //热搜词商品
    @GET("market/hotWord/query")
    Observable<ArrayList<HotWordEntity>> hotWordProduct();
    //分类以及数量
    @GET("product/page/sku/queryHasSkuCategoryList")
    Observable<ArrayList<CategorySimpleVO>> queryHasSkuCategoryList(@Header("jwt") String jwt, @Query("areaId") String areaId);

    /**
     * Returns ArrayList, where getCategoryComplexTree returns List. The two read sibling paths and
     * decode into different element types.
     */
    @GET("product/page/category/allComplexTree")
    Observable<ArrayList<ClassLficationEntity>> getCategory(@Header("jwt") String jwt);

    /**
     * Sends no filter beyond the jwt header, so whatever the path returns arrives in a single
     * reply.
     */
    @GET("product/page/category/complexTree")
    Observable<List<HomeServiceBean>> getCategoryComplexTree(@Header("jwt") String jwt);

    /**
     * Has a single query parameter, type. A null type is dropped, leaving a GET with no
     * parameters.
     */
    @GET("settings/config/getConfigByCode")
    Observable<MoreServiceBannerBean> getConfigByCode(@Header("jwt") String jwt, @Query("type") String type);

    /**
     * Both areaId and categoryId are query parameters and drop out independently when null; for
     * example, a null areaId still sends categoryId.
     */
    @GET("product/c/product/supplier/list")
    Observable<List<ShopProductEntity>> moreServiceProductList(@Header("jwt") String jwt, @Query("areaId") String areaId,
                                                               @Query("categoryId") String categoryId);

    /**
     * A GET that carries shopId and userId in the query string. A GET has no body, so these two
     * parameters are the whole input.
     */
    @GET("microprogram/page/microShop/collect")
    Observable<String> microShopCollect(@Header("jwt") String jwt, @Query("shopId") String shopId,
                                        @Query("userId") String userId);

    //店铺收藏
    @GET("shop/sgay/shopCollection/collect")
    Observable<String> shopCollection(@Header("jwt") String jwt, @Query("shopId") String shopId,
                                      @Query("userId") String userId);
    //获取店铺商品
    @GET("product/c/product/list")
    Observable<List<ShopProductEntity>> shopProductList(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    //获取店铺评价
    @GET("shop/shopComment/list")
    Observable<ShopCpmmentEntity> shopCommentList(@Header("jwt") String jwt,
                                                  @Header("shop-id") String shopId,
                                                  @QueryMap Map<String, Object> map);
    //保存评价
    @POST("shop/shopComment/save")
    Observable<String> saveComment(@Header("jwt") String jwt,
                                   @Body ShopCommentVo map);

    /**
     * Sends the caller's version string as version, and a null version is simply omitted. The
     * reply is decoded as VersionResponse either way.
     */
    @GET("settings/app/version/last")
    Observable<VersionResponse> getUpdateVersion(@Header("jwt") String jwt, @Query("version") String version);

    //服务组件
    @GET("product/page/sku/recommendService")
    Observable<SuperServiceEntity> getRecommendService(@Header("jwt") String jwt, @QueryMap Map<String, Object> param);


    //获取验证码
    @POST("portal/captcha/virtual")
    Observable<CaptchaEntity> getCaptCha();

    /**
     * Posts a GetConfigByCodeDTO body, whereas getConfigByCode sends type in the query string of a
     * GET. The two return different types.
     */
    @POST("settings/api/getConfig")
    Observable<GetConfigVO> getConfig(@Header("jwt") String jwt, @Body GetConfigByCodeDTO body);
    // 获取服务的分类
    @GET("product/categories/branch/area")
    Observable<List<ShopBranchEntity>> branchArea(@Header("jwt") String jwt, @Query("areaId") String areaId);
    //获取服务分类下店铺
    @GET("product/categories/branch/shop")
    Observable<List<ShopBranchEntity>> branchShop(@Header("jwt") String jwt, @QueryMap Map<String, Object> param);

    /* ---------- 服务模块商城化API ---------- */

    /**
     * 搜索
     *
     * @param params
     */
    @GET("market/homeInfo/searchByType")
    Observable<NewSearchVO> searchByType(@Header("jwt") String jwt, @QueryMap Map<String, Object> params);
    /* ---------- 服务模块商城化API ---------- */

    @GET("shop/app/getProtocolVersion")
    Observable<Boolean> checkPrivacyAgreementShow(@Header("jwt") String jwt, @Query("shopUserId") String shopUserId);

    /**
     * Sends the user id inside a ShopUserIdRequest body, while checkPrivacyAgreementShow sends it
     * as the shopUserId query parameter. Both reply with a Boolean.
     */
    @POST("shop/app/updateUserProtocolVersion")
    Observable<Boolean> updatePrivacyAgreementVersion(@Header("jwt") String jwt, @Body ShopUserIdRequest request);

    /* ---------- 新人券API ---------- */

    /**
     * 查看新人券使用弹框列表
     * @param params
     * @return
     */
    @GET("packages/newUserVoucherSetting/userRegisterVoucherPopList")
    Observable<VoucherPopVO> userRegisterVoucherPopList(@Header("jwt") String jwt, @QueryMap Map<String, Object> params);

    /**
     * 查看新人卷领取弹框
     * @param userId
     * @return
     */
    @GET("packages/newUserVoucherSetting/userRegisterVoucherPop")
    Observable<UserRegisterVoucherPopVO> userRegisterVoucherPop(@Header("jwt") String jwt,@Query("userId") String userId);

    /**
     * 关闭新人卷领取弹框
     * @param params
     * @return
     */
    @POST("packages/newUserVoucherSetting/userRegisterVoucherPopClose")
    Observable<String> userRegisterVoucherPopClose(@Header("jwt") String jwt,@Body UserRegisterVoucherPopCloseParams params);

    /**
     * 领取新人券
     * @param params
     * @return
     */
    @POST("packages/newUserVoucherSetting/userTakeVoucher")
    Observable<TakeVouchersVO> userTakeVoucher(@Header("jwt") String jwt, @Body TakeVouchersParams params);
    /* ---------- 新人券API ---------- */

    /* ---------- 购物车 ---------- */
    /**
     * 添加商品购物车
     * @param params
     * @return
     */
    @POST("market/shoppingCart/addCart")
    Observable<GoodsBaseResponse>  postAddGoodsShoppingCart(@Header("jwt") String jwt, @Body GoodsAddShoppingCartRequest params);


    /**
     * 更新购物车
     * @param params
     * @return
     */
    @PUT("market/shoppingCart/updateCart")
    Observable<UserDetailVO> updateCart(@Header("jwt") String jwt,@Body Map<String, Object> params);

    /**
     * 获取用户的购物车信息
     * @param userId 用户Id， chooseIds 多个时是数组
     * @return
     */
    @GET("market/shoppingCart/queryCustomerCart")
    Observable<List<ShoppingCartEntity>> getShoppingCartList(@Header("jwt") String jwt, @Query("customerId") String userId, @Query("chooseIds") List<String> chooseIds);

    /* ---------- 购物车 ---------- */

    /* ---------- 新商品 ---------- */
    /**
     * 商城 商品详情
     * @param jwt
     * @param goodsId
     * @return
     */
    @GET("market/goods/queryDetailsPage")
    Observable<GoodsDetailRsp> getShopStoreGoodsDetail(@Header("jwt") String jwt, @Query("goodsId") String goodsId,@Query("userId") String userId,@Query("groupFoundId")String groupFoundId);

    /**
     * 获取商品评论列表
     * @param jwt
     * @return
     */
    @GET("market/evaluate/getEvaluateByCondition")
    Observable<GoodsCommentEntity> getShopStoreListComment(@Header("jwt") String jwt, @QueryMap Map<String, Object> params);

    /**
     * 获取商品推荐列表
     * @param goodsId 商品Id
     * @return
     */
    @GET("market/goods/recommendGoods")
    Observable<List<HomeProductListEntity.RecordsDTO>> getShopStoreRecommendGoods(@Header("jwt") String jwt, @Query("goodsId") String goodsId);

    /**
     * 添加商品评论
     * @param request
     * @return
     */
    @POST("market/evaluate/addEvaluate")
    Observable<GoodsBaseResponse> postAddGoodsComment(@Header("jwt") String jwt, @Body GoodsAddCommentRequest request);

    /* ---------- 新商品 ---------- */

    /* ---------- 新商品确认订单及支付 ---------- */

    /**
     * 按商品及规格查询购物车条目
     * @param params
     * @return
     */
    @POST("market/goods/queryListByGoodsIdAndSpecId")
    Observable<List<ShoppingCartEntity>> queryListByGoodsIdAndSpecId(@Header("jwt") String jwt, @Header("userId") String userId, @Body List<GoodsSpecListParams> params);

    /**
     * 订单试算
     * @param
     * @return
     */
    @POST("market/orderInfo/v1/calculateOrder")
    Observable<CalculateOrderVO> calculateOrder(@Header("jwt") String jwt,@Header("userId") String userId,@Body CalculateRequest params);

    /**
     * 立即购买
     * @param
     * @return
     */
    @POST("market/orderInfo/v1/placeOrders")
    Observable<PlaceOrdersVO> placeOrders(@Header("jwt") String jwt,@Header("userId") String userId,@Body PlaceOrderParams params);

    /* ---------- 新商品确认订单及支付 ---------- */

    /* ---------- 新商品确认订单及详情 ---------- */

    @POST("shop-order/order/closeUnpaidOrder")
    Observable<Boolean> closeUnpaidOrWaitOrder(@Header("jwt")String jwt, @Body Map<String, String> orderInfo);

    /**
     * Looks an order up by orderNo under the shop-order prefix. getShopOrderDetail takes an
     * orderNo under the market prefix and decodes ShopOrderDetailEntity instead.
     */
    @GET("shop-order/page/info/detail")
    Observable<OrderInfoEntity> getOrderDetail(@Header("jwt") String jwt, @Query("orderNo") String orderNo);

    /**
     * A GET that carries the order number as a path segment. A null orderNo throws, and a slash
     * inside it is percent-encoded.
     */
    @GET("shop-order/api/info/deleteOrderInfo/{orderNo}")
    Observable<String> deleteOrder(@Header("jwt") String jwt, @Path("orderNo") String orderNo);

    /**
     * 新订单服务列表
     *
     * @param jwt
     * @return
     */
    @GET("market/orderInfo/v1/queryOrders")
    Observable<ShopOrderListResponse> getShopOrderList(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * 订单详情
     *
     * @param orderNo
     */
    @GET("market/orderInfo/v1/querySingleOrdersDetail")
    Observable<ShopOrderDetailEntity> getShopOrderDetail(@Header("jwt") String jwt, @Query("orderNo") String orderNo);

    /**
     * 查询子订单详情
     *
     * @param orderDetailId
     */
    @GET("market/orderInfo/v1/queryDetailInfo")
    Observable<ShopOrderGoodsDetailEntity> queryDetailInfo(@Header("jwt") String jwt, @Query("orderDetailId") String orderDetailId);

    /**
     * 删除订单
     *
     * @param jwt
     * @param request
     * @return
     */
    @POST("market/orderInfo/v1/deleteOrders")
    Observable<Boolean> postOrderDelete(@Header("jwt") String jwt, @Body ShopOrderOperateRequest request);

    /**
     * 延迟收货
     *
     * @param jwt
     * @param request
     * @return
     */
    @POST("market/orderInfo/delayReceived")
    Observable<CommonResponse> postDelayReceived(@Header("jwt") String jwt, @Body ShopOrderOperateRequest request);

    /**
     * 确认收货
     *
     * @param jwt
     * @param request
     * @return
     */
    @POST("market/orderInfo/orderConfirmReceive")
    Observable<CommonResponse> postConfirmReceive(@Header("jwt") String jwt, @Body ShopOrderOperateRequest request);

    /**
     * 商品收藏
     *
     * @param jwt
     * @param entity
     * @return
     */
    @POST("market/goodsCollection/collection")
    Observable<String> addGoodsCollection(@Header("jwt") String jwt, @Body GoodsCollectEntity entity);

    /**
     * The ids travel together in a list body, so several collections are removed in one request.
     * An empty list still sends a request carrying an empty list.
     */
    @POST("market/goodsCollection/delete")
    Observable<String> deleteGoodsCollection(@Header("jwt") String jwt, @Body List<String> collectionIds);

    /**
     * Only customerId filters this list. Its entries are GoodsCollectEntity, the same type
     * addGoodsCollection posts.
     */
    @GET("market/goodsCollection/list")
    Observable<List<GoodsCollectEntity>> goodsCollectionList(@Header("jwt") String jwt, @Query("customerId") String customerId);

    /**
     * 新收藏
     *
     * @param jwt
     * @return
     */
    @GET("market/newCollection/queryPage")
    Observable<CollectionVO> newCollection(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * 添加新收藏
     *
     * @param jwt
     * @param request
     * @return
     */
    @POST("market/newCollection/collection")
    Observable<String> addNewCollection(@Header("jwt") String jwt, @Body CollectionParams request);

    /**
     * 删除新收藏
     *
     * @param jwt
     * @param collectionId
     * @return
     */
    @POST("market/newCollection/cancel")
    Observable<String> deleteNewCollection(@Header("jwt") String jwt, @Body List<String> collectionId);

    /**
     * Both user ids are optional query parameters, so a null promoteUserId sends only userId.
     */
    @GET("market/promoteGroupActivities/activityInfo")
    Observable<List<PromoteGroupActivityVo>> activityInfo(@Header("jwt") String jwt, @Query("userId") String userId,
                                                          @Query("promoteUserId") String promoteUserId);

    /**
     * Sends shop-id beside jwt and posts a DemandDetailInfo. updateDemand puts the same type and
     * getDemandDetails returns it.
     */
    @POST("customer/oldIntention/page/addIntentionMicroprogramV3")
    Observable<DemandAddRsp> addDemand(@Header("jwt") String jwt, @Header("shop-id") String shopId,
                                       @Body DemandDetailInfo body);

    @Headers("urlname:douyin")
    @POST("addPayRunPaymentOrder")
    Observable<String> addPayRunPaymentOrder(@Body AddPayRunPaymentOrderInfo body);

    /**
     * Posts ApplyAfterSalesParams. customerUpdateAfterSales posts the same type to another path,
     * so one filled object can go to either call.
     */
    @POST("market/afterSales/applyAfterSales")
    Observable<ApplyAfterSalesVO> applyAfterSales(@Header("jwt") String jwt, @Body ApplyAfterSalesParams params);

    @Headers("urlname:douyin")
    @POST("auntPayApp")
    Observable<AuntPayBean> auntPayApp(@Header("jwt") String jwt, @Body AuntPayBody body);

    /**
     * All query parameters come from the map, so an empty map sends a bare GET with only the jwt
     * header.
     */
    @GET("market/homeInfo/auntSelection")
    Observable<GoodsHomeVo> auntSelection(@Header("jwt") String jwt, @QueryMap Map<String, Object> params);

    /**
     * Posts BuyPackagesParams and replies with BuyPackagesVO. Nothing here links it to
     * calculatePrePackagesOrderMoney, so any ordering between the two is up to the caller.
     */
    @POST("packages/customerPackage/buyPackages")
    Observable<BuyPackagesVO> buyPackages(@Header("jwt") String jwt, @Body BuyPackagesParams params);

    /**
     * userId travels as a header, not a query parameter. A null userId drops that header while the
     * body is still sent.
     */
    @POST("packages/customerPackage/calculatePrePackagesOrderMoney")
    Observable<CalculatePrePackagesOrderMoneyVO> calculatePrePackagesOrderMoney(@Header("jwt") String jwt,
                                                                                @Header("userId") String userId,
                                                                                @Body CalculatePrePackagesOrderMoneyParams params);

    /**
     * Posts CancelAfterSalesApplyParams with only the jwt header, like the other market/afterSales
     * calls.
     */
    @POST("market/afterSales/cancelAfterSalesApply")
    Observable<CancelAfterSalesApplyVO> cancelAfterSalesApply(@Header("jwt") String jwt,
                                                              @Body CancelAfterSalesApplyParams params);

    @HTTP(hasBody = true, method = "DELETE", path = "customer/page/cancelBackstageIntentionMicroprogram")
    Observable<Boolean> cancelDemand(@Header("jwt") String jwt, @Header("shop-id") String shopId,
                                     @Body Map<String, String> body);

    /**
     * Posts CancelWaitPayPackageParams under packageOrder, a different prefix from the
     * customerPackage calls nearby.
     */
    @POST("packages/packageOrder/cancelWaitPayPackage")
    Observable<CancelWaitPayPackageVO> cancelWaitPayPackage(@Header("jwt") String jwt,
                                                            @Body CancelWaitPayPackageParams params);

    /**
     * Retrofit keeps the trailing slash in the path, so the URL ends in cancellation/ followed by
     * ?userId=… when userId is not null.
     */
    @PUT("microprogram/page/user/cancellation/")
    Observable<String> cancellation(@Header("jwt") String jwt, @Query("userId") String userId);

    /**
     * Sends no jwt. The map is the whole input, and the reply is a bare Boolean.
     */
    @POST("microprogram/page/user/verification")
    Observable<Boolean> checkVerificationCode(@Body Map<String, String> param);

    /**
     * Posts CommitAfterSalesInfoParams and decodes CommitAfterSalesInfoVO; the after-sales record
     * is identified only by what the body carries.
     */
    @POST("market/afterSales/commitAfterSalesInfo")
    Observable<CommitAfterSalesInfoVO> commitAfterSalesInfo(@Header("jwt") String jwt,
                                                            @Body CommitAfterSalesInfoParams params);

    /**
     * Posts UserShareRecordVO, the same body type userShareCreate posts to a different path; this
     * call decodes CreatePromoteShareRecordVO instead of a String.
     */
    @POST("market/promoteShareRecord/createPromoteShareRecord")
    Observable<CreatePromoteShareRecordVO> createPromoteShareRecord(@Header("jwt") String jwt,
                                                                    @Body UserShareRecordVO body);

    /**
     * Posts CreateServiceOrderRequest under the shop-order prefix, separate from placeOrders under
     * market, and decodes CreateOrderRspEntity.
     */
    @POST("shop-order/order/placeOrder/v3")
    Observable<CreateOrderRspEntity> createServiceOrder(@Header("jwt") String jwt, @Body CreateServiceOrderRequest request);

    /**
     * Reuses ApplyAfterSalesParams on its own path and replies with a plain String rather than
     * ApplyAfterSalesVO.
     */
    @POST("market/afterSales/customerUpdateAfterSales")
    Observable<String> customerUpdateAfterSales(@Header("jwt") String jwt, @Body ApplyAfterSalesParams params);

    /**
     * Declared as Observable<Object>, so the reply is decoded without a target type and callers
     * must inspect its runtime type themselves.
     */
    @Headers("urlname:douyin")
    @POST("dismissedAunt")
    Observable<Object> dismissedAunt(@Header("jwt") String jwt, @Body AuntPayBody body);

    /**
     * Sends a UserEditVo with PUT, a different type and verb from updateUserInfo, which posts
     * UserDetailVO.
     */
    @PUT("microprogram/page/user/editUserInfo")
    Observable<String> editUserInfo(@Header("jwt") String jwt, @Body UserEditVo body);

    /**
     * Posts a ShareCodeParam and types the reply as a String, so whatever comes back is handed
     * over as that string.
     */
    @POST("shop-toolkit/wx/api/generateCodeWithParam")
    Observable<String> generateCodeWithParam(@Header("jwt") String jwt, @Body ShareCodeParam param);

    /**
     * Looks after-sales info up by afterSalesId. getOrderAfterSalesInfo returns the same VO type
     * but is keyed by orderNo.
     */
    @GET("market/afterSales/getAfterSalesInfo")
    Observable<GetOrderAfterSalesInfoVO> getAfterSalesInfo(@Header("jwt") String jwt, @Query("afterSalesId") String afterSalesId);

    /**
     * A POST with the fixed urlname header and a per-call jwt. The reply is a list of DemandBean,
     * built from a DemandBody.
     */
    @Headers("urlname:douyin")
    @POST("getAuntPayOrder")
    Observable<List<DemandBean>> getAuntPayOrder(@Header("jwt") String jwt, @Body DemandBody body);

    /**
     * The voucher id is sent under the wire name id, with only the jwt header.
     */
    @GET("packages/customerVoucher/getCanUseVoucherDetail")
    Observable<PackageCashCouponEntity> getCanUseVoucherDetail(@Header("jwt") String jwt, @Query("id") String id);

    /**
     * customerId and packagesId are both optional. For example, a null packagesId sends only
     * customerId.
     */
    @GET("packages/customerVoucher/getCustomerVouchers")
    Observable<List<PackageCashCouponEntity>> getCashCouponList(@Header("jwt") String jwt,
                                                                @Query("customerId") String customerId,
                                                                @Query("packagesId") String packagesId);

    /**
     * Same reply type as getCanUseVoucherDetail, but also sends customerId beside the voucher id.
     */
    @GET("packages/customerVoucher/getCustomerVoucherDetail")
    Observable<PackageCashCouponEntity> getCustomerVoucherDetail(@Header("jwt") String jwt,
                                                                 @Query("customerId") String customerId,
                                                                 @Query("id") String id);

    /**
     * The order amount travels as a string, so a value like 99.50 is sent exactly as the caller
     * formatted it. Each of the four query parameters drops out when null.
     */
    @GET("packages/customerVoucher/v2/getCustomerVouchers")
    Observable<List<VouchersVO>> getCustomerVouchers(@Header("jwt") String jwt, @Query("customerId") String customerId,
                                                     @Query("actuallyOrderAmount") String actuallyOrderAmount,
                                                     @Query("businessType") String businessType,
                                                     @Query("packagesId") String packagesId);

    /**
     * Keyed by the shopMemberIntentionId query parameter. It decodes the same DemandDetailInfo
     * type that addDemand and updateDemand send.
     */
    @GET("customer/oldIntention/page/customer/intention")
    Observable<DemandDetailInfo> getDemandDetails(@Header("jwt") String jwt, @Query("shopMemberIntentionId") String shopMemberIntentionId);

    /**
     * Sends only the jwt header. getHomeAreaInfo2B returns the same HomeShopAreaVo but adds two
     * user ids.
     */
    @GET("market/homeInfo/getHomeAreaInfo")
    Observable<HomeShopAreaVo> getHomeAreaInfo(@Header("jwt") String jwt);

    /**
     * Both promoteUserId and userId are optional query parameters on top of the request
     * getHomeAreaInfo makes.
     */
    @GET("market/homeInfo/getHomeAreaInfo2B")
    Observable<HomeShopAreaVo> getHomeAreaInfo2B(@Header("jwt") String jwt, @Query("promoteUserId") String promoteUserId,
                                                 @Query("userId") String userId);

    /**
     * The user id fills the {userId} segment and must not be null. shop-id and jwt go out as
     * headers.
     */
    @GET("shop/app/user/{userId}")
    Observable<AppUserInfoEntity> getInfo(@Header("jwt") String jwt, @Header("shop-id") String shopId,
                                          @Path("userId") String userId);

    /**
     * Sends no jwt, only the fixed urlname header and an IntegralBody. getPointLogList,
     * getPointsByKey, getUserPoints and setPayPointLog post the same body type.
     */
    @Headers("urlname:douyin")
    @POST("integralRechargePayApp")
    Observable<IntegralRechargePayAppBean> getIntegralRechargePayApp(@Body IntegralBody body);

    /**
     * Sends no jwt. Credentials travel as map entries in the body, and the reply shares
     * LoginUserInfo with the other login calls.
     */
    @POST("microprogram/page/user/loginByPW")
    Observable<LoginUserInfo> getLoginPassword(@Body Map<String, String> param);

    /**
     * Takes the same two optional user ids as activityInfo, but replies with a list of
     * GroupGoodsEntity.
     */
    @GET("market/homeInfo/getMorePromoteGroupActivity")
    Observable<List<GroupGoodsEntity>> getMorePromoteGroupActivity(@Header("jwt") String jwt,
                                                                   @Query("promoteUserId") String promoteUserId,
                                                                   @Query("userId") String userId);

    /**
     * Decodes SearchResultEntity, the same type search and getNearbyShopList return, with all
     * filters taken from the map.
     */
    @GET("shop/sa/shop/myCollectionShop")
    Observable<SearchResultEntity> getMyAttentionShopList(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * page and pageSize are primitive ints, so they are always sent and never dropped like a null
     * String. For example, page 2 with pageSize 20 adds page=2&pageSize=20, while customerId and
     * orderStatus drop out when null.
     */
    @GET("shop-order/page/info/list")
    Observable<ResourceListEntity<OrderInfoEntity>> getMyOrderList(@Header("jwt") String jwt,
                                                                   @Query("customerId") String customerId,
                                                                   @Query("orderStatus") String orderStatus,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Keyed by orderNo, and returns the same VO type that getAfterSalesInfo fetches by
     * afterSalesId.
     */
    @GET("market/afterSales/getOrderAfterSalesInfo")
    Observable<GetOrderAfterSalesInfoVO> getOrderAfterSalesInfo(@Header("jwt") String jwt, @Query("orderNo") String orderNo);

    /**
     * Sends areaCode as the only query parameter. getPackageAndFlashSalesList2 reaches a V2 path
     * with the same reply type.
     */
    @GET("packages/packageInfo/querySpikeAndPackages")
    Observable<PackageAndFlashSalesEntity> getPackageAndFlashSalesList(@Header("jwt") String jwt,
                                                                       @Query("areaCode") String areaCode);

    /**
     * Adds userId as a header on top of getPackageAndFlashSalesList's areaCode, and points to the
     * V2 path.
     */
    @GET("packages/packageInfo/querySpikeAndPackagesV2")
    Observable<PackageAndFlashSalesEntity> getPackageAndFlashSalesList2(@Header("jwt") String jwt,
                                                                        @Header("userId") String userId,
                                                                        @Query("areaCode") String areaCode);

    /**
     * Reads a single appointment record by appointmentId. getPackageAppointmentRecordList returns
     * a list of the same entity.
     */
    @GET("packages/customerPackage/queryOne")
    Observable<PackageAppointmentRecordEntity> getPackageAppointmentRecordDetail(@Header("jwt") String jwt,
                                                                                 @Query("appointmentId") String appointmentId);

    /**
     * Filters appointment records by customerPackageId; a null id drops the parameter.
     */
    @GET("packages/customerPackage/queryAppointmentRecords")
    Observable<List<PackageAppointmentRecordEntity>> getPackageAppointmentRecordList(@Header("jwt") String jwt,
                                                                                     @Query("customerPackageId") String customerPackageId);

    /**
     * Posts the shared IntegralBody with the fixed urlname header and decodes a list of
     * PointLogListBean.
     */
    @Headers("urlname:douyin")
    @POST("getPointLogList")
    Observable<List<PointLogListBean>> getPointLogList(@Body IntegralBody body);

    /**
     * Typed as Observable<Object>, so the shape of the reply is left to the caller to inspect.
     */
    @Headers("urlname:douyin")
    @POST("getPointsByKey")
    Observable<Object> getPointsByKey(@Body IntegralBody body);

    /**
     * The receipt number fills the {receiptNo} segment, so it must not be null, and reserved
     * characters in it are percent-encoded.
     */
    @GET("shop-order/page/receipt/info/{receiptNo}")
    Observable<ReceiptInfoDTO> getReceiptInfo(@Header("jwt") String jwt, @Path("receiptNo") String receiptNo);

    /**
     * Receipt filters come only from the map, and the reply is a single BillInfoEntity rather than
     * a list.
     */
    @GET("shop-order/page/receipt/listForCustomer")
    Observable<BillInfoEntity> getReceiptList(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * Sends userId as a query parameter, which is dropped when null.
     */
    @GET("market/homeInfo/getSGAYHomeGroupGoods")
    Observable<SGAYHomeInfoVo> getSGAYHomeGroupGoods(@Header("jwt") String jwt, @Query("userId") String userId);

    /**
     * Takes all filters from the map and decodes a ShopOrderAfterSalesListResponse.
     */
    @GET("market/afterSales/v1/queryOrderAfterSales")
    Observable<ShopOrderAfterSalesListResponse> getShopOrderAfterSalesList(@Header("jwt") String jwt,
                                                                           @QueryMap Map<String, Object> map);

    /**
     * Sends skuId as the only query parameter and returns a list of ProductSpecsEntity.
     */
    @GET("product/sa/supply/previewSupplySkuBySkuIdId")
    Observable<List<ProductSpecsEntity>> getSingleProductSpecs(@Header("jwt") String jwt, @Query("skuId") String skuId);

    /**
     * Sends userId as a header, not a query parameter, on this GET; a null value means no userId
     * is sent at all.
     */
    @GET("microprogram/page/user/getUserInfoById")
    Observable<UserInfo> getUserInfoById(@Header("jwt") String jwt, @Header("userId") String userId);

    /**
     * Posts the shared IntegralBody with the fixed urlname header and reads the reply as a single
     * Integer.
     */
    @Headers("urlname:douyin")
    @POST("getUserPoints")
    Observable<Integer> getUserPoints(@Body IntegralBody body);

    /**
     * userId goes as a header, while id and userVouchersId are query parameters that drop out
     * independently when null.
     */
    @GET("packages/voucher/getVoucherDetail")
    Observable<VoucherDetailBean> getVoucherDetail(@Header("jwt") String jwt, @Header("userId") String userId,
                                                   @Query("id") String id, @Query("userVouchersId") String userVouchersId);

    @POST("shop-order/page/receipt/ignore/{receiptNo}")
    Observable<String> ignoreReceipt(@Header("jwt") String jwt, @Path("receiptNo") String receiptNo);

    /**
     * Sends no jwt. The verification-code details travel in the map body, and the reply is
     * LoginUserInfo.
     */
    @POST("microprogram/page/user/loginByVerificationCode")
    Observable<LoginUserInfo> loginVercode(@Body Map<String, String> param);

    /**
     * Posts a PackageAppointmentReq, the same type postUpdatePackageAppointment sends to the
     * updateAppointment path.
     */
    @POST("packages/customerAppointmentRecord/launchAppointment")
    Observable<CommonResponse> postAddPackageAppointment(@Header("jwt") String jwt, @Body PackageAppointmentReq request);

    /**
     * Sends a list of GoodsAddCommentRequest in one request and replies with a Boolean.
     * postAddGoodsComment posts a single request and gets GoodsBaseResponse.
     */
    @POST("market/evaluate/batchAddEvaluate")
    Observable<Boolean> postBatchAddGoodsComment(@Header("jwt") String jwt, @Body List<GoodsAddCommentRequest> requests);

    /**
     * Posts its own PackageAppointmentCancelReq type, not the PackageAppointmentReq used to launch
     * or update.
     */
    @POST("packages/customerAppointmentRecord/cancelAppointment")
    Observable<CommonResponse> postCancelPackageAppointment(@Header("jwt") String jwt,
                                                            @Body PackageAppointmentCancelReq request);

    /**
     * Same body type as postAddPackageAppointment. Only the path selects update over launch.
     */
    @POST("packages/customerAppointmentRecord/updateAppointment")
    Observable<CommonResponse> postUpdatePackageAppointment(@Header("jwt") String jwt, @Body PackageAppointmentReq request);

    /**
     * Reads one package by customerPackageId, whereas queryCustomerPackageList returns a list of
     * the same entity for a customerId.
     */
    @GET("packages/customerPackage/queryDetail")
    Observable<CustomerPackageEntity> queryCustomerPackageDetail(@Header("jwt") String jwt,
                                                                 @Query("customerPackageId") String customerPackageId);

    /**
     * A null customerId drops the only query parameter.
     */
    @GET("packages/customerPackage/queryList")
    Observable<List<CustomerPackageEntity>> queryCustomerPackageList(@Header("jwt") String jwt,
                                                                     @Query("customerId") String customerId);

    /**
     * Takes all filters from the map. queryGoodsByCategoryId2B decodes the same
     * HomeProductListEntity from a sibling path.
     */
    @GET("market/homeInfo/queryGoodsByCategoryId")
    Observable<HomeProductListEntity> queryGoodsByCategoryId(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * Same map-driven query and reply type as queryGoodsByCategoryId, sent to the 2B path.
     */
    @GET("market/homeInfo/queryGoodsByCategoryId2B")
    Observable<HomeProductListEntity> queryGoodsByCategoryId2B(@Header("jwt") String jwt,
                                                               @QueryMap Map<String, Object> map);

    /**
     * Sends userId and the group id as optional query parameters and decodes
     * PromoteGroupDetailsBackVo.
     */
    @GET("market/promoteGroupActivities/queryGroupDetail")
    Observable<PromoteGroupDetailsBackVo> queryGroupDetail(@Header("jwt") String jwt, @Query("userId") String userId,
                                                           @Query("id") String id);

    /**
     * Filters come from the map, and the reply is a single DemandListEntity wrapping the list.
     */
    @GET("customer/oldIntention/page/query/microprogramCustomers")
    Observable<DemandListEntity> queryMicroprogramCustomers(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * userId travels as a header, and packageId as a query parameter.
     */
    @GET("packages/packageInfo/queryOne")
    Observable<PackageDetailEntity> queryPackageDetail(@Header("jwt") String jwt, @Header("userId") String userId,
                                                       @Query("packageId") String packageId);

    /**
     * Filters packages by areaCode alone and returns a plain list.
     */
    @GET("packages/packageInfo/queryList")
    Observable<List<PackageInfoEntity>> queryPackageList(@Header("jwt") String jwt, @Query("areaCode") String areaCode);

    /**
     * Uses the same areaCode parameter as queryPackageList, but under the packageSpike prefix,
     * with a PackageAreaListVo reply.
     */
    @GET("packages/packageSpike/queryAreaList")
    Observable<PackageAreaListVo> queryPackageSpikeAreaList(@Header("jwt") String jwt, @Query("areaCode") String areaCode);

    /**
     * Reads one spike entry by packageSpikeId.
     */
    @GET("packages/packageSpike/queryOne")
    Observable<SpikeListVo> queryPackageSpikeDetail(@Header("jwt") String jwt, @Query("packageSpikeId") String packageSpikeId);

    /**
     * All filters come from the map, and the reply is decoded as HouseKeepingVO.
     */
    @GET("packages/packageInfo/queryPackagesPageByType")
    Observable<HouseKeepingVO> queryPackagesPageByType(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * Returns the same ShopCardEntity as getShopCard, but from a different path.
     */
    @GET("microprogram/page/microShop/queryShopCard")
    Observable<ShopCardEntity> queryShopCard(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    @PUT("shop/sa/shop/queryShopType")
    Observable<String> queryShopType(@Header("jwt") String jwt, @QueryMap Map<String, Object> map);

    /**
     * The count is typed as a String, so any numeric use needs parsing by the caller.
     */
    @GET("market/shoppingCart/queryCount")
    Observable<String> queryShoppingCartCount(@Header("jwt") String jwt, @Query("customerId") String customerId);

    /**
     * Posts TackVouchersDTO, the same body type takeVouchers sends to another path.
     */
    @POST("packages/dispatchVoucherSetting/redeemVoucher")
    Observable<String> redeemVoucher(@Header("jwt") String jwt, @Body TackVouchersDTO body);

    /**
     * Posts a BuriedSiteVisitorRecordDto with the jwt header and reads the reply as a String.
     */
    @POST("product/sgay/BuriedSVRecord/saveVisitorsToRecord")
    Observable<String> saveVisitorsToRecord(@Header("jwt") String jwt, @Body BuriedSiteVisitorRecordDto body);

    /**
     * Sends no jwt header. Everything the request needs is in the map body.
     */
    @POST("microprogram/page/user/setPassword")
    Observable<String> setPassword(@Body Map<String, String> param);

    /**
     * Posts the shared IntegralBody with the fixed urlname header and reads a String reply.
     */
    @Headers("urlname:douyin")
    @POST("setPayPointLog")
    Observable<String> setPayPointLog(@Body IntegralBody body);

    @Headers("urlname:douyin")
    @POST("springFestivalTime")
    Observable<String> springFestivalTime();

    /**
     * Same TackVouchersDTO body as redeemVoucher, but decodes a TakeVouchersVO instead of a
     * String.
     */
    @POST("packages/customerVoucher/takeVouchers")
    Observable<TakeVouchersVO> takeVouchers(@Header("jwt") String jwt, @Body TackVouchersDTO body);

    /**
     * Sends both a jwt and a sid header with the TriggerPromoteShareRecordParams body; a null sid
     * drops only that header.
     */
    @POST("market/promoteShareRecord/triggerPromoteShareRecord")
    Observable<Boolean> triggerPromoteShareRecord(@Header("jwt") String jwt, @Header("sid") String sid,
                                                  @Body TriggerPromoteShareRecordParams params);

    /**
     * A PUT of the same DemandDetailInfo that addDemand posts, with shop-id beside jwt.
     */
    @PUT("customer/oldIntention/page/customer/updateBackstageIntention")
    Observable<String> updateDemand(@Header("jwt") String jwt, @Header("shop-id") String shopId, @Body DemandDetailInfo body);

    /**
     * Posts UserShareRecordVO, the same type createPromoteShareRecord posts, and reads the reply
     * as a plain String.
     */
    @POST("microprogram/page/userShare/create")
    Observable<String> userShareCreate(@Header("jwt") String jwt, @Body UserShareRecordVO body);

}
