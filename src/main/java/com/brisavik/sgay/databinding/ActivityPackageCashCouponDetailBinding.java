/*
 * Binds the activity_package_cash_coupon_detail layout, whose ten views include a
 * RatioRoundImageView and several LinearLayout sections, to final fields. Both inflate overloads
 * create the tree from that layout and hand it to bind. bind resolves each id in a fixed order and
 * builds the binding only when none is missing. Otherwise it throws on the first absent id. The
 * root view must be a LinearLayout.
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
import com.sgay.weight.weight.RatioRoundImageView;

public final class ActivityPackageCashCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDownUp;

  @NonNull
  public final RatioRoundImageView imgCashCoupon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final TextView tvCashCoupon;

  @NonNull
  public final TextView tvGetInNow;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTermOfValidity;

  private ActivityPackageCashCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDownUp, @NonNull RatioRoundImageView imgCashCoupon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMoney, @NonNull LinearLayout llRule,
      @NonNull TextView tvCashCoupon, @NonNull TextView tvGetInNow, @NonNull TextView tvMoney,
      @NonNull TextView tvRule, @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.iconDownUp = iconDownUp;
    this.imgCashCoupon = imgCashCoupon;
    this.llContent = llContent;
    this.llMoney = llMoney;
    this.llRule = llRule;
    this.tvCashCoupon = tvCashCoupon;
    this.tvGetInNow = tvGetInNow;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageCashCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageCashCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. When attachToParent is true, the view
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_package_cash_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageCashCouponDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // The lookups run in the order listed. The first null breaks to the error path with id still
    // set to that view's id. For example, if tv_money is missing, the earlier seven views were
    // found and the message names tv_money; later views are never looked up.
    missingId: {
      id = R.id.iconDownUp;
      ImageView iconDownUp = (ImageView) rootView.findViewById(id);
      if (iconDownUp == null) {
        break missingId;
      }

      id = R.id.img_cash_coupon;
      // The cast assumes the view with this id is a RatioRoundImageView or a subclass. Any other
      // type throws ClassCastException here, not the missing-view error.
      RatioRoundImageView imgCashCoupon = (RatioRoundImageView) rootView.findViewById(id);
      if (imgCashCoupon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = (LinearLayout) rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tv_cashCoupon;
      TextView tvCashCoupon = (TextView) rootView.findViewById(id);
      if (tvCashCoupon == null) {
        break missingId;
      }

      id = R.id.tv_getInNow;
      TextView tvGetInNow = (TextView) rootView.findViewById(id);
      if (tvGetInNow == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = (TextView) rootView.findViewById(id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root is cast to
      // LinearLayout here.
      return new ActivityPackageCashCouponDetailBinding((LinearLayout) rootView, iconDownUp,
          imgCashCoupon, llContent, llMoney, llRule, tvCashCoupon, tvGetInNow, tvMoney, tvRule,
          tvTermOfValidity);
    }
    // Resolves the failing id to its resource name for the message. This can itself throw if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
