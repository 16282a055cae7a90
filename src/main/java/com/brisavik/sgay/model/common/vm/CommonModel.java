/*
 * View model with two server flows: one fetches an upload token into an observable field, and the
 * other unbinds this device's push registration and then resets the local session. The reset runs
 * on success and on failure. It saves the phone number, wipes preferences and cache, writes the
 * phone number back, closes activities and cancels notifications. It then opens the login screen
 * on success or the splash screen on failure. The unbind flow casts context to Activity for its
 * progress bar, so the model must be built with an Activity.
 */
package com.brisavik.sgay.model.common.vm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import androidx.databinding.ObservableField;

import cn.jpush.android.api.JPushInterface;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.common.QiunNiuTokenEntity;
import com.brisavik.sgay.data.request.PushSettingsVO;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.enterance.SplashActivity;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.utils.AppManager;
import com.brisavik.sgay.utils.DataCleanManager;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.dalrivia.wybaseweight.rx.RxScheduler;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.http.utils.ProgressUtils;
import com.sgay.httputils.http.utils.SPUtils;
import com.sgay.httputils.http.utils.Utils;

public class CommonModel extends BaseViewModel {

    /**
     * Starts empty and changes only when a token request succeeds; views bound to it update when
     * set is called.
     */
    public ObservableField<String> qiniutoken = new ObservableField<>("");


    public CommonModel(Context context) {
        super(context);
    }

    /**
     * 获取七牛token
     */
    public void getQiniuToken() {

        RetrofitHelper.getApiService().getQiuNiuToken()
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<QiunNiuTokenEntity>() {
                    @Override
                    public void onResult(QiunNiuTokenEntity s) {
                        qiniutoken.set(s.getToken());
                    }

                    // Errors are ignored, so a failed request leaves qiniutoken at its previous
                    // value and callers get no notice.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    public void unbindJuPush() {
        String registrationId = JPushInterface.getRegistrationID(Utils.getContext());
        // The request carries this device's JPush registration id; the two integer arguments are
        // passed as fixed values.
        PushSettingsVO vo = new PushSettingsVO(1, 1, registrationId);
        // The call is bound to the context's lifecycle and shows a progress bar; the cast means
        // context must be an Activity, or a ClassCastException is thrown here.
        RetrofitHelper.getJuPushService().unBind(BaseApp.getInstance().getToken(), vo)
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ProgressUtils.applyProgressBar((Activity) context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber() {
                               @Override
                               public void onResult(Object o) {
                                   // The phone number is read before SPUtils.clear wipes
                                   // preferences so that it can be written back after the wipe.
                                   String phone = SPUtils.get("user_phone", "");
                                   String password = SPUtils.get("user_password", "");

                                   // keep only the phone number after clearing local data
                                   SPUtils.clear(context);
                                   DataCleanManager.clearAllCache(context);
                                   SPUtils.put("user_phone", phone);

                                   // Every tracked activity is finished, and HomeActivity is also
                                   // finished explicitly by class.
                                   AppManager.getAppManager().finishAllActivity();

                                   AppManager.getAppManager().finishActivity(HomeActivity.class);

                                   clearAllNotication();
                                   // The login screen is started on the UI thread after a 100 ms
                                   // delay, once the activity stack has been finished.
                                   RxScheduler.doOnUIThreadDelay(() -> {
                                       startActivity(LoginPasswordActivity.class);
                                   }, 100);
                               }

                               @Override
                               public void onError(ExceptionHandle.ResponeThrowable e) {
                                   // The failure path repeats the same local cleanup, so the
                                   // session is reset even when the server unbind fails; it then
                                   // opens SplashActivity at once, with no delay.
                                   String phone = SPUtils.get("user_phone", "");
                                   String password = SPUtils.get("user_password", "");

                                   // keep only the phone number after clearing local data
                                   SPUtils.clear(context);
                                   DataCleanManager.clearAllCache(context);
                                   SPUtils.put("user_phone", phone);

                                   AppManager.getAppManager().finishAllActivity();

                                   AppManager.getAppManager().finishActivity(HomeActivity.class);
                                   clearAllNotication();
                                   startActivity(SplashActivity.class);
                               }
                           }
                );
    }

    /**
     * Cancels every notification this app has posted, using the system NotificationManager
     * obtained from the application context.
     */
    private void clearAllNotication(){
        NotificationManager notificationManager = (NotificationManager) Utils.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
