/*
 * Abstract binding type for R.layout.layout_home_fragment_hot_service that declares no view
 * fields, so callers reach its content only through the root view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentHotServiceBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the subclass in this
   * package passes 0.
   */
  protected LayoutHomeFragmentHotServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutHomeFragmentHotServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view and
    // does not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentHotServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentHotServiceBinding>inflateInternal(inflater, R.layout.layout_home_fragment_hot_service, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentHotServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentHotServiceBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent-derived layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<LayoutHomeFragmentHotServiceBinding>inflateInternal(inflater, R.layout.layout_home_fragment_hot_service, null, false, component);
  }

  public static LayoutHomeFragmentHotServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentHotServiceBinding bind(View view, Object component) {
    // The layout id tells the lookup which binding class to build for view, so view should be the
    // root of this same layout.
    return (LayoutHomeFragmentHotServiceBinding)bind(component, view, R.layout.layout_home_fragment_hot_service);
  }
}
