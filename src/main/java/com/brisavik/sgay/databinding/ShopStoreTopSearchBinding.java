/*
 * Provides inflate and bind factories for the shop_store_top_search layout, which exposes no view
 * fields of its own. Overloads without a component use DataBindingUtil's default component, and
 * all of them resolve against this layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ShopStoreTopSearchBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so only the base state is set up.
   */
  protected ShopStoreTopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ShopStoreTopSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopStoreTopSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot chooses between adding the new root to root and only borrowing root's layout
    // params.
    return ViewDataBinding.<ShopStoreTopSearchBinding>inflateInternal(inflater, R.layout.shop_store_top_search, root, attachToRoot, component);
  }

  public static ShopStoreTopSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopStoreTopSearchBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ShopStoreTopSearchBinding>inflateInternal(inflater, R.layout.shop_store_top_search, null, false, component);
  }

  public static ShopStoreTopSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopStoreTopSearchBinding bind(View view, Object component) {
    // The cast assumes view is the root of a shop_store_top_search layout.
    return (ShopStoreTopSearchBinding)bind(component, view, R.layout.shop_store_top_search);
  }
}
