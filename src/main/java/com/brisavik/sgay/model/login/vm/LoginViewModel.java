/*
 * Backs the login, registration and verification-code screens with data-bound fields and network
 * requests. The view binds the ObservableFields such as username, verifyCode and password, and
 * textWatcher re-checks the login button and restyles the send-code button after every edit. Each
 * action method checks the bound fields in order, showing a toast and returning at the first
 * failure, then builds its request, fills the shared dataParams map if it sends a form, and sends
 * the request through RetrofitHelper tied to the context's lifecycle. A successful login saves the
 * user through UserDataManager, opens the home screen and closes the login activities; an error
 * saying the phone is unregistered offers a dialog that leads to registration. A successful code
 * request starts a 60-second CodeTimer that greys out and relabels the send button until it
 * finishes.
 */
package com.brisavik.sgay.model.login.vm;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.brisavik.sgay.R;
import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.data.common.QiunNiuTokenEntity;
import com.brisavik.sgay.data.request.RegisterUserRequest;
import com.brisavik.sgay.data.response.CaptchaEntity;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.activity.RegisterSuccessActivity;
import com.brisavik.sgay.model.login.activity.RegisterUserActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.utils.AppManager;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.http.utils.ProgressUtils;
import com.sgay.httputils.http.utils.Utils;
import com.sgay.weight.dialog.NormalDoubleDialog;
import com.sgay.weight.utils.NormalToastHelper;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.TreeMap;

public class LoginViewModel extends BaseViewModel {

    public static final String TYPE_LOGIN_CODE = "type_login_code";  //验证码登录
    public static final String TYPE_LOGIN_PASSWORD = "type_login_password";  //密码登录
    public static final String TYPE_REGISTER_CODE = "type_register_code";
    public static final String TYPE_REGISTER_CODE_C = "type_register_code_c";


    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> contacts = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> repassword = new ObservableField<>("");
    public ObservableField<String> imageId = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> yCode = new ObservableField<>("");

    public ObservableBoolean isLoginBtnEnable = new ObservableBoolean(false);
    public ObservableBoolean isSendBtnEnable = new ObservableBoolean(true);

    /**
     * These initializers read context, and Java runs field initializers only after super(context)
     * returns. The send button starts out in its green, enabled style.
     */
    public ObservableField<Integer> sendCodeColor = new ObservableField<>(context.getResources().getColor(R.color.theme_5BB53C));
    public ObservableField<String> sendBtnText = new ObservableField<>("获取验证码");
    public ObservableField<Drawable> sendBtnBg = new ObservableField<>(context.getResources().getDrawable(R.drawable.bg_green_stroke_999));

    public ObservableField<String> captcha = new ObservableField<>("");  //当前验证码

    public ObservableField<String> qiniutoken = new ObservableField<>("");  //七牛 token

    /**
     * Carries the same token as qiniutoken as LiveData, so observers outside data binding also
     * receive it.
     */
    public MutableLiveData<String> token = new MutableLiveData<>();


    /**
     * Countdown length in milliseconds. With a 1000 ms interval, CodeTimer ticks about once a
     * second for 60 seconds.
     */
    private final static int TIME_WAIT = 60 * 1000;

    /**
     * Shared by the input fields. Each edit recomputes isLoginBtnEnable from the current field
     * values, then colours the send button from the edited text alone.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnable();

            // The trimmed text decides the style. For example, "12345678901" has length 11 and
            // gets green, "1234567" gets grey, and blank text gets grey. Only colour and
            // background change here, while isSendBtnEnable is left as it is.
            if (!StringUtils.isEmpty(s.toString().trim())) {
                if (s.toString().trim().length() == 11) {
                    sendCodeColor.set(context.getResources().getColor(R.color.theme_5BB53C));
                    sendBtnBg.set(context.getResources().getDrawable(R.drawable.bg_green_stroke_999));
                } else {
                    sendCodeColor.set(context.getResources().getColor(R.color.theme_tv_gray3));
                    sendBtnBg.set(context.getResources().getDrawable(R.drawable.bg_gray_stroke_999));
                }
            } else {
                sendCodeColor.set(context.getResources().getColor(R.color.theme_tv_gray3));
                sendBtnBg.set(context.getResources().getDrawable(R.drawable.bg_gray_stroke_999));
            }
        }
    };


    /**
     * 验证码的计时器
     */
    class CodeTimer extends CountDownTimer {

        /**
         * millisInFuture is the total countdown and countDownInterval is the tick spacing, both in
         * milliseconds.
         */
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, label and green style that the field initializers set
            // up, so the user can request a new code.
            isSendBtnEnable.set(true);
            sendBtnText.set("获取验证码");
            sendCodeColor.set(context.getResources().getColor(R.color.theme_5BB53C));
            sendBtnBg.set(context.getResources().getDrawable(R.drawable.bg_green_stroke_999));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the remaining time, so the user cannot
            // send a second request while the countdown runs.
            isSendBtnEnable.set(false);
            sendBtnText.set("已发送" + StringUtils.formatLongToTimeStr(millisUntilFinished));
            sendCodeColor.set(context.getResources().getColor(R.color.theme_tv_gray3));
            sendBtnBg.set(context.getResources().getDrawable(R.drawable.bg_gray_stroke_999));
        }
    }


    public LoginViewModel(Context context) {
        super(context);
    }

    /**
     * 注册用户
     *
     */
    public void registerUser() {
        // The checks run in this order, so only the first failing field's message is shown. The
        // code must be exactly 6 characters and the password at least 6.
        if (StringUtils.isEmpty(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "请输入手机号");
            return;
        }

        if (!StringUtils.isMobileNo(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "请输入正确的手机号码");
            return;
        }

        if (StringUtils.isEmpty(verifyCode.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "请输入验证码");
            return;
        }
        if (verifyCode.get().length() != 6) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "验证码输入错误");
            return;
        }

        if (StringUtils.isEmpty(password.get())) {
            NormalToastHelper.showNormalWarnToast(Utils.getContext(), "请输入密码");
            return;
        }
        if (password.get().length() < 6) {
            NormalToastHelper.showNormalWarnToast(Utils.getContext(), "密码至少6位");
            return;
        }

        // Registration sends a request object together with the shared session id from
        // UserDataManager, rather than a form built from dataParams.
        RegisterUserRequest mRegisterUserRequest = new RegisterUserRequest();
        mRegisterUserRequest.setMobile(username.get());
        mRegisterUserRequest.setVerificationCode(verifyCode.get());
        mRegisterUserRequest.setPassword(password.get());

        RetrofitHelper.getApiService()
                .postRegisterUser(UserDataManager.getInstance().getShareSId(), mRegisterUserRequest)
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ProgressUtils.applyProgressBar((Activity) context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<LoginUserInfo>() {
                    @Override
                    public void onResult(LoginUserInfo loginUserInfo) {
                        // A null result does nothing: the user is neither saved nor sent to the
                        // success screen.
                        if (loginUserInfo != null) {
                            UserDataManager.getInstance().saveLoginUserInfo(loginUserInfo);
                            RegisterSuccessActivity.Companion.startActivity(context);
                            ((Activity)context).finish();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }

    /**
     * 获取七牛云 token
     */
    public void getQiniuToken() {
        RetrofitHelper.getApiService()
                .getQiuNiuToken()
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<QiunNiuTokenEntity>() {
                    @Override
                    public void onResult(QiunNiuTokenEntity qiunNiuTokenEntity) {
                        // Sets the bindable field directly and uses postValue for the LiveData,
                        // which may be called from any thread. The result is not null-checked.
                        qiniutoken.set(qiunNiuTokenEntity.getToken());
                        token.postValue(qiunNiuTokenEntity.getToken());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }

    /**
     * 验证码登录
     *
     */
    public void loginVerycode() {
        if (StringUtils.isEmpty(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "手机号码不能为空");
            return;
        }
        if (!StringUtils.isMobileNo(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "输入手机号码不正确");
            return;
        }
        if (StringUtils.isEmpty(verifyCode.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "验证码不能为空");
            return;
        }
        // A code shorter than 6 is rejected, but unlike registerUser a longer one is accepted. For
        // example, a 7-character code reaches the server here.
        if (verifyCode.get().length() < 6) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "输入验证码错误");
            return;
        }

        // A fresh TreeMap replaces whatever an earlier call left in dataParams, so keys from
        // another request never leak in. TreeMap keeps the keys sorted by name.
        dataParams = new TreeMap<>();
        dataParams.put("mobile", username.get());
        dataParams.put("verificationCode", verifyCode.get());

        RetrofitHelper.getApiService()
                .loginVercode(buildFormParams())
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ProgressUtils.applyProgressBar((Activity) context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<LoginUserInfo>() {
                    @Override
                    public void onResult(LoginUserInfo loginUserInfo) {
                        UserDataManager.getInstance().saveLoginUserInfo(loginUserInfo);
                        HomeActivity.startActivity(context);
                        // The home screen is started before the login activities are finished, so
                        // the app always has a screen in front.
                        AppManager.getAppManager().finishLoginModelActivity();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Only an error whose message contains the unregistered-phone text leads
                        // to the registration dialog. Any other error gets no handling here.
                        if(throwable != null && !StringUtils.isEmpty(throwable.getMessage())
                                && throwable.getMessage().contains("此手机号未注册")){
                            showRegisterDialog();
                        }
                    }
                });

    }

    /**
     * 密码登录
     *
     */
    public void loginPassword() {
        if (StringUtils.isEmpty(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "手机号码不能为空");
            return;
        }
        if (!StringUtils.isMobileNo(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "输入手机号码不正确");
            return;
        }

        if (StringUtils.isEmpty(password.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "输入密码为空");
            return;
        }

        // Same six-character minimum as registerUser. Unlike code login and registration, no
        // progress bar is composed into this request.
        if (password.get().length() < 6) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "密码长度过短");
            return;
        }

        dataParams = new TreeMap<>();
        dataParams.put("mobile", username.get());
        dataParams.put("password", password.get());


        RetrofitHelper.getApiService()
                .getLoginPassword(buildFormParams())
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<LoginUserInfo>() {
                    @Override
                    public void onResult(LoginUserInfo loginUserInfo) {
                        UserDataManager.getInstance().saveLoginUserInfo(loginUserInfo);
                        HomeActivity.startActivity(context);
                        AppManager.getAppManager().finishLoginModelActivity();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        if(throwable != null && !StringUtils.isEmpty(throwable.getMessage())
                                && throwable.getMessage().contains("此手机号未注册")){
                            showRegisterDialog();
                        }
                    }
                });
    }

    private void showRegisterDialog() {
        // Confirming opens registration pre-filled with the current username and finishes this
        // screen. Cancelling only closes the dialog.
        NormalDoubleDialog dialog = new NormalDoubleDialog(context, "手机号未注册", "系统检测到您输入的手机号并未注册，\n请核查是否输入有误", "去注册");
        dialog.setOnChange(new NormalDoubleDialog.OnCallBack() {
            @Override
            public void onConfirm() {
                RegisterUserActivity.Companion.startActivity(context, username.get());
                ((Activity)context).finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 设置按钮是否可以点击
     *
     */
    public void setBtnEnable() {
        // The login button depends only on username and verifyCode. The password field is not
        // checked, so in password mode the button stays disabled until verifyCode has text.
        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(verifyCode.get())) {
            isLoginBtnEnable.set(false);
        } else {
            isLoginBtnEnable.set(true);
        }
    }

    /**
     * 发送按钮
     */
    public void setSendEnable() {
        // Enables the send button exactly when verifyCode is non-empty, regardless of the phone
        // number.
        if (TextUtils.isEmpty(verifyCode.get())) {
            isSendBtnEnable.set(false);
        } else {
            isSendBtnEnable.set(true);
        }
    }

    /**
     * 获取验证码
     *
     */
    public void getVeryCode() {
        // Sends the current captcha value together with the phone number. No phone check happens
        // here, so callers validate the number beforehand, for example through getNewCaptCha.
        dataParams = new TreeMap<>();
        dataParams.put("verifyCode", captcha.get());
        dataParams.put("mobile", username.get());
        dataParams.put("imageId", captcha.get());

        RetrofitHelper.getApiService()
                .getVeryCode(buildFormParams())
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        NormalToastHelper.showNormalSuccessToast(context, "验证码获取成功");
                        // Each success creates and starts a new timer. The button stays disabled
                        // during the countdown, which blocks a new request while one runs.
                        CodeTimer timer = new CodeTimer(TIME_WAIT, 1000);
                        timer.start();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }

    /**
     * 设置密码
     *
     */
    public void setPassword(String phone, String password, BaseSubscriber<String> subscriber) {
        // Only builds the form and the threading and progress setup. Success and error handling
        // belong entirely to the subscriber the caller passes in.
        dataParams = new TreeMap<>();
        dataParams.put("mobile", phone);
        dataParams.put("password", password);


        RetrofitHelper.getApiService()
                .setPassword(buildFormParams())
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ProgressUtils.applyProgressBar((Activity) context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * Checks a phone and code pair against the server, with a progress bar. The caller's
     * subscriber receives the Boolean result or the error.
     */
    public void checkVerificationCode(String phone, String code, BaseSubscriber<Boolean> subscriber) {

        dataParams = new TreeMap<>();
        dataParams.put("mobile", phone);
        dataParams.put("verificationCode", code);

        RetrofitHelper.getApiService()
                .checkVerificationCode(buildFormParams())
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ProgressUtils.applyProgressBar((Activity) context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取图形验证码
     *
     */
    public void getNewCaptCha(BaseSubscriber<CaptchaEntity> subscriber) {
        // If the phone number is missing or invalid, the method returns after the toast without
        // subscribing, so the caller's subscriber never gets any callback.
        if (StringUtils.isEmpty(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "手机号不能为空");
            return;
        }
        if (!StringUtils.isMobileNo(username.get())) {
            NormalToastHelper.showNormalErrorToast(Utils.getContext(), "请输入正确的手机号码");
            return;
        }
        RetrofitHelper.getApiService()
                .getCaptCha()
                .compose(ObserableUtils.bindToLifecycle(context))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(subscriber);
    }


    private static final String pwdPubKeyName = "shopPwdKey.pub";
    private static RSAPublicKey pwdPubKey = null;

    /**
     * Loads the key lazily from the app's assets as X.509-encoded bytes and caches it in the
     * static field. Any failure is printed and null is returned, and because the field stays null
     * the next call tries again.
     */
    private static RSAPublicKey getPwdPubKey() {
        if (pwdPubKey == null) {
            try {
                try (InputStream ins = BaseApp.getInstance().getAssets().open(pwdPubKeyName)) {
                    // The array is sized from available(), and a single read fills it before the
                    // bytes are parsed as an RSA public key.
                    byte[] encodedKey = new byte[ins.available()];
                    ins.read(encodedKey);
                    pwdPubKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                            .generatePublic(new X509EncodedKeySpec(encodedKey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pwdPubKey;
    }
}
