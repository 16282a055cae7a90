/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits the phone and code. Requesting a code first fetches a captcha through
 * LoginViewModel.getNewCaptCha and stores it in viewModel.captcha. Only after that does it call
 * getVeryCode. A confirmed code opens SetPasswordActivity with the phone and type 2; a rejected
 * one shows a toast. Text watchers keep the clear icons and the selected state of the next button
 * in step with the two input fields.
 */
package com.brisavik.sgay.model.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.response.CaptchaEntity;
import com.brisavik.sgay.databinding.ActivityForgetBinding;
import com.brisavik.sgay.model.login.vm.LoginViewModel;
import com.dalrivia.wybaseutils.SoftKeyboardUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.utils.Utils;
import com.sgay.weight.dialog.NormalDoubleDialog;
import com.sgay.weight.dialog.NormalPhoneDoubleDialog;
import com.sgay.weight.utils.NormalToastHelper;

public class ForgetPasswordActivity extends XMBaseBindActivity<ActivityForgetBinding, LoginViewModel> {
    /**
     * These are the values for the INTENT_TYPE_VALUE extra; typeValue starts as TYPE_LOGN and is
     * replaced in initData.
     */
    public static final String TYPE_LOGN = "type_login";
    public static final String TYPE_FORGET_PASSWORD = "type_forget_password";
    public static final String INTENT_TYPE_VALUE="intent_type_value";
    /**
     * initData overwrites this with the extra, which is null when the screen is opened through
     * startFrom, since that intent carries no extras.
     */
    private String typeValue=TYPE_LOGN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        typeValue=getIntent().getStringExtra(INTENT_TYPE_VALUE);
        initViews();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_forget;
    }

    @Override
    public void initToolBar() {

    }


    private void initViews(){
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);
        binding.llTitle.tvTitle.setText("忘记密码");
        binding.tvLogin.setText("下一步");
        binding.llTitle.tvRight.setText("注册");
        // Opens the keyboard on the phone field so typing can begin at once.
        SoftKeyboardUtil.showSoftInputFromWindow(this, binding.phone);

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text, then rechecks the button
                // state after every edit.
                if(StringUtils.isEmpty(editable)){
                    binding.ivClear1.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivClear1.setVisibility(View.VISIBLE);
                }
                initSelectedBtn();
            }
        });

        binding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isEmpty(editable)){
                    binding.ivClear2.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivClear2.setVisibility(View.VISIBLE);
                }
                initSelectedBtn();
            }
        });

        // Clearing through setText fires the watcher above, which hides the icon again and
        // unselects the next button.
        binding.ivClear1.setOnClickListener(v->{
            binding.phone.setText("");
        });

        binding.ivClear2.setOnClickListener(v->{
            binding.code.setText("");
        });



        binding.llTitle.llLeft.setVisibility(View.VISIBLE);
        binding.llTitle.llLeft.setOnClickListener(v->{
            finish();
        });

        // The number is dialled through call only after the dialog's confirm callback fires.
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NormalPhoneDoubleDialog dialog = new NormalPhoneDoubleDialog(ForgetPasswordActivity.this, "13000000000", "拨打");
                dialog.setOnChange(()->{
                    call("13000000000");
                });
                dialog.show();
            }
        });

        binding.llTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.sendCodeBtn.setOnClickListener(v->{
            // Validates viewModel.username rather than the text field; an empty or non-mobile
            // value stops here before any request is made.
            if(StringUtils.isEmpty(viewModel.username.get())){
                NormalToastHelper.showNormalErrorToast(Utils.getContext(),"手机号不能为空");
                return;
            }

            if(!StringUtils.isMobileNo(viewModel.username.get())){
                NormalToastHelper.showNormalErrorToast(Utils.getContext(),"请输入正确的手机号码");
                return;
            }

            sendMess();
        });

        binding.tvLogin.setOnClickListener(v->{
            // This reads the text fields directly and trims them, so leading or trailing spaces do
            // not fail the checks.
            String phone=binding.phone.getText().toString().trim();
            String code=binding.code.getText().toString().trim();
            if(StringUtils.isEmpty(phone)){
                NormalToastHelper.showNormalErrorToast(Utils.getContext(),"手机号不能为空");
                return;
            }

            if(!StringUtils.isMobileNo(phone)){
                NormalToastHelper.showNormalErrorToast(Utils.getContext(),"请输入正确的手机号");
                return;
            }

            if(StringUtils.isEmpty(code)){
                NormalToastHelper.showNormalErrorToast(Utils.getContext(),"验证码不能为空");
                return;
            }

            // Runs whether or not the button is selected, since the click handler never checks
            // that state.
            checkVerificationCode(phone,code);

        });
    }



    private void sendMess(){

        viewModel.getNewCaptCha(new BaseSubscriber<CaptchaEntity>() {

            @Override
            public void onResult(CaptchaEntity e) {

                // The captcha value is stored on the view model and only then is getVeryCode
                // called. If the captcha request fails, onError below does nothing, so no code is
                // requested.
                String time=e.getCaptcha();
                viewModel.captcha.set(time);
                viewModel.getVeryCode();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }



    private void checkVerificationCode(String phone,String verificationCode) {
        viewModel.checkVerificationCode(phone, verificationCode, new BaseSubscriber<Boolean>() {
            @Override
            public void onResult(Boolean e) {

                // On true, the phone goes in intent_phone_value and the type as the int 2. This
                // activity is not finished, so back returns here.
                if(e){
                    Intent intent=new Intent(ForgetPasswordActivity.this,SetPasswordActivity.class);
                    intent.putExtra("intent_phone_value",phone);
                    // 2 忘记密码
                    intent.putExtra("intent_type_value",2);
                    startActivity(intent);
                }else {
                    NormalToastHelper.showNormalErrorToast(Utils.getContext(),"验证码错误");
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    private void showRegisterDialog(){
        NormalDoubleDialog dialog = new NormalDoubleDialog(this, "手机号未注册", "系统检测到您输入的手机号并未注册，请核查是否输入有误", "去注册");
        dialog.setOnChange(new NormalDoubleDialog.OnCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        dialog.show();
    }

    private void initSelectedBtn(){
        // Selected only when the phone has exactly 11 characters and the code exactly 6; for
        // example, 11 and 5 characters leave it unselected.
        if(binding.phone.length()==11 && binding.code.length()==6){
            binding.tvLogin.setSelected(true);
        }else {
            binding.tvLogin.setSelected(false);
        }
    }



    /**
     * Takes an Activity as the starting context, so the intent needs no new-task flag.
     */
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

}
