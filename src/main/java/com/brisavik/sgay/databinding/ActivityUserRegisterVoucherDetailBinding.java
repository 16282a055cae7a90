/*
 * Holds typed references to the views of the activity_user_register_voucher_detail layout, so
 * callers reach them without repeated lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view tree that is already inflated. bind
 * looks up each of the nine child views by id and calls the private constructor only when all are
 * found. Every field is final and set once, so an instance describes one view tree for its
 * lifetime.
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

public final class ActivityUserRegisterVoucherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final LinearLayout llMoney;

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

  private ActivityUserRegisterVoucherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoucher, @NonNull LinearLayout llMoney,
      @NonNull TextView tvApplyRange, @NonNull TextView tvGet, @NonNull TextView tvRule,
      @NonNull TextView tvTermOfValidity, @NonNull TextView tvUseRange,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVouchersPrice) {
    this.rootView = rootView;
    this.imgVoucher = imgVoucher;
    this.llMoney = llMoney;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterVoucherDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterVoucherDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, since
    // attachToRoot is always false here and any attaching happens on the next line. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_register_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterVoucherDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left it still
    // holds the id that failed. For example, if only tv_rule is absent, the first four lookups
    // succeed and id equals R.id.tv_rule at the throw.
    int id;
    missingId: {
      id = R.id.img_voucher;
      ImageView imgVoucher = rootView.findViewById(id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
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

      id = R.id.tv_termOfValidity;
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

      // Reached only when all nine lookups are non-null; the cast needs the tree's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ActivityUserRegisterVoucherDetailBinding((LinearLayout) rootView, imgVoucher,
          llMoney, tvApplyRange, tvGet, tvRule, tvTermOfValidity, tvUseRange, tvVoucherName,
          tvVouchersPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
