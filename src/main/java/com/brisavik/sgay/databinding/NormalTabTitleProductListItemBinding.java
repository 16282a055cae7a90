/*
 * Exposes the tv_name text view of the normal_tab_title_product_list_item layout and provides
 * inflate and bind factories for it. Each overload without a component argument passes
 * DataBindingUtil's default component to its sibling, and every path ends in the base class with
 * this one layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleProductListItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it always points at the view found when the binding
   * was created.
   */
  public final android.widget.TextView tvName;

  protected NormalTabTitleProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static NormalTabTitleProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root lends its layout params, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<NormalTabTitleProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_product_list_item, root, attachToRoot, component);
  }

  public static NormalTabTitleProductListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleProductListItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalTabTitleProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_product_list_item, null, false, component);
  }

  public static NormalTabTitleProductListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleProductListItemBinding bind(View view, Object component) {
    // Expects view to be the root of a normal_tab_title_product_list_item layout, because the cast
    // assumes the binding found is this type.
    return (NormalTabTitleProductListItemBinding)bind(component, view, R.layout.normal_tab_title_product_list_item);
  }
}
