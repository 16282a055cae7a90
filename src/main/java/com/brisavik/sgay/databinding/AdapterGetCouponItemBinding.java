/*
 * Binds the coupon row layout: a FrameLayout root that holds an image, two linear containers, a
 * relative container and seven text views. inflate creates the view tree, using the parent only
 * for layout parameters, adds the tree to the parent when asked and passes it to bind. bind
 * resolves the eleven children by id in a fixed order. A null at any step breaks out and throws
 * with that id's name, so either a complete binding comes back or none does.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

/**
 * The fields are final and assigned once, so a binding stays tied to the views that were found
 * when bind ran.
 */
public final class AdapterGetCouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvApplyRange;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTermOfValidity;

  @NonNull
  public final TextView tvUseRange;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVouchersPrice;

  /**
   * The constructor is private, so bind, which has already checked each view for null, is the only
   * way to create a binding.
   */
  private AdapterGetCouponItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMoney, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvApplyRange, @NonNull TextView tvGet, @NonNull TextView tvRule,
      @NonNull TextView tvTermOfValidity, @NonNull TextView tvUseRange,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVouchersPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llContent = llContent;
    this.llMoney = llMoney;
    this.rlContent = rlContent;
    this.tvApplyRange = tvApplyRange;
    this.tvGet = tvGet;
    this.tvRule = tvRule;
    this.tvTermOfValidity = tvTermOfValidity;
    this.tvUseRange = tvUseRange;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersPrice = tvVouchersPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGetCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGetCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the view joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_get_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGetCouponItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error message: if both img_product and tv_get are absent, the
      // break happens at img_product, and that is the id reported.
      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // llContent is found by id rather than taken from the root, because the root here is a
      // FrameLayout and cannot serve as a LinearLayout field.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_range;
      TextView tvApplyRange = rootView.findViewById(id);
      if (tvApplyRange == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = rootView.findViewById(id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_use_range;
      TextView tvUseRange = rootView.findViewById(id);
      if (tvUseRange == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = rootView.findViewById(id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_vouchers_price;
      TextView tvVouchersPrice = rootView.findViewById(id);
      if (tvVouchersPrice == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the eleven lookups, so a root of another class passes
      // every lookup and then fails here with ClassCastException.
      return new AdapterGetCouponItemBinding((FrameLayout) rootView, imgProduct, llContent, llMoney,
          rlContent, tvApplyRange, tvGet, tvRule, tvTermOfValidity, tvUseRange, tvVoucherName,
          tvVouchersPrice);
    }
    // This line is reached only through a break, with id holding the id of the failed lookup;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
