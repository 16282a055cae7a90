/*
 * Binds the choose-vouchers layout, which has a SmartRefreshLayout and a RecyclerView under a
 * LinearLayout root. Both inflate overloads run the layout through the inflater and then call
 * bind. bind looks up each child once and throws on a missing one; otherwise it builds an
 * immutable holder whose fields callers use directly.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChooseVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCashCoupon;

  private ActivityChooseVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCashCoupon) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCashCoupon = rvCashCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts; attaching to
    // the parent happens afterwards by hand.
    View root = inflater.inflate(R.layout.activity_choose_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseVouchersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first one missing, id names it.
    int id;
    missingId: {
      // The refresh layout is found under this literal id rather than a named constant. If it is
      // absent, the error path below resolves the number to its resource name for the message.
      id = 2131297202;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cash_coupon;
      RecyclerView rvCashCoupon = rootView.findViewById(id);
      if (rvCashCoupon == null) {
        break missingId;
      }

      return new ActivityChooseVouchersBinding((LinearLayout) rootView, refreshLayout,
          rvCashCoupon);
    }
    // getResourceName gives the package:type/entry form of the failing id; a missing RecyclerView,
    // for example, yields a message ending in id/rv_cash_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
