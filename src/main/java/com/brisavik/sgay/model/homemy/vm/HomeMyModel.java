/*
 * Runs account requests through RetrofitHelper's API service and turns each response into a
 * callback. Most methods send BaseApp's token, and several also send UserDataManager's user id.
 * They usually pass a non-null result to the BaseSubscriber the caller supplies. The three address
 * methods post true or false to their LiveData fields instead, and getQiniuToken writes
 * qiniutoken. getReceiptList builds its query from the shared request field, so callers must fill
 * that field first. Error handling differs by method: some pass errors to onError, some only log
 * them, and others leave onError empty.
 */
package com.brisavik.sgay.model.homemy.vm;

import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.common.QiunNiuTokenEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.demand.bean.AddPayRunPaymentOrderInfo;
import com.brisavik.sgay.model.homemy.body.AuntPayBody;
import com.brisavik.sgay.model.homemy.body.DemandBody;
import com.brisavik.sgay.model.homemy.data.AuntPayBean;
import com.brisavik.sgay.model.homemy.data.BillInfoEntity;
import com.brisavik.sgay.model.homemy.data.BillRequest;
import com.brisavik.sgay.model.homemy.data.DemandBean;
import com.brisavik.sgay.model.homemy.data.ReceiptInfoDTO;
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity;
import com.brisavik.sgay.model.homemy.data.ShareCodeParam;
import com.brisavik.sgay.model.homemy.data.UserDetailVO;
import com.brisavik.sgay.model.homemy.data.UserEditVo;
import com.brisavik.sgay.model.login.bean.UserInfo;
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMyModel extends BaseViewModel {
    /**
     * Starts as the empty string and is replaced by the token from getQiniuToken. Views bound to
     * this ObservableField see the change.
     */
    public ObservableField<String> qiniutoken = new ObservableField<>("");

    /**
     * Each of these three fields receives true on a successful response and false on an error,
     * posted by its matching address method. Until the first request finishes, its value is null.
     */
    public MutableLiveData<Boolean> isAddSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleteSuccess = new MutableLiveData<>();

    /**
     * Query state shared across calls. getReceiptList turns it into a map with DataUtil.bean2Map
     * on every call, so the fields set just before a call decide what is fetched, for example for
     * a different page or status.
     */
    public BillRequest request = new BillRequest();

    public HomeMyModel(Context context) {
        super(context);
    }

    /**
     * Unlike the other requests, this one is composed with
     * ObserableUtils.bindToLifecycle(context). Sends no token. An error leaves qiniutoken at its
     * last value, which is the empty string if no call has succeeded.
     */
    public void getQiniuToken() {
        RetrofitHelper.getApiService()
                .getQiuNiuToken()
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<QiunNiuTokenEntity>() {
                    @Override
                    public void onResult(QiunNiuTokenEntity qiunNiuTokenEntity) {
                        qiniutoken.set(qiunNiuTokenEntity.getToken());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * 获取 个人信息
     */
    public void getUserInfoById(BaseSubscriber<UserInfo> userInfoEntityBaseSubscriber) {
        // The caller's subscriber gets onResult only for a non-null body, and errors through
        // onError. A null body reaches it with no call at all.
        RetrofitHelper.getApiService()
                .getUserInfoById(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<UserInfo>() {
                    @Override
                    public void onResult(UserInfo userInfoEntity) {
                        if (userInfoEntity != null) {
                            userInfoEntityBaseSubscriber.onResult(userInfoEntity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        userInfoEntityBaseSubscriber.onError(e);
                    }
                });
    }

    /**
     * Sends only the token and userEditVo. Unlike the fetch calls, it adds no user id argument. A
     * non-null reply goes to the caller, and errors are passed to onError.
     */
    public void editUserInfo(UserEditVo userEditVo, BaseSubscriber<String> stringBaseSubscriberss) {
        RetrofitHelper.getApiService()
                .editUserInfo(BaseApp.getInstance().getToken(), userEditVo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            stringBaseSubscriberss.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        stringBaseSubscriberss.onError(e);
                    }
                });
    }

    /**
     * Fetches the UserDetailVO for UserDataManager's current user id. A null body produces no
     * callback, and errors reach callback.onError.
     */
    public void getUserDetailInfo(BaseSubscriber<UserDetailVO> callback) {
        RetrofitHelper.getApiService()
                .getUserDetailInfo(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<UserDetailVO>() {
                    @Override
                    public void onResult(UserDetailVO userDetailVO) {
                        if (userDetailVO != null) {
                            callback.onResult(userDetailVO);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Takes a UserDetailVO as the body, the same type getUserDetailInfo returns. A non-null reply
     * string is forwarded, and errors go to the caller's onError.
     */
    public void updateUserInfo(UserDetailVO userEditVo, BaseSubscriber<String> stringBaseSubscriberss) {
        RetrofitHelper.getApiService()
                .updateUserInfo(BaseApp.getInstance().getToken(), userEditVo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            stringBaseSubscriberss.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        stringBaseSubscriberss.onError(e);
                    }
                });
    }

    /**
     * Acts on the current user id from UserDataManager. onResult runs only for a non-null
     * response string; errors are passed to onError.
     */
    public void cancellation(BaseSubscriber<String> stringBaseSubscriberss) {
        RetrofitHelper.getApiService()
                .cancellation(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            stringBaseSubscriberss.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        stringBaseSubscriberss.onError(e);
                    }
                });

    }

    /**
     * onError is empty, so the caller's subscriber gets no call on failure, just as it gets none
     * when the list is null.
     */
    public void getServiceAddressList(BaseSubscriber<List<ServiceAddressEntity>> listBaseSubscriber) {
        RetrofitHelper.getApiService()
                .getServiceAddressList(BaseApp.getInstance().getToken(), UserDataManager.getInstance().getUserId())
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<ServiceAddressEntity>>() {
                    @Override
                    public void onResult(List<ServiceAddressEntity> serviceAddressEntities) {
                        if (serviceAddressEntities != null) {
                            listBaseSubscriber.onResult(serviceAddressEntities);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });

    }

    /**
     * Posts true for any successful response, whatever its string content, and false on an error.
     * postValue can be called from any thread, but observers see only the latest value when
     * several are posted before the main thread runs.
     */
    public void addServiceAddress(ServiceAddressEntity serviceAddressEntity) {
        RetrofitHelper.getApiService()
                .addServiceAddress(BaseApp.getInstance().getToken(), serviceAddressEntity)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String result) {
                        isAddSuccess.postValue(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        isAddSuccess.postValue(false);
                    }
                });

    }

    /**
     * Same true or false pattern as addServiceAddress, reported through isUpdateSuccess.
     */
    public void updateServiceAddress(ServiceAddressEntity entity) {
        RetrofitHelper.getApiService()
                .updateServiceAddress(BaseApp.getInstance().getToken(), entity)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String result) {
                        isUpdateSuccess.postValue(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        isUpdateSuccess.postValue(false);
                    }
                });

    }

    /**
     * Deletes by the receiverId string and reports through isDeleteSuccess: true on success, false
     * on an error.
     */
    public void deleteServiceAddress(String receiverId) {
        RetrofitHelper.getApiService()
                .deleteServiceAddress(BaseApp.getInstance().getToken(), receiverId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String result) {
                        isDeleteSuccess.postValue(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        isDeleteSuccess.postValue(false);

                    }
                });

    }

    /**
     * Reads the current request field at call time, so changes made to request afterwards don't
     * affect a call already sent.
     */
    public void getReceiptList(BaseSubscriber<List<BillInfoEntity.RecordsDTO>> subscriber) {
        RetrofitHelper.getApiService()
                .getReceiptList(BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<BillInfoEntity>() {
                    @Override
                    public void onResult(BillInfoEntity billInfoEntity) {
                        // A null body becomes a new empty list, so the caller receives a list
                        // unless getRecords itself returns null. Errors are forwarded.
                        if (billInfoEntity != null) {
                            subscriber.onResult(billInfoEntity.getRecords());
                        } else {
                            subscriber.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        subscriber.onError(e);
                    }
                });

    }

    /**
     * 根据账单id 获取账单信息
     *
     * @param receiptId
     */
    public void getReceiptInfo(String receiptId, BaseSubscriber<ReceiptInfoDTO> entityBaseSubscriber) {
        // onError is empty and a null body is skipped, so in both cases the caller's subscriber
        // hears nothing.
        RetrofitHelper.getApiService()
                .getReceiptInfo(BaseApp.getInstance().getToken(), receiptId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ReceiptInfoDTO>() {
                    @Override
                    public void onResult(ReceiptInfoDTO receiptInfoDTO) {
                        if (receiptInfoDTO != null) {
                            entityBaseSubscriber.onResult(receiptInfoDTO);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }


    /**
     * 提交支付订单
     */
    public void addPayRunPaymentOrder(AddPayRunPaymentOrderInfo addPayRunPaymentOrderInfo, BaseSubscriber<String> stringBaseSubscriber) {
        // Sent without the token argument, like getQiniuToken. A non-null result goes to the
        // caller first and is then logged. Errors are only logged and never reach
        // stringBaseSubscriber.
        RetrofitHelper.getApiService().addPayRunPaymentOrder(addPayRunPaymentOrderInfo)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String entity) {
                        if (entity != null) {
                            stringBaseSubscriber.onResult(entity);
                            Log.e("jjjjjjjjjj", "addPayRunPaymentOrder1::" + entity.toString());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Log.e("jjjjjjjjjj", "addPayRunPaymentOrder::"+e.toString());
                    }
                });
    }

    /**
     * 账单忽略
     *
     * @param receiptId
     * @param callBack
     */
    public void ignoreReceipt(String receiptId, BaseSubscriber<String> callBack) {
        // Sends the receiptId with the token. A non-null reply is forwarded, and failures give
        // callBack no call because onError is empty.
        RetrofitHelper.getApiService()
                .ignoreReceipt(BaseApp.getInstance().getToken(), receiptId)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            callBack.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * 创建用户分享记录
     *
     * @param userShareRecordVO
     * @param callBack
     */
    public void userShareCreate(UserShareRecordVO userShareRecordVO, BaseSubscriber<String> callBack) {
        // Sends userShareRecordVO with the token. A non-null reply goes to callBack, and errors
        // are dropped.
        RetrofitHelper.getApiService()
                .userShareCreate(BaseApp.getInstance().getToken(), userShareRecordVO)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            callBack.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * Sends ShareCodeParam as the body with the token. The returned string is forwarded when it is
     * non-null, and failures produce no callback.
     */
    public void generateCodeWithParam(ShareCodeParam shareCodeParam, BaseSubscriber<String> callBack) {
        RetrofitHelper.getApiService()
                .generateCodeWithParam(BaseApp.getInstance().getToken(), shareCodeParam)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String string) {
                        if (string != null) {
                            callBack.onResult(string);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
    }

    /**
     * 获取 需求账单
     *
     * @param body                 请求体
     * @param listBaseSubscriberss 回调
     */
    public void getAuntPayOrder(DemandBody body, BaseSubscriber<List<DemandBean>> listBaseSubscriberss) {
        // Sends the DemandBody as the body. It returns DemandBean items, the type DemandAdapter
        // binds. A non-null list is forwarded, and errors are dropped.
        RetrofitHelper.getApiService()
                .getAuntPayOrder(BaseApp.getInstance().getToken(), body)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<List<DemandBean>>() {
                    @Override
                    public void onResult(List<DemandBean> demandListEntityList) {
                        if (demandListEntityList != null) {
                            listBaseSubscriberss.onResult(demandListEntityList);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });

    }

    /**
     * Sends the AuntPayBody's orderId and forwards both a non-null AuntPayBean and any error to
     * the caller.
     */
    public void auntPayApp(AuntPayBody body, BaseSubscriber<AuntPayBean> callback) {
        RetrofitHelper.getApiService()
                .auntPayApp(BaseApp.getInstance().getToken(), body)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<AuntPayBean>() {
                    @Override
                    public void onResult(AuntPayBean auntPayBean) {
                        if (auntPayBean != null) {
                            callback.onResult(auntPayBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });

    }

    /**
     * The result is typed as Object, so any non-null body is logged through toString and then
     * forwarded. Errors produce no callback.
     */
    public void dismissedAunt(AuntPayBody body, BaseSubscriber<Object> callback) {
        RetrofitHelper.getApiService()
                .dismissedAunt(BaseApp.getInstance().getToken(), body)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        if (entity != null) {
                            Log.e("1111111", "entity："+entity.toString());
                            callback.onResult(entity);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });

    }
}
