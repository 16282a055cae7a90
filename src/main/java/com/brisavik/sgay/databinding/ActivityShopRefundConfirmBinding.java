/*
 * Binds the refund-confirmation layout to ten typed, non-null view references plus its
 * LinearLayout root. The inflate overloads build the tree from activity_shop_refund_confirm and
 * pass its root to bind, whose lookups feed the private constructor. The first absent id aborts
 * bind with an exception, so a returned binding is always complete.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class ActivityShopRefundConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditText etComment;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRefundType;

  /**
   * rv, tvAmount and tvConfirm are resolved through id constants from other modules' R classes,
   * not this app's own.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundType;

  /**
   * Private, so instances come only from bind, after every view has been found; it stores
   * references and does no checking.
   */
  private ActivityShopRefundConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditText etComment, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llRefundMoney, @NonNull LinearLayout llRefundType,
      @NonNull RecyclerView rv, @NonNull TextView tvAmount, @NonNull TextView tvConfirm,
      @NonNull TextView tvReason, @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundType) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llReason = llReason;
    this.llRefundMoney = llRefundMoney;
    this.llRefundType = llRefundType;
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundType = tvRefundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRefundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRefundConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by hand, so bind always receives the layout's own root
    // rather than the parent; attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_shop_refund_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRefundConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found,
    // which the exception code below relies on.
    missingId: {
      id = R.id.et_comment;
      InputEditText etComment = (InputEditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = (LinearLayout) rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_refund_money;
      LinearLayout llRefundMoney = (LinearLayout) rootView.findViewById(id);
      if (llRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_refund_type;
      LinearLayout llRefundType = (LinearLayout) rootView.findViewById(id);
      if (llRefundType == null) {
        break missingId;
      }

      // This lookup matches only while com.sgay.weight's rv constant equals the id the inflated
      // layout gives the list, so a change to that resource in that module affects this screen.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // The confirm button depends in the same way on tv_confirm from com.dalrivia.sgaypaymodel.
      id = com.dalrivia.sgaypaymodel.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = (TextView) rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = (TextView) rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no constructor argument is null.
      return new ActivityShopRefundConfirmBinding((LinearLayout) rootView, etComment, llReason,
          llRefundMoney, llRefundType, rv, tvAmount, tvConfirm, tvReason, tvRefundMoney,
          tvRefundType);
    }
    // getResourceName turns the id into a package:type/entry string, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
