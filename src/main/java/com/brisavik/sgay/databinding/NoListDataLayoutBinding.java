/*
 * Typed data binding for the no_list_data_layout resource, exposing its ImageView and hint
 * TextView. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding.bind on an existing view. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoListDataLayoutBinding extends ViewDataBinding {
  public final android.widget.ImageView iv;

  public final android.widget.TextView tvHint;

  /**
   * Stores the views exactly as given; the subclass supplies them already cast to ImageView and
   * TextView.
   */
  protected NoListDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvHint = tvHint;
  }

  public static NoListDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NoListDataLayoutBinding>inflateInternal(inflater, R.layout.no_list_data_layout, root, attachToRoot, component);
  }

  public static NoListDataLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListDataLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the returned root is detached and its own layout parameters are not applied.
    return ViewDataBinding.<NoListDataLayoutBinding>inflateInternal(inflater, R.layout.no_list_data_layout, null, false, component);
  }

  public static NoListDataLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListDataLayoutBinding bind(View view, Object component) {
    return (NoListDataLayoutBinding)bind(component, view, R.layout.no_list_data_layout);
  }
}
