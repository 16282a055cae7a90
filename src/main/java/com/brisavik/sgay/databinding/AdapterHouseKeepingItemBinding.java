/*
 * Binds an item layout with a LinearLayout root holding a button image, a product image, and texts
 * for original price, price, price type, description, name and sales count. The two inflate
 * methods inflate adapter_house_keeping_item and pass the view to bind. bind resolves eight
 * children by ID in declaration order and treats the root itself as llContent. It returns a
 * binding only when no child is missing, and otherwise throws NullPointerException naming the
 * first absent ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterHouseKeepingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast to ImageView on assignment, so a widget at img_btn that
   * is not an ImageView fails with ClassCastException.
   */
  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final RoundedImageView imgProduct;

  /**
   * The same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductDescrip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellNum;

  private AdapterHouseKeepingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBtn, @NonNull RoundedImageView imgProduct,
      @NonNull LinearLayout llContent, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceType, @NonNull TextView tvProductDescrip,
      @NonNull TextView tvProductName, @NonNull TextView tvSellNum) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
    this.imgProduct = imgProduct;
    this.llContent = llContent;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvProductDescrip = tvProductDescrip;
    this.tvProductName = tvProductName;
    this.tvSellNum = tvSellNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHouseKeepingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHouseKeepingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the root only takes layout params from parent; when attachToParent is true, parent must
    // not be null or the addView below throws.
    View root = inflater.inflate(R.layout.adapter_house_keeping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHouseKeepingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names the
    // earliest; for example, missing img_btn and tv_sell_num reports img_btn.
    missingId: {
      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after img_btn and
      // img_product have already been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = rootView.findViewById(id);
      if (tvPriceType == null) {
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

      id = R.id.tv_sell_num;
      TextView tvSellNum = rootView.findViewById(id);
      if (tvSellNum == null) {
        break missingId;
      }

      return new AdapterHouseKeepingItemBinding((LinearLayout) rootView, imgBtn, imgProduct,
          llContent, tvOriginalPrice, tvPrice, tvPriceType, tvProductDescrip, tvProductName,
          tvSellNum);
    }
    // Resolves the failing ID to its name; the exception that follows is bind's only exit for a
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
