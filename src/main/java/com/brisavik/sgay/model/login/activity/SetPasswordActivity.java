/*
 * Lets the user set a new password for a phone number passed in by intent, titled as either a
 * change-password or a forgot-password screen depending on the type extra. initData reads both
 * extras before calling initViews, because initViews picks the title from type. A watcher on the
 * password field keeps the clear icon and the finish button state current. The finish click
 * validates the trimmed input, and setPassword sends it through LoginViewModel; on a result it
 * shows a success toast and then calls AppManager.finishForgetActivity.
 */
package com.brisavik.sgay.model.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brisavik.sgay.R;
import com.brisavik.sgay.databinding.ActivitySetPasswordBinding;
import com.brisavik.sgay.model.login.vm.LoginViewModel;
import com.brisavik.sgay.utils.AppManager;
import com.dalrivia.wybaseutils.SoftKeyboardUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.weight.dialog.NormalPhoneDoubleDialog;
import com.sgay.weight.utils.EditViewUtils;
import com.sgay.weight.utils.NormalToastHelper;

public class SetPasswordActivity extends XMBaseBindActivity<ActivitySetPasswordBinding, LoginViewModel> {
    /**
     * These are the intent extra keys a caller uses to pass the phone and the screen type, where
     * type is SET_PASSWORD or FORGET_PASSWORD.
     */
    public static final String INTENT_PHONE_VALUE = "intent_phone_value";
    public static final String INTENT_TYPE_VALUE = "intent_type_value";
    public static final int SET_PASSWORD = 1;
    public static final int FORGET_PASSWORD = 2;
    private String phone = "";
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);
        binding.llTitle.llLeft.setVisibility(View.VISIBLE);
        binding.llTitle.llLeft.setOnClickListener(view -> finish());
        binding.llTitle.rlRight.setVisibility(View.INVISIBLE);
        if(type == SET_PASSWORD){
            binding.llTitle.tvTitle.setText("修改密码");
        }else if(type == FORGET_PASSWORD){
            binding.llTitle.tvTitle.setText("忘记密码");
        }
        SoftKeyboardUtil.showSoftInputFromWindow(this,binding.etPassword);
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The finish button is selected once the untrimmed text reaches 6 characters, and
                // deselected when the text is empty or shorter.
                if(!StringUtils.isEmpty(s.toString())){
                    binding.ivClear.setVisibility(View.VISIBLE);
                    if(s.toString().length() >= 6){
                        binding.tvFinish.setSelected(true);
                    }else {
                        binding.tvFinish.setSelected(false);
                    }
                }else {
                    binding.ivClear.setVisibility(View.INVISIBLE);
                    binding.tvFinish.setSelected(false);
                }
            }
        });
        // The call link first asks for confirmation in a dialog; only the dialog's change callback
        // invokes call, which is inherited from the base activity, with the number shown.
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalPhoneDoubleDialog normalPhoneDoubleDialog = new NormalPhoneDoubleDialog(SetPasswordActivity.this,"13000000000", "拨打");
                normalPhoneDoubleDialog.setOnChange(() -> call("13000000000"));
                normalPhoneDoubleDialog.show();
            }
        });
        // The eye icon starts selected, and each tap calls EditViewUtils.Hidden and flips that
        // selection.
        binding.ivCanSee.setSelected(true);
        binding.ivClear.setOnClickListener(view -> binding.etPassword.setText(""));
        binding.ivCanSee.setOnClickListener(view -> {
            EditViewUtils.Hidden(binding.etPassword);
            binding.ivCanSee.setSelected(!binding.ivCanSee.isSelected());
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation trims before checking, so it can disagree with the watcher: with two
                // spaces on either side of four letters, the text is 8 characters long and selects
                // the button, but it trims to 4 and gets the too-short toast.
                String password = binding.etPassword.getText().toString().trim();
                if(StringUtils.isEmpty(password)){
                    NormalToastHelper.showNormalWarnToast(SetPasswordActivity.this,"请输入密码");
                    return;
                }
                if(password.length() < 6){
                    NormalToastHelper.showNormalWarnToast(SetPasswordActivity.this,"密码长度不够");
                    return;
                }
                setPassword(phone,password);
            }
        });
    }

    /**
     * The phone is passed through exactly as read from the intent; on success the toast is shown
     * before AppManager.finishForgetActivity is called.
     */
    private void setPassword(String phone,String password){
        viewModel.setPassword(phone, password, new BaseSubscriber<String>() {
            @Override
            public void onResult(String s) {
                NormalToastHelper.showNormalSuccessToast(SetPasswordActivity.this,"密码设置成功");
                AppManager.getAppManager().finishForgetActivity();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra yields null when the extra is missing, replacing the empty default.
        // getIntExtra falls back to -1, which matches neither type, so no title text is set.
        phone = getIntent().getStringExtra(INTENT_PHONE_VALUE);
        type = getIntent().getIntExtra(INTENT_TYPE_VALUE,-1);
        initViews();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
