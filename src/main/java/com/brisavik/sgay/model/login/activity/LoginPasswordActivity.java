/*
 * Runs the password login screen, building every view hook in initViews straight after
 * super.onCreate. A stored login phone and password, if present, are pushed into the view model's
 * observables. Watchers on the phone and password fields keep the login button's selected state
 * current through initSelectedBtn. Login is gated only on the agreement checkbox before
 * loginPassword is called; other controls open registration, password recovery, the agreement
 * pages or, replacing this screen, code login.
 */
package com.brisavik.sgay.model.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.brisavik.sgay.R;
import com.brisavik.sgay.databinding.ActivityLoginPasswordBinding;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.login.vm.LoginViewModel;
import com.dalrivia.wybaseutils.SoftKeyboardUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.weight.utils.EditViewUtils;
import com.sgay.weight.utils.NormalToastHelper;

/**
 * @Description 登录界面
 */
public class LoginPasswordActivity extends XMBaseBindActivity<ActivityLoginPasswordBinding, LoginViewModel> {
    /**
     * Starts this screen from any context with a plain intent and no extras.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,LoginPasswordActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews comes after super.onCreate returns, since it reads binding and viewModel.
        initViews();
    }

    private void initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);

        // FLAG_SECURE blocks screenshots and non-secure displays while credentials, including a
        // prefilled saved password, are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        binding.llTitle.tvTitle.setText("登录");
        binding.llTitle.tvRight.setText("注册");
        // The eye icon starts selected; each tap below calls EditViewUtils.Hidden on the password
        // field and flips this selection, so the icon state alternates with every press.
        binding.ivVisitable.setSelected(true);
        String phone = UserDataManager.getInstance().getLoginPhone();
        if(!StringUtils.isEmpty(phone)){
            viewModel.username.set(phone);
            binding.phone.requestFocus();
            SoftKeyboardUtil.hideSoftKeyboard(this);
        }else {
            SoftKeyboardUtil.showSoftInputFromWindow(this,binding.phone);
        }
        // A saved password is prefilled only when it is non-empty; otherwise the field is left as
        // it is.
        String password = UserDataManager.getInstance().getLoginPassword();
        if(!StringUtils.isEmpty(password)){
            viewModel.password.set(password);
        }
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone clear icon shows only while the field has text; the password watcher
                // has no icon and only re-evaluates the button.
                if(StringUtils.isEmpty(s)){
                    binding.ivClear1.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivClear1.setVisibility(View.VISIBLE);
                }
                initSelectedBtn();
            }
        });
        binding.tvPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initSelectedBtn();
            }
        });
        // Registration receives the current username value, so a typed or prefilled phone carries
        // over to RegisterUserActivity.
        binding.llTitle.tvRight.setOnClickListener(view -> {
            RegisterUserActivity.Companion.startActivity(this,viewModel.username.get());
        });
        binding.ivVisitable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditViewUtils.Hidden(binding.tvPassword);
                binding.ivVisitable.setSelected(!binding.ivVisitable.isSelected());
            }
        });
        binding.tvForget.setOnClickListener(view ->
            //忘记密码跳转到忘记密码页面
            startActivity(new Intent(this,ForgetPasswordActivity.class))
        );
        binding.ivClear1.setOnClickListener(view -> {
            binding.phone.setText("");
        });
        // As on the code screen, login stops with a warning toast while the agreement box is
        // unchecked; otherwise loginPassword is called without checking field lengths.
        binding.tvLogin.setOnClickListener(view -> {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            if(!binding.llAgree.checkBox.isChecked()){
                NormalToastHelper.showNormalWarnToast(this,"请先勾选同意后再进行登录");
                return;
            }
            viewModel.loginPassword();
        });
        // Finishing after starting LoginCodeActivity makes the two login screens swap rather than
        // stack.
        binding.tvSmsCode.setOnClickListener(view -> {
            //更换为验证码登录
            startActivity(new Intent(this, LoginCodeActivity.class));
            finish();
        });
        // Tapping the agreement text toggles the checkbox, so the label acts like the box.
        binding.llAgree.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llAgree.checkBox.setChecked(!binding.llAgree.checkBox.isChecked());
            }
        });
        binding.llAgree.tvServiceAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginPasswordActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","用户服务协议");
                intent.putExtra("url","https://docs.example/user-service-agreement.html");
                startActivity(intent);
            }
        });
        binding.llAgree.tvPrivacyAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginPasswordActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url","https://docs.example/privacy-agreement.html");
                startActivity(intent);
            }
        });
        binding.llAgree.tvDigitalCertificateAgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginPasswordActivity.this, MyAgreementActivity.class);
                intent.putExtra("title","数字证书使用协议");
                intent.putExtra("url","https://docs.example/certificate-agreement.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Login is selected when the phone has exactly 11 characters and the password at least 6; a
     * 10-character phone keeps it deselected whatever the password, while lengths 11 and 8 select
     * it.
     */
    private void initSelectedBtn(){
        if(binding.phone.length() == 11 && binding.tvPassword.length() >= 6){
            binding.tvLogin.setSelected(true);
        }else {
            binding.tvLogin.setSelected(false);
        }
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_login_password;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
