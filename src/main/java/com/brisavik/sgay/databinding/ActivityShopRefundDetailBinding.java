/*
 * Holds typed, non-null references to the views of the activity_shop_refund_detail layout, so
 * callers avoid repeated findViewById lookups. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates the layout and hands its root to bind. bind resolves each
 * required view by ID and only then calls the private constructor, so no instance exists with a
 * missing view. A caller may also skip inflation and call bind directly on a root that is already
 * inflated. A missing view ends in a NullPointerException naming the resource, and a root that is
 * not a LinearLayout ends in a ClassCastException.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

/**
 * Instances come only from bind, so each one reflects a single lookup pass over one view tree; the
 * final fields are not refreshed if that tree later changes.
 */
public final class ActivityShopRefundDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, typed as LinearLayout because bind casts the passed view to
   * that type before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once by the constructor and is never null,
   * because bind throws before construction if the matching ID is absent.
   */
  @NonNull
  public final InputEditText etRefundExpressNo;

  @NonNull
  public final ImageView iconAfterSalesAuditStatus;

  @NonNull
  public final ImageView imgFlowsSort;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llRefundLogisticsInfo;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRefundWay;

  @NonNull
  public final LinearLayout llSendExpress;

  @NonNull
  public final LinearLayout llSendLogisticsInfo;

  @NonNull
  public final ImageView llSingleIvRight;

  @NonNull
  public final RelativeLayout rlAfterSalesAuditStatus;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAfterSalesAddress;

  @NonNull
  public final TextView tvAfterSalesAuditStatus;

  @NonNull
  public final TextView tvCancelApply;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExpressNoCopy;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundBtn;

  @NonNull
  public final TextView tvRefundExpressName;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundTip;

  @NonNull
  public final TextView tvReturnWay;

  @NonNull
  public final TextView tvSendExpressName;

  @NonNull
  public final TextView tvSendExpressNo;

  @NonNull
  public final TextView tvSupplementaryDescription;

  /**
   * Private, so bind is the only way in; the argument order must match the call in bind, because
   * many parameters share a type and a swap would compile but put views in the wrong fields.
   */
  private ActivityShopRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditText etRefundExpressNo, @NonNull ImageView iconAfterSalesAuditStatus,
      @NonNull ImageView imgFlowsSort, @NonNull LinearLayout llExpress,
      @NonNull LinearLayout llRefundLogisticsInfo, @NonNull LinearLayout llRefundMoney,
      @NonNull LinearLayout llRefundWay, @NonNull LinearLayout llSendExpress,
      @NonNull LinearLayout llSendLogisticsInfo, @NonNull ImageView llSingleIvRight,
      @NonNull RelativeLayout rlAfterSalesAuditStatus, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvAfterSalesAddress, @NonNull TextView tvAfterSalesAuditStatus,
      @NonNull TextView tvCancelApply, @NonNull TextView tvContactService,
      @NonNull TextView tvCountDown, @NonNull TextView tvExpressNoCopy, @NonNull TextView tvReason,
      @NonNull TextView tvRefundBtn, @NonNull TextView tvRefundExpressName,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundTip, @NonNull TextView tvReturnWay,
      @NonNull TextView tvSendExpressName, @NonNull TextView tvSendExpressNo,
      @NonNull TextView tvSupplementaryDescription) {
    this.rootView = rootView;
    this.etRefundExpressNo = etRefundExpressNo;
    this.iconAfterSalesAuditStatus = iconAfterSalesAuditStatus;
    this.imgFlowsSort = imgFlowsSort;
    this.llExpress = llExpress;
    this.llRefundLogisticsInfo = llRefundLogisticsInfo;
    this.llRefundMoney = llRefundMoney;
    this.llRefundWay = llRefundWay;
    this.llSendExpress = llSendExpress;
    this.llSendLogisticsInfo = llSendLogisticsInfo;
    this.llSingleIvRight = llSingleIvRight;
    this.rlAfterSalesAuditStatus = rlAfterSalesAuditStatus;
    this.rvGoods = rvGoods;
    this.tvAfterSalesAddress = tvAfterSalesAddress;
    this.tvAfterSalesAuditStatus = tvAfterSalesAuditStatus;
    this.tvCancelApply = tvCancelApply;
    this.tvContactService = tvContactService;
    this.tvCountDown = tvCountDown;
    this.tvExpressNoCopy = tvExpressNoCopy;
    this.tvReason = tvReason;
    this.tvRefundBtn = tvRefundBtn;
    this.tvRefundExpressName = tvRefundExpressName;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundTip = tvRefundTip;
    this.tvReturnWay = tvReturnWay;
    this.tvSendExpressName = tvSendExpressName;
    this.tvSendExpressNo = tvSendExpressNo;
    this.tvSupplementaryDescription = tvSupplementaryDescription;
  }

  /**
   * Returns the same view that was passed to bind, so a caller can show it or add it to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null parent the inflater has nothing to build LayoutParams
   * from, so layout_ attributes on the layout's root are not applied.
   */
  @NonNull
  public static ActivityShopRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_shop_refund_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required ID, since findViewById searches the
   * view itself and its descendants; the view itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityShopRefundDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // still holding the ID whose lookup just failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both tv_reason and
      // tv_refund_btn were absent, only tv_reason would be reported.
      id = R.id.et_refund_express_no;
      // findViewById is generic, so a view with this ID whose type is not InputEditText fails here
      // with a ClassCastException rather than returning null.
      InputEditText etRefundExpressNo = rootView.findViewById(id);
      if (etRefundExpressNo == null) {
        break missingId;
      }

      id = R.id.icon_after_sales_audit_status;
      ImageView iconAfterSalesAuditStatus = rootView.findViewById(id);
      if (iconAfterSalesAuditStatus == null) {
        break missingId;
      }

      id = R.id.img_flows_sort;
      ImageView imgFlowsSort = rootView.findViewById(id);
      if (imgFlowsSort == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_refund_logistics_info;
      LinearLayout llRefundLogisticsInfo = rootView.findViewById(id);
      if (llRefundLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.ll_refund_money;
      LinearLayout llRefundMoney = rootView.findViewById(id);
      if (llRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_refund_way;
      LinearLayout llRefundWay = rootView.findViewById(id);
      if (llRefundWay == null) {
        break missingId;
      }

      id = R.id.ll_send_express;
      LinearLayout llSendExpress = rootView.findViewById(id);
      if (llSendExpress == null) {
        break missingId;
      }

      id = R.id.ll_send_logistics_info;
      LinearLayout llSendLogisticsInfo = rootView.findViewById(id);
      if (llSendLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.ll_single_iv_right;
      ImageView llSingleIvRight = rootView.findViewById(id);
      if (llSingleIvRight == null) {
        break missingId;
      }

      id = R.id.rl_after_sales_audit_status;
      RelativeLayout rlAfterSalesAuditStatus = rootView.findViewById(id);
      if (rlAfterSalesAuditStatus == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_address;
      TextView tvAfterSalesAddress = rootView.findViewById(id);
      if (tvAfterSalesAddress == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_audit_status;
      TextView tvAfterSalesAuditStatus = rootView.findViewById(id);
      if (tvAfterSalesAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel_apply;
      TextView tvCancelApply = rootView.findViewById(id);
      if (tvCancelApply == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_express_no_copy;
      TextView tvExpressNoCopy = rootView.findViewById(id);
      if (tvExpressNoCopy == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_btn;
      TextView tvRefundBtn = rootView.findViewById(id);
      if (tvRefundBtn == null) {
        break missingId;
      }

      id = R.id.tv_refund_express_name;
      TextView tvRefundExpressName = rootView.findViewById(id);
      if (tvRefundExpressName == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView tvRefundTip = rootView.findViewById(id);
      if (tvRefundTip == null) {
        break missingId;
      }

      id = R.id.tv_return_way;
      TextView tvReturnWay = rootView.findViewById(id);
      if (tvReturnWay == null) {
        break missingId;
      }

      id = R.id.tv_send_express_name;
      TextView tvSendExpressName = rootView.findViewById(id);
      if (tvSendExpressName == null) {
        break missingId;
      }

      id = R.id.tv_send_express_no;
      TextView tvSendExpressNo = rootView.findViewById(id);
      if (tvSendExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_description;
      TextView tvSupplementaryDescription = rootView.findViewById(id);
      if (tvSupplementaryDescription == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded; the cast assumes the root is a LinearLayout,
      // matching the type of the rootView field.
      return new ActivityShopRefundDetailBinding((LinearLayout) rootView, etRefundExpressNo,
          iconAfterSalesAuditStatus, imgFlowsSort, llExpress, llRefundLogisticsInfo, llRefundMoney,
          llRefundWay, llSendExpress, llSendLogisticsInfo, llSingleIvRight, rlAfterSalesAuditStatus,
          rvGoods, tvAfterSalesAddress, tvAfterSalesAuditStatus, tvCancelApply, tvContactService,
          tvCountDown, tvExpressNoCopy, tvReason, tvRefundBtn, tvRefundExpressName, tvRefundMoney,
          tvRefundTip, tvReturnWay, tvSendExpressName, tvSendExpressNo, tvSupplementaryDescription);
    }
    // Only reached through a break, so id is the one that failed; getResourceName turns it into
    // package:type/entry form, so a missing tv_reason gives a name ending in id/tv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
