/*
 * Abstract data binding for the forget-password layout. It exposes the layout's views, including
 * the nested login-title binding, and holds a LoginViewModel that the concrete subclass observes
 * and pushes into those views. The static inflate and bind methods all hand
 * R.layout.activity_forget to the data binding library, which creates the concrete class.
 * Overloads that take no component use DataBindingUtil's default.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.login.vm.LoginViewModel;

public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView ivClear1;

  @NonNull
  public final ImageView ivClear2;

  /**
   * A binding rather than a view: the included title layout gets its own binding object.
   */
  @NonNull
  public final NormalLoginTitleLlBinding llTitle;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The concrete class passes 6 as _localFieldCount, one slot for each observable it may register.
   */
  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, ImageView ivClear1, ImageView ivClear2, NormalLoginTitleLlBinding llTitle,
      EditText phone, TextView sendCodeBtn, TextView tvCall, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.ivClear1 = ivClear1;
    this.ivClear2 = ivClear2;
    this.llTitle = llTitle;
    this.phone = phone;
    this.sendCodeBtn = sendCodeBtn;
    this.tvCall = tvCall;
    this.tvLogin = tvLogin;
  }

  /**
   * Abstract so the concrete class can mark the model dirty and request a rebind when it is
   * replaced.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_forget and wraps the result in its binding; attachToRoot
    // decides whether the result is added to root.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  public static ActivityForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forget.
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
