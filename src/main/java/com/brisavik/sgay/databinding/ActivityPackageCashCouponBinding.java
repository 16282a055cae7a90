/*
 * Binds the activity_package_cash_coupon layout so callers reach its seven views through final
 * fields instead of repeated findViewById calls. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each view by id and creates the binding only when all of them
 * exist. bind can also be called on a tree inflated elsewhere, but its root must be a LinearLayout
 * because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPackageCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCashCoupon;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ActivityPackageCashCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCashCoupon,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.refreshLayout = refreshLayout;
    this.rvCashCoupon = rvCashCoupon;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here with false still lets the inflater build layout params for that
    // parent type. Attaching happens in a separate step, so bind works on the same tree either
    // way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_package_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageCashCouponBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor, while id keeps
    // the failing value. For example, if ll_right is absent, id equals R.id.ll_right when the
    // throw below runs.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cashCoupon;
      RecyclerView rvCashCoupon = (RecyclerView) rootView.findViewById(id);
      if (rvCashCoupon == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have passed by this point; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ActivityPackageCashCouponBinding((LinearLayout) rootView, ivBack, llLeft,
          llRight, refreshLayout, rvCashCoupon, tvRight, tvTitle);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
