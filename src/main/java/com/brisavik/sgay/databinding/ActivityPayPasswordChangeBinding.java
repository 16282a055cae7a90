/*
 * Gives typed access to the activity_pay_password_change layout. It declares no view fields, so
 * only the root, held by ViewDataBinding, is reachable through it. Static factories either inflate
 * the layout or bind a view already inflated from it. Overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityPayPasswordChangeBinding extends ViewDataBinding {
  protected ActivityPayPasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPayPasswordChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPayPasswordChangeBinding>inflateInternal(inflater, R.layout.activity_pay_password_change, root, attachToRoot, component);
  }

  public static ActivityPayPasswordChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordChangeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the hierarchy is inflated without parent layout params.
    return ViewDataBinding.<ActivityPayPasswordChangeBinding>inflateInternal(inflater, R.layout.activity_pay_password_change, null, false, component);
  }

  /**
   * The view must come from activity_pay_password_change, since the result is cast to this type.
   */
  public static ActivityPayPasswordChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordChangeBinding bind(View view, Object component) {
    return (ActivityPayPasswordChangeBinding)bind(component, view, R.layout.activity_pay_password_change);
  }
}
