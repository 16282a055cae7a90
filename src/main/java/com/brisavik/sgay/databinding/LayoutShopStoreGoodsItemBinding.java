/*
 * Wraps one inflated goods-item layout, whose root is a RelativeLayout, and exposes its image,
 * price, name, count and specification views as final fields. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind on a view they
 * already have. bind looks up each child by id in a fixed order and throws NullPointerException
 * naming the first id it cannot find. The constructor is private, so a returned instance holds
 * every view non-null.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class LayoutShopStoreGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNums;

  @NonNull
  public final TextView tvProductSpecifications;

  private LayoutShopStoreGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull RelativeLayout layoutGoods,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvProductNums,
      @NonNull TextView tvProductSpecifications) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layoutGoods = layoutGoods;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductNums = tvProductNums;
    this.tvProductSpecifications = tvProductSpecifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopStoreGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout params and the view is added on the next lines. Parent must be non-null whenever
    // attachToParent is true. bind then runs on the root either way.
    View root = inflater.inflate(R.layout.layout_shop_store_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopStoreGoodsItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the lookup that
    // failed, so later views are not searched; only a full pass reaches the return.
    missingId: {
      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout layoutGoods = (RelativeLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_nums;
      TextView tvProductNums = rootView.findViewById(id);
      if (tvProductNums == null) {
        break missingId;
      }

      id = R.id.tv_product_specifications;
      TextView tvProductSpecifications = rootView.findViewById(id);
      if (tvProductSpecifications == null) {
        break missingId;
      }

      return new LayoutShopStoreGoodsItemBinding((RelativeLayout) rootView, imgProduct, layoutGoods,
          tvPrice, tvProductName, tvProductNums, tvProductSpecifications);
    }
    // Turns the numeric id into its resource name for the message. For example, the name ends in
    // tv_price when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
