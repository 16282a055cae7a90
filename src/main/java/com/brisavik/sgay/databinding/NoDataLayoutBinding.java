/*
 * Typed data binding for the no_data_layout resource, exposing only its ImageView. Inflate
 * overloads create a view tree via ViewDataBinding.inflateInternal with that layout id, and bind
 * overloads wrap an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoDataLayoutBinding extends ViewDataBinding {
  public final android.widget.ImageView iv;

  protected NoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  public static NoDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the new tree to root; false with a non-null root only borrows root's
    // layout parameters.
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, root, attachToRoot, component);
  }

  public static NoDataLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, null, false, component);
  }

  public static NoDataLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding bind(View view, Object component) {
    // Casts the library's generic result to this type for the no_data_layout id.
    return (NoDataLayoutBinding)bind(component, view, R.layout.no_data_layout);
  }
}
