/*
 * Declares the data-binding class for the empty-product list layout, exposing its image and its
 * root LinearLayout. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated overload that takes a
 * component, which delegates to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The constructor passes the component, root and local field count to ViewDataBinding
 * and stores the two views.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ListNoProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Holds the layout's root view; the subclass passes bindings[0] in here.
   */
  @NonNull
  public final LinearLayout main;

  protected ListNoProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.main = main;
  }

  @NonNull
  public static ListNoProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListNoProductLayoutBinding>inflateInternal(inflater, R.layout.list_no_product_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListNoProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListNoProductLayoutBinding>inflateInternal(inflater, R.layout.list_no_product_layout, null, false, component);
  }

  public static ListNoProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNoProductLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component, view and this layout's id to ViewDataBinding.bind and casts the
    // result to this type.
    return (ListNoProductLayoutBinding)bind(component, view, R.layout.list_no_product_layout);
  }
}
