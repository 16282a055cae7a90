/*
 * Binds the adapter_service_product_list_item layout, a RelativeLayout root holding an image
 * frame, an icon, a product image, a centre column and TextViews for appointment, name, prices,
 * price type and ratio. inflate creates the tree and calls bind. bind looks up ten children by id
 * in a fixed order and takes rlMainContent from the root itself. It returns the binding only when
 * all ten lookups succeed. The first lookup that fails stops the rest and raises an exception
 * naming that view's id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterServiceProductListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView iconGeneration;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvCategoryProductName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRatio;

  private AdapterServiceProductListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView iconGeneration,
      @NonNull RoundedImageView ivProduct, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlMainContent, @NonNull TextView tvAppointment,
      @NonNull TextView tvCategoryProductName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceType, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.iconGeneration = iconGeneration;
    this.ivProduct = ivProduct;
    this.llCenter = llCenter;
    this.rlMainContent = rlMainContent;
    this.tvAppointment = tvAppointment;
    this.tvCategoryProductName = tvCategoryProductName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is used here only for layout params, since attachToRoot is false;
    // attaching is done below and only when attachToParent is true, which then demands a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_service_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceProductListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // fl_img is checked first, so with several views missing only fl_img is reported.
      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.icon_generation;
      ImageView iconGeneration = rootView.findViewById(id);
      if (iconGeneration == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundedImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      // rlMainContent is the root itself rather than a child found by id, so it is always non-null
      // and is the same object getRoot returns; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rlMainContent = (RelativeLayout) rootView;

      id = R.id.tv_appointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_category_product_name;
      TextView tvCategoryProductName = rootView.findViewById(id);
      if (tvCategoryProductName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // tv_price is the only id here resolved through com.sgay.weight.R instead of the app's R, so
      // the layout's price view must use that library id.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = rootView.findViewById(id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root is cast again for rootView, so rootView and
      // rlMainContent hold the same RelativeLayout.
      return new AdapterServiceProductListItemBinding((RelativeLayout) rootView, flImg,
          iconGeneration, ivProduct, llCenter, rlMainContent, tvAppointment, tvCategoryProductName,
          tvOriginalPrice, tvPrice, tvPriceType, tvRatio);
    }
    // id keeps the value assigned before the failed lookup; if tv_price_type is missing, the break
    // leaves id at R.id.tv_price_type, tv_ratio is never searched, and the message names
    // tv_price_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
