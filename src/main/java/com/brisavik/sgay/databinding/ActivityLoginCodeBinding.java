/*
 * Holds references to the views of activity_login_code, plus the current LoginViewModel. These
 * include two EditTexts, two clear icons, three TextViews and two nested bindings for the included
 * title and agreement layouts. The constructor stores the views only and leaves mViewModel null.
 * The subclass assigns it in setViewModel, and getViewModel reads it back. All inflate and bind
 * overloads reach a ViewDataBinding helper with R.layout.activity_login_code.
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
 * Binding of activity_login_code. The phone and code fields are two-way bound to the view model.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  public final android.widget.EditText code;

  public final android.widget.ImageView ivClear1;

  public final android.widget.ImageView ivClear2;

  public final com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree;

  public final com.brisavik.sgay.databinding.NormalLoginTitleLlBinding llTitle;

  public final android.widget.EditText phone;

  public final android.widget.TextView sendCodeBtn;

  public final android.widget.TextView tvLogin;

  public final android.widget.TextView tvLoginPassword;

  @Bindable
  protected com.brisavik.sgay.model.login.vm.LoginViewModel mViewModel;

  /**
   * Each view and included-binding argument is stored as given, without a null check.
   */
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
   * Inflates against root using the default component. With attachToRoot false, root only lends
   * layout parameters.
   */
  public static ActivityLoginCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller adds the returned root.
   */
  public static ActivityLoginCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login_code.
   */
  public static ActivityLoginCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(View view, Object component) {
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
