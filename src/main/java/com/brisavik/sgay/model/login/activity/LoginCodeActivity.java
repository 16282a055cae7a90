/*
 * Runs the SMS-code login screen, with all view wiring done in initViews, which initData calls.
 * Watchers on the phone and code fields both call initSelectedBtn, which sets the login button's
 * selected state and the send-code button's colour from the two field lengths. Sending a code
 * first fetches a captcha through LoginViewModel, stores it on the view model, and then requests
 * the code. Login is gated only on the agreement checkbox before loginVerycode is called, and the
 * password-login link replaces this screen with LoginPasswordActivity.
 */
package com.brisavik.sgay.model.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.response.CaptchaEntity;
import com.brisavik.sgay.databinding.ActivityLoginCodeBinding;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.login.vm.LoginViewModel;
import com.dalrivia.wybaseutils.SoftKeyboardUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.weight.utils.NormalToastHelper;

public class LoginCodeActivity extends XMBaseBindActivity<ActivityLoginCodeBinding, LoginViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);

        // FLAG_SECURE makes the system block screenshots and keep the window off non-secure
        // displays while the phone and code are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        binding.llTitle.tvTitle.setText("验证码登录");
        // A stored login phone, if any, is pushed into the view model's username observable and
        // the keyboard is hidden; with none, the keyboard is raised on the phone field so typing
        // can start at once.
        String phone = UserDataManager.getInstance().getLoginPhone();
        if(!StringUtils.isEmpty(phone)){
            viewModel.username.set(phone);
            binding.phone.requestFocus();
            SoftKeyboardUtil.hideSoftKeyboard(this);
        }else {
            SoftKeyboardUtil.showSoftInputFromWindow(this, binding.phone);
        }
        binding.llTitle.tvRight.setText("注册");
        // Each edit of the phone field shows its clear icon only while text is present, then
        // re-evaluates both buttons.
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString())){
                    binding.ivClear1.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivClear1.setVisibility(View.VISIBLE);
                }
                initSelectedBtn();
            }
        });
        // The code field follows the same pattern, with its own clear icon.
        binding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s)){
                    binding.ivClear2.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivClear2.setVisibility(View.VISIBLE);
                }
                initSelectedBtn();
            }
        });
        // Clearing with setText fires that field's watcher, so the icon hides and the buttons are
        // re-evaluated without extra calls here.
        binding.ivClear1.setOnClickListener(view -> binding.phone.setText(""));
        binding.ivClear2.setOnClickListener(view -> binding.code.setText(""));
        binding.sendCodeBtn.setOnClickListener(view -> {
            // The captcha is fetched first and written to viewModel.captcha, and only then is
            // getVeryCode called, so that request runs after the fresh captcha is stored.
            viewModel.getNewCaptCha(new BaseSubscriber<CaptchaEntity>() {
                @Override
                public void onResult(CaptchaEntity captchaEntity) {
                    String image = captchaEntity.getCaptcha();
                    viewModel.captcha.set(image);
                    viewModel.getVeryCode();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        });
        binding.llTitle.tvRight.setOnClickListener(view -> {
        });
        // Login hides the keyboard and stops with a warning toast while the agreement box is
        // unchecked; field lengths and the button's selected state are not checked here.
        binding.tvLogin.setOnClickListener(view -> {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            if(!binding.llAgree.checkBox.isChecked()){
                NormalToastHelper.showNormalWarnToast(this,"请先勾选同意后再进行登录");
                return;
            }
            viewModel.loginVerycode();
        });
        // Starting LoginPasswordActivity and then finishing this screen makes the two login
        // screens replace each other instead of stacking.
        binding.tvLoginPassword.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginPasswordActivity.class));
            finish();
        });
        // Tapping the agreement text toggles the checkbox, so the label acts like the box itself.
        binding.llAgree.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llAgree.checkBox.setChecked(!binding.llAgree.checkBox.isChecked());
            }
        });
        // Each agreement link opens MyAgreementActivity with a title and a url extra for the page
        // to show.
        binding.llAgree.tvServiceAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginCodeActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","用户服务协议");
                intent.putExtra("url","https://docs.example/user-service-agreement.html");
                startActivity(intent);
            }
        });
        binding.llAgree.tvPrivacyAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginCodeActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url","https://docs.example/privacy-agreement.html");
                startActivity(intent);
            }
        });
        binding.llAgree.tvDigitalCertificateAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginCodeActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","数字证书使用协议");
                intent.putExtra("url","https://docs.example/certificate-agreement.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Login is selected only when the phone has exactly 11 characters and the code exactly 6; for
     * example, lengths 11 and 5 leave it deselected, while 11 and 6 select it.
     */
    private void initSelectedBtn(){
        if(binding.phone.length() == 11 && binding.code.length() == 6){
            binding.tvLogin.setSelected(true);
        }else {
            binding.tvLogin.setSelected(false);
        }
        // The send-code colour depends on the phone length alone: dark at 11 characters, gray
        // otherwise, whatever the code field holds.
        if(binding.phone.length() == 11){
            binding.sendCodeBtn.setTextColor(getResources().getColor(R.color.theme_tv_black));
        }else {
            binding.sendCodeBtn.setTextColor(getResources().getColor(R.color.theme_tv_gray3));
        }
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void initToolBar() {

    }

    /**
     * initViews runs here, after super.initData, rather than in onCreate; it reads binding and
     * viewModel, which must already exist by then.
     */
    @Override
    public void initData() {
        super.initData();
        initViews();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login_code;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
