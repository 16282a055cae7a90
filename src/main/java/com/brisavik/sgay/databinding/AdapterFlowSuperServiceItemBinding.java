/*
 * Binds the product service row layout to typed fields: two images, a product container and four
 * text views under a RelativeLayout root. inflate builds the tree, attaches it only when asked and
 * hands it to bind. bind looks up each child by id in declaration order and breaks out at the
 * first null, so the thrown message names that id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

/**
 * Instances come only from bind, so each public field refers to a view found in the same tree that
 * getRoot returns.
 */
public final class AdapterFlowSuperServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final RoundedImageView ivShopLogo;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvShopName;

  private AdapterFlowSuperServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull RoundedImageView ivShopLogo,
      @NonNull LinearLayout llProduct, @NonNull TextView tvDistance,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.ivShopLogo = ivShopLogo;
    this.llProduct = llProduct;
    this.tvDistance = tvDistance;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlowSuperServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlowSuperServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters here; whether the row joins the parent depends
    // on attachToParent alone.
    View root = inflater.inflate(R.layout.adapter_flow_super_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlowSuperServiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every child here, llProduct included, is looked up by id rather than cast from the root.
      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      RoundedImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass, so a root of another
      // class throws ClassCastException here instead of the missing-view error.
      return new AdapterFlowSuperServiceItemBinding((RelativeLayout) rootView, ivProductImg,
          ivShopLogo, llProduct, tvDistance, tvProductName, tvProductPrice, tvShopName);
    }
    // id still holds the value of the lookup that failed. For example, if tv_distance is absent,
    // the first three checks pass and the message names tv_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
