/*
 * Declares the data-binding type for the activity_pay_password layout, holding an EditText, two
 * ImageViews and the included title binding as final fields. All inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding's bind with
 * R.layout.activity_pay_password, and the concrete subclass fills the fields through the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView ivCanSee;

  @NonNull
  public final ImageView ivClear;

  /**
   * The title is a nested binding for an included layout, so its views are reached through this
   * object.
   */
  @NonNull
  public final NormalTitleRigthTvBinding llTitle;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The views
   * arrive already resolved by the subclass.
   */
  protected ActivityPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, ImageView ivCanSee, ImageView ivClear, NormalTitleRigthTvBinding llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.ivCanSee = ivCanSee;
    this.ivClear = ivClear;
    this.llTitle = llTitle;
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the optional root and returns the binding data binding creates
    // for it.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the inflated view has no parent layout params.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, null, false, component);
  }

  public static ActivityPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, using the layout id to pick the binding. The result
    // is cast back to this type.
    return (ActivityPayPasswordBinding)bind(component, view, R.layout.activity_pay_password);
  }
}
