package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleShopStoreProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCn;

  @NonNull
  public final android.widget.TextView tvDescribe;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvName;

  protected NormalTabTitleShopStoreProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCn,
      android.widget.TextView tvDescribe,
      android.widget.TextView tvDescription,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCn = tvCn;
    this.tvDescribe = tvDescribe;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @NonNull
  public static NormalTabTitleShopStoreProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalTabTitleShopStoreProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_shop_store_product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NormalTabTitleShopStoreProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NormalTabTitleShopStoreProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_shop_store_product_list_item, null, false, component);
  }

  public static NormalTabTitleShopStoreProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalTabTitleShopStoreProductListItemBinding)bind(component, view, R.layout.normal_tab_title_shop_store_product_list_item);
  }
}
