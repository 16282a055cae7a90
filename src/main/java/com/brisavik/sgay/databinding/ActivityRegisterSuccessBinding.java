/*
 * Gives typed access to the activity_register_success layout: the included title bar binding and
 * the tvEnter text view. Its static factories either inflate the layout or attach to a view
 * already inflated from it. Calls without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which give ViewDataBinding this layout's resource id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  public final android.widget.TextView tvEnter;

  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle,
      android.widget.TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvEnter = tvEnter;
  }

  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new views to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, root, attachToRoot, component);
  }

  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated hierarchy stays detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, null, false, component);
  }

  /**
   * Expects a view inflated from activity_register_success, since the result is cast to this type.
   */
  public static ActivityRegisterSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(View view, Object component) {
    return (ActivityRegisterSuccessBinding)bind(component, view, R.layout.activity_register_success);
  }
}
