/*
 * Holds typed references to the image, go-to-shop text and hint text views of the
 * no_shop_cart_list_data_layout resource. Static factories either inflate that layout or attach to
 * a view already inflated from it. The three-argument inflate, the one-argument inflate and the
 * one-argument bind fill in DataBindingUtil's default component. The deprecated overloads take an
 * explicit component and pass the layout id to ViewDataBinding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoShopCartListDataLayoutBinding extends ViewDataBinding {
  public final android.widget.ImageView iv;

  public final android.widget.TextView tvGoToShop;

  public final android.widget.TextView tvHint;

  /**
   * Views arrive already found and cast by the subclass. The parameters follow field order, not
   * the order of slots in the bindings array, so the caller must match them by name.
   */
  protected NoShopCartListDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      android.widget.TextView tvGoToShop,
      android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvGoToShop = tvGoToShop;
    this.tvHint = tvHint;
  }

  public static NoShopCartListDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoShopCartListDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<NoShopCartListDataLayoutBinding>inflateInternal(inflater, R.layout.no_shop_cart_list_data_layout, root, attachToRoot, component);
  }

  public static NoShopCartListDataLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoShopCartListDataLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NoShopCartListDataLayoutBinding>inflateInternal(inflater, R.layout.no_shop_cart_list_data_layout, null, false, component);
  }

  public static NoShopCartListDataLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoShopCartListDataLayoutBinding bind(View view, Object component) {
    // The cast narrows the base ViewDataBinding that the library returns for this layout id.
    return (NoShopCartListDataLayoutBinding)bind(component, view, R.layout.no_shop_cart_list_data_layout);
  }
}
