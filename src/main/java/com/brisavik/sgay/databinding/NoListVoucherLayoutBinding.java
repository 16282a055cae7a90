/*
 * Exposes the views of the no_list_voucher_layout resource as typed fields, an image view and a
 * hint text view. Static factories either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding with the layout id, and the library resolves that id
 * to a concrete binding that does the view lookup and fills these fields.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoListVoucherLayoutBinding extends ViewDataBinding {
  public final android.widget.ImageView iv;

  public final android.widget.TextView tvHint;

  protected NoListVoucherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvHint = tvHint;
  }

  public static NoListVoucherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then takes the deprecated overload, which
    // carries the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListVoucherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<NoListVoucherLayoutBinding>inflateInternal(inflater, R.layout.no_list_voucher_layout, root, attachToRoot, component);
  }

  public static NoListVoucherLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListVoucherLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NoListVoucherLayoutBinding>inflateInternal(inflater, R.layout.no_list_voucher_layout, null, false, component);
  }

  public static NoListVoucherLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListVoucherLayoutBinding bind(View view, Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (NoListVoucherLayoutBinding)bind(component, view, R.layout.no_list_voucher_layout);
  }
}
