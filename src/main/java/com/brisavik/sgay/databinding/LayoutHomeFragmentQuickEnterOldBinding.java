/*
 * Abstract binding type for R.layout.layout_home_fragment_quick_enter_old with no view fields, so
 * callers use only the root view. Each inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload in ViewDataBinding.bind, both with this layout id. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentQuickEnterOldBinding extends ViewDataBinding {
  /**
   * Forwards the observable-field count; the subclass in this package passes 0.
   */
  protected LayoutHomeFragmentQuickEnterOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutHomeFragmentQuickEnterOldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters, and it receives the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterOldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterOldBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter_old, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentQuickEnterOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterOldBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent leaves the returned root detached and without parent layout parameters.
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterOldBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter_old, null, false, component);
  }

  public static LayoutHomeFragmentQuickEnterOldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterOldBinding bind(View view, Object component) {
    // The layout id tells the lookup which binding class to build, so view should be the root of
    // the quick_enter_old layout.
    return (LayoutHomeFragmentQuickEnterOldBinding)bind(component, view, R.layout.layout_home_fragment_quick_enter_old);
  }
}
