/*
 * Holds references to the views of activity_login_password, plus the current LoginViewModel. These
 * include the phone and tvPassword EditTexts, two ImageViews, three TextViews and two nested
 * bindings for the included title and agreement layouts. The constructor stores only the views and
 * leaves mViewModel null. The subclass assigns it in setViewModel, and getViewModel reads it back.
 * Each inflate and bind overload reaches a ViewDataBinding helper with
 * R.layout.activity_login_password.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

/**
 * Binding of activity_login_password. The phone and password fields are two-way bound to the view model.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  public final android.widget.ImageView ivClear1;

  public final android.widget.ImageView ivVisitable;

  public final com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree;

  public final com.brisavik.sgay.databinding.NormalLoginTitleLlBinding llTitle;

  public final android.widget.EditText phone;

  public final android.widget.TextView tvForget;

  public final android.widget.TextView tvLogin;

  public final android.widget.EditText tvPassword;

  public final android.widget.TextView tvSmsCode;

  @Bindable
  protected com.brisavik.sgay.model.login.vm.LoginViewModel mViewModel;

  /**
   * The view and included-binding arguments are stored as given, without a null check.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClear1,
      android.widget.ImageView ivVisitable,
      com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree,
      com.brisavik.sgay.databinding.NormalLoginTitleLlBinding llTitle,
      android.widget.EditText phone,
      android.widget.TextView tvForget,
      android.widget.TextView tvLogin,
      android.widget.EditText tvPassword,
      android.widget.TextView tvSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear1 = ivClear1;
    this.ivVisitable = ivVisitable;
    this.llAgree = llAgree;
    this.llTitle = llTitle;
    this.phone = phone;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvSmsCode = tvSmsCode;
  }

  /**
   * The subclass implementation assigns the field, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(com.brisavik.sgay.model.login.vm.LoginViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public com.brisavik.sgay.model.login.vm.LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates against root with the default component. With attachToRoot false, root only lends
   * layout parameters.
   */
  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller adds the returned root.
   */
  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login_password.
   */
  public static ActivityLoginPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(View view, Object component) {
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
