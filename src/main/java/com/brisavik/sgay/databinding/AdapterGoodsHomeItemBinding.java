/*
 * Binds the goods row layout: four images, a count container and four text views under a
 * LinearLayout root. inflate builds the tree, attaches it only when the flag is set and hands it
 * to bind. bind looks up each child by id in order and throws an exception naming the first
 * missing one. Otherwise it returns a binding whose fields callers use to fill in the row.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterGoodsHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAuntSelection;

  @NonNull
  public final ImageView iconPromotionShopCollect;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llProductCount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDescrip;

  @NonNull
  public final TextView tvProductName;

  /**
   * The constructor only stores the views; all checking has already happened in bind, its only
   * caller.
   */
  private AdapterGoodsHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAuntSelection, @NonNull ImageView iconPromotionShopCollect,
      @NonNull ImageView imgBtn, @NonNull ImageView imgProduct, @NonNull LinearLayout llProductCount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDescrip, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.iconAuntSelection = iconAuntSelection;
    this.iconPromotionShopCollect = iconPromotionShopCollect;
    this.imgBtn = imgBtn;
    this.imgProduct = imgProduct;
    this.llProductCount = llProductCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductDescrip = tvProductDescrip;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives parent-appropriate layout parameters without adding the
    // view; the flag check below does the adding.
    View root = inflater.inflate(R.layout.adapter_goods_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are tried in this order, so if icon_aunt_selection and tv_price are both missing,
      // the error names icon_aunt_selection.
      id = R.id.icon_aunt_selection;
      ImageView iconAuntSelection = rootView.findViewById(id);
      if (iconAuntSelection == null) {
        break missingId;
      }

      id = R.id.icon_promotion_shop_collect;
      ImageView iconPromotionShopCollect = rootView.findViewById(id);
      if (iconPromotionShopCollect == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // llProductCount has no lookup: it is the root cast to LinearLayout, so it is the same
      // object that getRoot returns.
      LinearLayout llProductCount = (LinearLayout) rootView;

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The id for tv_price is taken from the com.sgay.weight R class rather than this package's
      // R.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_descrip;
      TextView tvProductDescrip = rootView.findViewById(id);
      if (tvProductDescrip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // rootView reaches this constructor twice: once as the root and once as llProductCount.
      return new AdapterGoodsHomeItemBinding((LinearLayout) rootView, iconAuntSelection,
          iconPromotionShopCollect, imgBtn, imgProduct, llProductCount, tvOriginalPrice, tvPrice,
          tvProductDescrip, tvProductName);
    }
    // After a break, id holds the id of the lookup that returned null, and getResourceName turns
    // it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
