/*
 * Reaches the one text view in the adapter_shop_store_goods_specs_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind, which finds
 * that view by id and constructs the binding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterShopStoreGoodsSpecsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsSpecs;

  private AdapterShopStoreGoodsSpecsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsSpecs) {
    this.rootView = rootView;
    this.tvGoodsSpecs = tvGoodsSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreGoodsSpecsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreGoodsSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root, then adds it to parent by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shop_store_goods_specs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreGoodsSpecsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_goods_specs;
      TextView tvGoodsSpecs = (TextView) rootView.findViewById(id);
      if (tvGoodsSpecs == null) {
        break missingId;
      }

      return new AdapterShopStoreGoodsSpecsItemBinding((LinearLayout) rootView, tvGoodsSpecs);
    }
    // Only a missing tv_goods_specs leads here, so id is that id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
