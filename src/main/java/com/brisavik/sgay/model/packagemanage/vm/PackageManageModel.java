/*
 * Wraps the app's Retrofit API calls for packages, flash sales, cash coupons and vouchers, package
 * appointments, order pricing and purchase, and points, and hands each result to a BaseSubscriber
 * callback supplied by the screen. Every method starts from RetrofitHelper.getApiService(). Most
 * add the token from BaseApp, and some also add the current user id from UserDataManager. Each
 * composes the request with ObserableUtils.schedulersTransformer() and subscribes an inner
 * BaseSubscriber that relays onResult and onError to the caller. Several request bodies are public
 * fields that callers fill in before calling the method that sends them, so the model carries
 * request state between calls. Methods differ in what a null body becomes: it is passed on,
 * replaced by an empty list, or dropped with no callback at all.
 */
package com.brisavik.sgay.model.packagemanage.vm;

import android.content.Context;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.packagemanage.bean.BuyPackagesParams;
import com.brisavik.sgay.model.packagemanage.bean.BuyPackagesVO;
import com.brisavik.sgay.model.packagemanage.bean.CalculatePrePackagesOrderMoneyParams;
import com.brisavik.sgay.model.packagemanage.bean.CalculatePrePackagesOrderMoneyVO;
import com.brisavik.sgay.model.packagemanage.bean.CancelWaitPayPackageParams;
import com.brisavik.sgay.model.packagemanage.bean.CancelWaitPayPackageVO;
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse;
import com.brisavik.sgay.model.packagemanage.bean.CustomerPackageEntity;
import com.brisavik.sgay.model.packagemanage.bean.GetVoucherParams;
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
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Caches no responses; its only state is the request-parameter fields below, which keep their
 * values between calls for the life of the instance. Each method returns nothing, so the caller
 * learns the outcome only through the callback it passes in.
 */
public class PackageManageModel extends BaseViewModel {

    /**
     * The context goes straight to BaseViewModel; nothing in this class reads it itself.
     */
    public PackageManageModel(Context context) {
        super(context);
    }

    /**
     * Body sent by both takeVouchers and redeemVoucher. Both send this same object, so values set
     * for one call are still present for the next unless the caller overwrites them.
     */
    public TackVouchersDTO tackVouchersDTO = new TackVouchersDTO();
    /**
     * Read at call time by calculatePrePackagesOrderMoney, which sends it together with the token
     * and current user id; fill it in before each price calculation.
     */
    public CalculatePrePackagesOrderMoneyParams prePackagesOrderMoneyParams = new CalculatePrePackagesOrderMoneyParams();
    /**
     * Sent unchanged by buyPackages; whatever fields it holds when buyPackages runs form the
     * purchase request.
     */
    public BuyPackagesParams buyPackagesParams = new BuyPackagesParams();
    /**
     * Shared by postAddPackageAppointment and postUpdatePackageAppointment, so an update that
     * follows an add reuses any fields still set from the add.
     */
    public PackageAppointmentReq appointmentReq = new PackageAppointmentReq();
    /**
     * Body of postCancelPackageAppointment only.
     */
    public PackageAppointmentCancelReq appointmentCancelReq = new PackageAppointmentCancelReq();
    /**
     * Body of cancelWaitPayPackage only.
     */
    public CancelWaitPayPackageParams cancelWaitPayPackageParams = new CancelWaitPayPackageParams();
    /**
     * Not sent as an object: userRegisterVoucherPopList converts it with DataUtil.bean2Map at call
     * time, so its field values at that moment become the request map.
     */
    public GetVoucherParams voucherParams = new GetVoucherParams();
    /**
     * Body of userTakeVoucher, kept separate from tackVouchersDTO, which takeVouchers sends to a
     * different endpoint.
     */
    public TakeVouchersParams takeVouchersParams = new TakeVouchersParams();
    /**
     * Body of userRegisterVoucherPopClose only.
     */
    public UserRegisterVoucherPopCloseParams closeParams = new UserRegisterVoucherPopCloseParams();

    /**
     * 获取套餐/限时秒杀列表
     */
    public void getPackageAndFlashSalesList(String shopId, BaseSubscriber<PackageAndFlashSalesEntity> callback){
        // Sends only the token and shopId; no user id is added here, unlike
        // getPackageAndFlashSalesList2.
        RetrofitHelper.getApiService().getPackageAndFlashSalesList(BaseApp.getInstance().getToken(),shopId).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageAndFlashSalesEntity>() {
                    @Override
                    public void onResult(PackageAndFlashSalesEntity data) {
                        // Both branches forward, so a null body reaches the caller as null instead
                        // of being replaced or dropped; callers of this method must handle null
                        // themselves.
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onResult(null);
                        }
                    }

                    // Errors pass straight through unchanged. Every method in this class uses this
                    // same relay, so error handling lives entirely in the caller's callback.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 获取套餐/限时秒杀列表
     */
    public void getPackageAndFlashSalesList2(String shopId, BaseSubscriber<PackageAndFlashSalesEntity> callback){
        // Same as getPackageAndFlashSalesList, but it also sends the user id read from
        // UserDataManager when the call is made, between the token and shopId.
        RetrofitHelper.getApiService().getPackageAndFlashSalesList2(BaseApp.getInstance().getToken(),UserDataManager.getInstance().getUserId(),shopId).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageAndFlashSalesEntity>() {
                    @Override
                    public void onResult(PackageAndFlashSalesEntity data) {
                        // As in the first variant, a null body is forwarded as null.
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 查询现金券列表
     */
    public void getCashCouponList(String userId,String shopId,BaseSubscriber<List<PackageCashCouponEntity>> callback){
        // The userId comes from the caller here rather than from UserDataManager, so the caller
        // chooses whose coupons are listed.
        RetrofitHelper.getApiService()
                .getCashCouponList(BaseApp.getInstance().getToken(),userId,shopId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<PackageCashCouponEntity>>() {
                    @Override
                    public void onResult(List<PackageCashCouponEntity> data) {
                        // A missing list becomes a new empty ArrayList, so a successful result
                        // always gives the callback a non-null list.
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * Reads voucherParams only at this moment, through DataUtil.bean2Map, and sends the map with
     * the token; set voucherParams before calling.
     */
    public void userRegisterVoucherPopList(BaseSubscriber<VoucherPopVO> callback) {
        RetrofitHelper.getApiService()
                .userRegisterVoucherPopList(
                        BaseApp.getInstance().getToken(),
                        DataUtil.bean2Map(voucherParams)
                        )
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<VoucherPopVO>() {

                    @Override
                    public void onResult(VoucherPopVO data) {
                        // A null body is dropped: the callback receives neither onResult nor
                        // onError, so nothing tells the caller the request finished.
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });

    }


    public void getCanUseVoucherDetail(String code, BaseSubscriber<PackageCashCouponEntity> callback){
        // Looks the voucher up by code and token alone. As with the other single-object lookups, a
        // null result is not passed on.
        RetrofitHelper.getApiService().getCanUseVoucherDetail(BaseApp.getInstance().getToken(),code).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageCashCouponEntity>() {
                    @Override
                    public void onResult(PackageCashCouponEntity data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    public void getCustomerVoucherDetail(String code, String customerId, BaseSubscriber<PackageCashCouponEntity> callback){
        // Same lookup as getCanUseVoucherDetail plus customerId, sent in the order token, code,
        // customerId.
        RetrofitHelper.getApiService()
                .getCustomerVoucherDetail(
                        BaseApp.getInstance().getToken(),
                        code,
                        customerId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageCashCouponEntity>() {
                    @Override
                    public void onResult(PackageCashCouponEntity data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 领取现金券
     */
    public void takeVouchers(BaseSubscriber<TakeVouchersVO> callback){
        // Sends the shared tackVouchersDTO; a null response is dropped without calling back.
        RetrofitHelper.getApiService().takeVouchers(BaseApp.getInstance().getToken(), tackVouchersDTO).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<TakeVouchersVO>() {
                    @Override
                    public void onResult(TakeVouchersVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 兑换现金券
     */
    public void redeemVoucher(BaseSubscriber<String> callback){
        // Sends the same tackVouchersDTO as takeVouchers, but to the redeem endpoint, and expects
        // a String result; a null String is dropped.
        RetrofitHelper.getApiService().redeemVoucher(BaseApp.getInstance().getToken(), tackVouchersDTO).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 获取套餐列表（套餐列表）
     */
    public void queryPackageList(String shopId, BaseSubscriber<List<PackageInfoEntity>> callback){
        // Shop-scoped package list; a null list is turned into an empty one below.
        RetrofitHelper.getApiService().queryPackageList(BaseApp.getInstance().getToken(),shopId).compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<PackageInfoEntity>>() {
                    @Override
                    public void onResult(List<PackageInfoEntity> data) {
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 获取我的套餐列表（套餐列表）
     */
    public void queryCustomerPackageList(String customerId, BaseSubscriber<List<CustomerPackageEntity>> callback){
        // The returned list is filtered here before the callback sees it; the other list methods
        // pass lists through untouched.
        RetrofitHelper.getApiService().queryCustomerPackageList(BaseApp.getInstance().getToken(),customerId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<CustomerPackageEntity>>() {
                    @Override
                    public void onResult(List<CustomerPackageEntity> data) {
                        if (data != null) {

                            // Index loop that removes items in place, so the callback receives the
                            // same list object minus the removed entries.
                            for (int i = 0; i < data.size(); i++) {
                                // Only entries whose payStatus equals 1 are checked for expiry;
                                // every other entry is kept whatever its expiry date.
                                if (data.get(i).getPayStatus() == 1) {//过期时间不晚于当前时间，移除已过期的套餐
                                    try {
                                        // Parses expireDate with the pattern yyyy-MM-dd HH:mm:ss
                                        // in the default time zone. An entry is removed when now
                                        // is not before that time, so an expiry exactly equal to
                                        // now is removed too. Example: an expiry one hour ago
                                        // makes before() false, and the entry goes; an expiry
                                        // tomorrow keeps it.
                                        if (!new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.get(i).getExpireDate()))) {
                                            data.remove(i);
                                            // Removing shifts the next element into index i, and
                                            // stepping back lets the loop's i++ land on it again.
                                            // Trace: with [A expired, B], A is removed at 0, i
                                            // becomes -1 and then 0, so B is checked rather than
                                            // skipped.
                                            i--;
                                        }
                                    } catch (ParseException e) {
                                        // A date that does not match the pattern leaves its entry
                                        // in the list; the parse failure only prints a stack
                                        // trace.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Delivered after filtering, so the list may be empty even when the
                            // server returned entries.
                            callback.onResult(data);
                        } else {
                            // A null body becomes an empty list, matching the other list methods.
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 获取我的套餐详情
     */
    public void queryCustomerPackageDetail(String id, BaseSubscriber<CustomerPackageEntity> callback){
        // Fetches one customer package by id; a null body is dropped.
        RetrofitHelper.getApiService().queryCustomerPackageDetail(BaseApp.getInstance().getToken(),id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CustomerPackageEntity>() {
                    @Override
                    public void onResult(CustomerPackageEntity data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 取消支付中的订单
     */
    public void cancelWaitPayPackage(BaseSubscriber<CancelWaitPayPackageVO> callback){
        // Sends cancelWaitPayPackageParams as it stands at call time; a null response is dropped.
        RetrofitHelper.getApiService()
                .cancelWaitPayPackage(BaseApp.getInstance().getToken(), cancelWaitPayPackageParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CancelWaitPayPackageVO>() {
                    @Override
                    public void onResult(CancelWaitPayPackageVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 根据套餐ID查询套餐详情
     */
    public void queryPackageDetail(String packageId, BaseSubscriber<PackageDetailEntity> callback){
        // Sends the token, the current user id and then packageId, so the detail is requested in
        // the context of the logged-in user.
        RetrofitHelper.getApiService()
                .queryPackageDetail(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(),packageId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageDetailEntity>() {
                    @Override
                    public void onResult(PackageDetailEntity data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 计算订单金额
     */
    public void calculatePrePackagesOrderMoney(BaseSubscriber<CalculatePrePackagesOrderMoneyVO> callback){
        // Sends the token, the current user id and prePackagesOrderMoneyParams; the computed
        // amounts come back in the VO, and a null VO is dropped.
        RetrofitHelper.getApiService()
                .calculatePrePackagesOrderMoney(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId(),prePackagesOrderMoneyParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CalculatePrePackagesOrderMoneyVO>() {
                    @Override
                    public void onResult(CalculatePrePackagesOrderMoneyVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 买单
     */
    public void buyPackages(BaseSubscriber<BuyPackagesVO> callback){
        // The body is whatever buyPackagesParams holds when this runs; nothing here copies values
        // from the price calculation into it.
        RetrofitHelper.getApiService()
                .buyPackages(BaseApp.getInstance().getToken(), buyPackagesParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<BuyPackagesVO>() {
                    @Override
                    public void onResult(BuyPackagesVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 秒杀 大类列表
     */
    public void queryPackageSpikeAreaList(String id, BaseSubscriber<PackageAreaListVo> callback){
        // The id is passed through unchanged with the token; a null area list is dropped rather
        // than replaced.
        RetrofitHelper.getApiService()
                .queryPackageSpikeAreaList(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageAreaListVo>() {
                    @Override
                    public void onResult(PackageAreaListVo data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 秒杀 列表
     */
    public void queryPackageSpikeDetail(String id, BaseSubscriber<SpikeListVo> callback){
        // Same shape as queryPackageSpikeAreaList, for the flash-sale items under one id.
        RetrofitHelper.getApiService()
                .queryPackageSpikeDetail(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SpikeListVo>() {
                    @Override
                    public void onResult(SpikeListVo data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 添加套餐预约
     */
    public void postAddPackageAppointment(BaseSubscriber<CommonResponse> callback){
        // Sends appointmentReq. postUpdatePackageAppointment sends the same object, so set or
        // clear its fields to suit each operation.
        RetrofitHelper.getApiService()
                .postAddPackageAppointment(BaseApp.getInstance().getToken(), appointmentReq)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 修改套餐预约
     */
    public void postUpdatePackageAppointment(BaseSubscriber<CommonResponse> callback) {
        // Uses the same appointmentReq as the add call, posted to the update endpoint.
        RetrofitHelper.getApiService()
                .postUpdatePackageAppointment(BaseApp.getInstance().getToken(), appointmentReq)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 取消套餐预约
     */
    public void postCancelPackageAppointment(BaseSubscriber<CommonResponse> callback){
        // Sends appointmentCancelReq; a null CommonResponse is dropped.
        RetrofitHelper.getApiService()
                .postCancelPackageAppointment(BaseApp.getInstance().getToken(), appointmentCancelReq)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 查询顾客的套餐预约记录
     */
    public void getPackageAppointmentRecordList(BaseSubscriber<List<PackageAppointmentRecordEntity>> callback, String id) {
        // The callback comes first and the id second in this signature, the reverse of most
        // methods here. A null list is dropped rather than replaced with an empty one.
        RetrofitHelper.getApiService()
                .getPackageAppointmentRecordList(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<PackageAppointmentRecordEntity>>() {
                    @Override
                    public void onResult(List<PackageAppointmentRecordEntity> data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 获取具体某套餐预约详情
     */
    public void getPackageAppointmentRecordDetail(BaseSubscriber<PackageAppointmentRecordEntity> callback, String id) {
        // The id selects one appointment record; the callback-first parameter order matches
        // getPackageAppointmentRecordList.
        RetrofitHelper.getApiService()
                .getPackageAppointmentRecordDetail(BaseApp.getInstance().getToken(), id)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<PackageAppointmentRecordEntity>() {
                    @Override
                    public void onResult(PackageAppointmentRecordEntity data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 领取券
     */
    public void userTakeVoucher(BaseSubscriber<TakeVouchersVO> callback) {
        // Sends takeVouchersParams to the take-voucher endpoint and returns the same VO type as
        // takeVouchers.
        RetrofitHelper.getApiService()
                .userTakeVoucher(BaseApp.getInstance().getToken(), takeVouchersParams)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<TakeVouchersVO>() {

                    @Override
                    public void onResult(TakeVouchersVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * Sends no body, only the token and the user id from UserDataManager read at call time.
     */
    public void userRegisterVoucherPop(BaseSubscriber<UserRegisterVoucherPopVO> callback) {
        RetrofitHelper.getApiService()
                .userRegisterVoucherPop(
                        BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getUserId()
                )
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<UserRegisterVoucherPopVO>() {
                    @Override
                    public void onResult(UserRegisterVoucherPopVO data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * Sends closeParams with the token; the String result is forwarded only when it is not null.
     */
    public void userRegisterVoucherPopClose(BaseSubscriber<String> callback) {
        RetrofitHelper.getApiService()
                .userRegisterVoucherPopClose(
                        BaseApp.getInstance().getToken(),
                        closeParams
                )
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * Sends the arguments in the order token, current user id, childrenCode, customerId; a null
     * VoucherDetailBean is dropped.
     */
    public void getVoucherDetail(String childrenCode, String customerId, BaseSubscriber<VoucherDetailBean> callback) {
        RetrofitHelper.getApiService()
                .getVoucherDetail(
                        BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getUserId(),
                        childrenCode,
                        customerId
                )
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<VoucherDetailBean>() {
                    @Override
                    public void onResult(VoucherDetailBean data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 查询现金券抵扣券列表
     */
    public void getCustomerVouchers(String shopId, String customerId, String type, BaseSubscriber<List<VouchersVO>> callback){
        // Sends the token, current user id, shopId, customerId and type in that order; type is
        // passed through as a string without any check.
        RetrofitHelper.getApiService()
                .getCustomerVouchers(
                        BaseApp.getInstance().getToken(),
                        UserDataManager.getInstance().getUserId(),
                        shopId,
                        customerId,
                        type
                )
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<VouchersVO>>() {
                    @Override
                    public void onResult(List<VouchersVO> data) {
                        // A null list becomes an empty ArrayList, so a successful result always
                        // reaches the callback as a list.
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /**
     * 查询最新的春节时间
     */
    public void springFestivalTime(BaseSubscriber<String> callback){
        // The only call here that sends neither a token nor any argument; the result is a String,
        // forwarded only when it is not null.
        RetrofitHelper.getApiService()
                .springFestivalTime()
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String data) {
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /***
     * 获取用户积分
     * */
    public void getUserPoints(IntegralBody ub, BaseSubscriber<Integer> callback){
        // The IntegralBody is the whole request and no token is added here, so any identity the
        // endpoint receives comes from ub.
        RetrofitHelper.getApiService()
                .getUserPoints(ub)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onResult(Integer data) {
                        // A null Integer is dropped, but zero is forwarded like any other value.
                        if (data != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }
    /***
     * 获取积分兑换信息
     * */
    public void getPointsByKey(IntegralBody ub, BaseSubscriber<Object> callback){
        // No null check: whatever onResult receives, including null, is forwarded. The result is
        // typed as Object, so the caller must cast it.
        RetrofitHelper.getApiService()
                .getPointsByKey(ub)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onResult(Object data) {
                        callback.onResult(data);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /***
     * 获取交易单号
     * */
    public void getIntegralRechargePayApp(IntegralBody ub, BaseSubscriber<IntegralRechargePayAppBean> callback){
        // Forwards the entry unchecked, so a null IntegralRechargePayAppBean reaches the callback
        // as null.
        RetrofitHelper.getApiService()
                .getIntegralRechargePayApp(ub)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<IntegralRechargePayAppBean>() {
                    @Override
                    public void onResult(IntegralRechargePayAppBean entry) {
                        callback.onResult(entry);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /***
     * 获取交易记录
     * */
    public void getPointLogList(IntegralBody ub, BaseSubscriber<List<PointLogListBean>> callback){
        RetrofitHelper.getApiService()
                .getPointLogList(ub)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<PointLogListBean>>() {
                    @Override
                    public void onResult(List<PointLogListBean> beanList) {
                        // A null list is dropped rather than replaced with an empty list, unlike
                        // getCashCouponList and queryPackageList.
                        if (beanList != null){
                            callback.onResult(beanList);
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }

    /***
     * 交易记录付款
     * */
    public void setPayPointLog(IntegralBody ub, BaseSubscriber<String> callback){
        // Sends ub unchanged, with no token added.
        RetrofitHelper.getApiService()
                .setPayPointLog(ub)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String data) {
                        // A null String result is dropped, so the callback hears nothing in that
                        // case.
                        if (data != null){
                            callback.onResult(data);
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable res) {
                        callback.onError(res);
                    }
                });
    }
}
