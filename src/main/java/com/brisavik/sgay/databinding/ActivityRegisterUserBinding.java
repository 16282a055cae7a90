/*
 * Gives typed access to the activity_register_user layout. It exposes the three InputEditText
 * fields (phone, verification code, password), two included bindings (the title bar and the
 * agreement block), the llCall container and two text views. A view model slot is marked
 * @Bindable; setViewModel is abstract and getViewModel reads the field. Static factories either
 * inflate the layout or bind an existing view, and overloads without a component argument forward
 * to deprecated ones with DataBindingUtil's default component.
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
 * Binding of activity_register_user, driven by LoginViewModel.
 */
public abstract class ActivityRegisterUserBinding extends ViewDataBinding {
  public final com.sgay.weight.weight.InputEditText etPassword;

  public final com.sgay.weight.weight.InputEditText etPhone;

  public final com.sgay.weight.weight.InputEditText etVerificationCode;

  /**
   * An included layout's binding rather than a plain view; its own views are reached through this
   * field.
   */
  public final com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree;

  public final android.widget.LinearLayout llCall;

  /**
   * Binding of the included title bar, typed as NormalTitleBinding like the title fields in the
   * other activity bindings.
   */
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  public final android.widget.TextView tvGetVerificationCode;

  public final android.widget.TextView tvRegisterUser;

  @Bindable
  protected com.brisavik.sgay.model.login.vm.LoginViewModel mViewModel;

  /**
   * Parameter order fixes which view lands in which field, so callers must pass views in this
   * exact sequence.
   */
  protected ActivityRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sgay.weight.weight.InputEditText etPassword,
      com.sgay.weight.weight.InputEditText etPhone,
      com.sgay.weight.weight.InputEditText etVerificationCode,
      com.brisavik.sgay.databinding.NormalLoginAggressmentBinding llAgree,
      android.widget.LinearLayout llCall,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle,
      android.widget.TextView tvGetVerificationCode,
      android.widget.TextView tvRegisterUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.llAgree = llAgree;
    this.llCall = llCall;
    this.llTitle = llTitle;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvRegisterUser = tvRegisterUser;
  }

  /**
   * Abstract here: callers supply the model through it and read it back with getViewModel.
   */
  public abstract void setViewModel(com.brisavik.sgay.model.login.vm.LoginViewModel viewModel);

  public com.brisavik.sgay.model.login.vm.LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityRegisterUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, root, attachToRoot, component);
  }

  public static ActivityRegisterUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent, so the hierarchy gets no parent layout params.
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, null, false, component);
  }

  /**
   * The view must come from activity_register_user, since the result is cast to this type.
   */
  public static ActivityRegisterUserBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserBinding bind(View view, Object component) {
    // Binds the existing view tree using the activity_register_user layout id; the cast gives the
    // typed result.
    return (ActivityRegisterUserBinding)bind(component, view, R.layout.activity_register_user);
  }
}
