/*
 * Exposes four text views of the normal_tab_title_shop_store_product_list_item layout: tvCn,
 * tvDescribe, tvDescription and tvName. It also provides the usual inflate and bind factories for
 * that layout. The factories without a component argument forward DataBindingUtil's default
 * component, and every path uses this single layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleShopStoreProductListItemBinding extends ViewDataBinding {
  public final android.widget.TextView tvCn;

  public final android.widget.TextView tvDescribe;

  public final android.widget.TextView tvDescription;

  public final android.widget.TextView tvName;

  /**
   * Arguments arrive in name order, and the subclass picks each one out of its bindings array by
   * the index mapped to that view's id.
   */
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

  public static NormalTabTitleShopStoreProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The inflated root is attached to root only when attachToRoot is true; otherwise root just
    // supplies layout params.
    return ViewDataBinding.<NormalTabTitleShopStoreProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_shop_store_product_list_item, root, attachToRoot, component);
  }

  public static NormalTabTitleShopStoreProductListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root for the caller to add.
    return ViewDataBinding.<NormalTabTitleShopStoreProductListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_shop_store_product_list_item, null, false, component);
  }

  public static NormalTabTitleShopStoreProductListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleShopStoreProductListItemBinding bind(View view, Object component) {
    // Wraps a root that was already inflated from this layout, and the cast relies on view coming
    // from normal_tab_title_shop_store_product_list_item.
    return (NormalTabTitleShopStoreProductListItemBinding)bind(component, view, R.layout.normal_tab_title_shop_store_product_list_item);
  }
}
