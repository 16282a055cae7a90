/*
 * Binds the adapter_cash_coupon_item layout, a FrameLayout item that shows a coupon: its name,
 * price, validity term, rules, a product image and a use action. inflate inflates the layout and
 * gives the root to bind, which looks up eleven child views by id one after another. Only when
 * every one is found does bind cast the root and call the private constructor. A missing id ends
 * the lookups at once and is reported by its full resource name in a NullPointerException.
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

public final class AdapterCashCouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTermOfValidity;

  @NonNull
  public final TextView tvToUse;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVouchersPrice;

  /**
   * Declared as a plain View, so a widget of any type carrying the view_up id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewUp;

  /**
   * Private, so instances come only from bind, which has checked all twelve arguments for null
   * before calling it.
   */
  private AdapterCashCouponItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull RoundedImageView imgProduct, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llRule, @NonNull RelativeLayout rlContent, @NonNull TextView tvRule,
      @NonNull TextView tvTermOfValidity, @NonNull TextView tvToUse,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVouchersPrice, @NonNull View viewUp) {
    this.rootView = rootView;
    this.image = image;
    this.imgProduct = imgProduct;
    this.llMoney = llMoney;
    this.llRule = llRule;
    this.rlContent = rlContent;
    this.tvRule = tvRule;
    this.tvTermOfValidity = tvTermOfValidity;
    this.tvToUse = tvToUse;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersPrice = tvVouchersPrice;
    this.viewUp = viewUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCashCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCashCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cash_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCashCouponItemBinding bind(@NonNull View rootView) {
    // Take the case where tv_to_use is absent: the seven lookups before it succeed, id is set to
    // R.id.tv_to_use, findViewById returns null, and break leaves the labelled block. The
    // exception then names tv_to_use, and tv_voucher_name, tv_vouchers_price and view_up are never
    // searched.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // ActivityUserRegisterVoucherDetailBinding uses this same mixed-case id, so renaming it in
      // either layout means changing both lookups.
      id = R.id.tv_termOfValidity;
      TextView tvTermOfValidity = rootView.findViewById(id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = rootView.findViewById(id);
      if (tvToUse == null) {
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

      id = R.id.view_up;
      View viewUp = rootView.findViewById(id);
      if (viewUp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here, after all the lookups have passed.
      return new AdapterCashCouponItemBinding((FrameLayout) rootView, image, imgProduct, llMoney,
          llRule, rlContent, tvRule, tvTermOfValidity, tvToUse, tvVoucherName, tvVouchersPrice,
          viewUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
