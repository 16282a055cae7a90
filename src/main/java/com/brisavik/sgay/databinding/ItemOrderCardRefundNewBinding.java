/*
 * Binds the item_order_card_refund_new layout to typed references for nine child views plus its
 * LinearLayout root. inflate creates the root without attaching it, adds it to the parent only
 * when asked, then calls bind. bind looks the views up one at a time in a fixed order and stops at
 * the first one that is missing. The exception then names only that first ID, even if later views
 * are also absent. All fields are final and are set once in the private constructor, so a binding
 * can only come from bind.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ItemOrderCardRefundNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGetTime;

  @NonNull
  public final LinearLayout llRemark2;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundNumber;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument is
   * non-null.
   */
  private ItemOrderCardRefundNewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llGetTime, @NonNull LinearLayout llRemark2,
      @NonNull TextView tvApplyTime, @NonNull TextView tvGetTime, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundNumber, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.line = line;
    this.llGetTime = llGetTime;
    this.llRemark2 = llRemark2;
    this.tvApplyTime = tvApplyTime;
    this.tvGetTime = tvGetTime;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundNumber = tvRefundNumber;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCardRefundNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCardRefundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_card_refund_new, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCardRefundNewBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before calling findViewById, so the shared error path reports the
    // ID that failed. For example, if tv_get_time is absent, id still holds R.id.tv_get_time when
    // the block is left.
    int id;
    missingId: {
      // This ID comes from the com.dalrivia.sgaypaymodel R class, not this module's, so the
      // layout must use that ID for the lookup to succeed.
      id = com.dalrivia.sgaypaymodel.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The remaining IDs come from this module's R class. Each must resolve to a view of the
      // declared type in the inflated layout, or the assignment fails.
      id = R.id.ll_get_time;
      LinearLayout llGetTime = rootView.findViewById(id);
      if (llGetTime == null) {
        break missingId;
      }

      id = R.id.ll_remark2;
      LinearLayout llRemark2 = rootView.findViewById(id);
      if (llRemark2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = rootView.findViewById(id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_number;
      TextView tvRefundNumber = rootView.findViewById(id);
      if (tvRefundNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new ItemOrderCardRefundNewBinding((LinearLayout) rootView, line, llGetTime, llRemark2,
          tvApplyTime, tvGetTime, tvRefundMoney, tvRefundNumber, tvRefundStatus, tvRemark);
    }
    // This runs only when the labeled block is left by a break, because a successful path returns
    // from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
