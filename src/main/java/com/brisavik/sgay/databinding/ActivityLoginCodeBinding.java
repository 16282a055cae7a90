package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

/**
 * Binding of activity_login_code. The phone and code fields are two-way bound to the view model.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText code;

  @NonNull
  public final android.widget.ImageView ivClear1;

  @NonNull
  public final android.widget.ImageView ivClear2;

  @NonNull
  public final com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree;

  @NonNull
  public final com.brisavik.sgay.databinding.NormalLoginTitleLlBinding llTitle;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.TextView sendCodeBtn;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvLoginPassword;

  @Bindable
  protected com.brisavik.sgay.model.login.vm.LoginViewModel mViewModel;

  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText code,
      android.widget.ImageView ivClear1,
      android.widget.ImageView ivClear2,
      com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree,
      com.brisavik.sgay.databinding.NormalLoginTitleLlBinding llTitle,
      android.widget.EditText phone,
      android.widget.TextView sendCodeBtn,
      android.widget.TextView tvLogin,
      android.widget.TextView tvLoginPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.ivClear1 = ivClear1;
    this.ivClear2 = ivClear2;
    this.llAgree = llAgree;
    this.llTitle = llTitle;
    this.phone = phone;
    this.sendCodeBtn = sendCodeBtn;
    this.tvLogin = tvLogin;
    this.tvLoginPassword = tvLoginPassword;
  }

  public abstract void setViewModel(@Nullable com.brisavik.sgay.model.login.vm.LoginViewModel viewModel);

  @Nullable
  public com.brisavik.sgay.model.login.vm.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
