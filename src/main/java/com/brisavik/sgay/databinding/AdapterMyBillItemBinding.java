/*
 * Holds typed references to the views of the adapter_my_bill_item layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * and a caller with an already inflated root calls bind directly. bind finds and casts each child,
 * then builds the holder through the private constructor, or throws instead of returning one with
 * a view absent. The root LinearLayout is kept twice, as rootView and as rlContent.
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

public final class AdapterMyBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultFlag;

  @NonNull
  public final RoundedImageView ivProductImg;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private AdapterMyBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefaultFlag,
      @NonNull RoundedImageView ivProductImg, @NonNull LinearLayout rlContent,
      @NonNull TextView tvCategoryName, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDefaultFlag = ivDefaultFlag;
    this.ivProductImg = ivProductImg;
    this.rlContent = rlContent;
    this.tvCategoryName = tvCategoryName;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  /**
   * Returns the very object that bind also stored in rlContent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyBillItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.iv_default_flag;
      ImageView ivDefaultFlag = (ImageView) rootView.findViewById(id);
      if (ivDefaultFlag == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      RoundedImageView ivProductImg = (RoundedImageView) rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      // Not looked up: this field is the root itself, so it cannot be missing, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rlContent = (LinearLayout) rootView;

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // This id comes from the com.sgay.weight R class, not from this package's R.
      id = com.sgay.weight.R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterMyBillItemBinding((LinearLayout) rootView, ivDefaultFlag, ivProductImg,
          rlContent, tvCategoryName, tvMoney, tvTime);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
