/*
 * Abstract data-binding holder for the activity_set_password layout: it exposes the password
 * field, its clear and visibility icons, the forget and call rows and labels, a finish label and
 * the included title layout's own binding, plus a bindable LoginViewModel. The concrete subclass
 * supplies setViewModel and the rebinding logic. The static inflate and bind overloads only choose
 * a binding component and delegate to ViewDataBinding, which creates the subclass instance
 * registered for this layout. The overloads without a component use DataBindingUtil's default one,
 * while the deprecated overloads take an explicit component.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.login.vm.LoginViewModel;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivCanSee;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llForget;

  /**
   * This is a nested binding for an included layout rather than a plain view, so it carries its
   * own bindings and is rebound along with this one.
   */
  @NonNull
  public final NormalLoginTitleLlBinding llTitle;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvForget;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * implementation passes 1, for the included title binding.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, ImageView ivCanSee, ImageView ivClear, LinearLayout llCall,
      LinearLayout llForget, NormalLoginTitleLlBinding llTitle, TextView tvCall, TextView tvFinish,
      TextView tvForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.ivCanSee = ivCanSee;
    this.ivClear = ivClear;
    this.llCall = llCall;
    this.llForget = llForget;
    this.llTitle = llTitle;
    this.tvCall = tvCall;
    this.tvFinish = tvFinish;
    this.tvForget = tvForget;
  }

  /**
   * Implementations store the model in mViewModel, mark it changed and request a rebind, so views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given view and layout ID, and the cast narrows it
    // to this layout's type.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
