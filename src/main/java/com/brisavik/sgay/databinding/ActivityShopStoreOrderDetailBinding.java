/*
 * Holds typed references to the views of the activity_shop_store_order_detail layout, so callers
 * can reach them without repeated lookups. inflate builds the view tree from the layout and passes
 * its root to bind. bind looks up each required view by id in a fixed order and hands all of them
 * to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, so a binding is either created with every field filled or not
 * created at all. The instance keeps no other state, and its fields are final and set once.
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

/**
 * Each public field is the view found under the matching id in bind. The constructor is private,
 * so instances come only from bind or from the inflate methods that call it.
 */
public final class ActivityShopStoreOrderDetailBinding implements ViewBinding {
  /**
   * The top-level view. bind casts its argument to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEarliestSendTime;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPaymentCountdown;

  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEarliestSendTime;

  @NonNull
  public final TextView tvOrderBtn1;

  @NonNull
  public final TextView tvOrderBtn2;

  @NonNull
  public final TextView tvOrderBtn3;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderReceiveLeftTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymentCountdown;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVouchersPrice;

  /**
   * Only stores the arguments. No lookup or null check happens here, because bind has already
   * rejected any null view before calling it.
   */
  private ActivityShopStoreOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRight, @NonNull ImageView ivBack, @NonNull LinearLayout llEarliestSendTime,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llLeft, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPaymentCountdown,
      @NonNull LinearLayout llReceiveTime, @NonNull RelativeLayout rlRight,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvExpress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvEarliestSendTime, @NonNull TextView tvOrderBtn1,
      @NonNull TextView tvOrderBtn2, @NonNull TextView tvOrderBtn3, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderReceiveLeftTime, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvPaymentCountdown,
      @NonNull TextView tvPostage, @NonNull TextView tvRealMoney, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverAddress, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVouchersPrice) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.llEarliestSendTime = llEarliestSendTime;
    this.llExpress = llExpress;
    this.llLeft = llLeft;
    this.llPayTime = llPayTime;
    this.llPayType = llPayType;
    this.llPaymentCountdown = llPaymentCountdown;
    this.llReceiveTime = llReceiveTime;
    this.rlRight = rlRight;
    this.rv = rv;
    this.rvExpress = rvExpress;
    this.tvCreateTime = tvCreateTime;
    this.tvEarliestSendTime = tvEarliestSendTime;
    this.tvOrderBtn1 = tvOrderBtn1;
    this.tvOrderBtn2 = tvOrderBtn2;
    this.tvOrderBtn3 = tvOrderBtn3;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderReceiveLeftTime = tvOrderReceiveLeftTime;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPaymentCountdown = tvPaymentCountdown;
    this.tvPostage = tvPostage;
    this.tvRealMoney = tvRealMoney;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVouchersPrice = tvVouchersPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout root when the
    // binding came from inflate.
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and stays detached, so
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityShopStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets LayoutInflater use parent to build
    // layout params for the root. The returned view is still the layout root, not parent, and it
    // is then added by hand.
    View root = inflater.inflate(R.layout.activity_shop_store_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only one made by inflate. When
   * several views are missing, the message names the earliest one in this lookup sequence.
   */
  @NonNull
  public static ActivityShopStoreOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // Each failed lookup leaves id set to that view's id and jumps past the return to the throw
    // below. If every lookup succeeds, the return inside the block exits the method and the throw
    // is never reached.
    missingId: {
      id = R.id.img_right;
      // findViewById searches rootView and its descendants. The cast fails with ClassCastException
      // if the id belongs to a view of another type.
      ImageView imgRight = (ImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_earliestSendTime;
      LinearLayout llEarliestSendTime = (LinearLayout) rootView.findViewById(id);
      if (llEarliestSendTime == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = (LinearLayout) rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_payTime;
      LinearLayout llPayTime = (LinearLayout) rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_payType;
      LinearLayout llPayType = (LinearLayout) rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_paymentCountdown;
      LinearLayout llPaymentCountdown = (LinearLayout) rootView.findViewById(id);
      if (llPaymentCountdown == null) {
        break missingId;
      }

      id = R.id.ll_receiveTime;
      LinearLayout llReceiveTime = (LinearLayout) rootView.findViewById(id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_express;
      RecyclerView rvExpress = (RecyclerView) rootView.findViewById(id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_earliestSendTime;
      TextView tvEarliestSendTime = (TextView) rootView.findViewById(id);
      if (tvEarliestSendTime == null) {
        break missingId;
      }

      // The three button views are looked up separately. A layout lacking tv_order_btn_3, for
      // example, makes bind fail even if the first two exist.
      id = R.id.tv_order_btn_1;
      TextView tvOrderBtn1 = (TextView) rootView.findViewById(id);
      if (tvOrderBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_order_btn_2;
      TextView tvOrderBtn2 = (TextView) rootView.findViewById(id);
      if (tvOrderBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_order_btn_3;
      TextView tvOrderBtn3 = (TextView) rootView.findViewById(id);
      if (tvOrderBtn3 == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_orderReceiveLeftTime;
      TextView tvOrderReceiveLeftTime = (TextView) rootView.findViewById(id);
      if (tvOrderReceiveLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = (TextView) rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paymentCountdown;
      TextView tvPaymentCountdown = (TextView) rootView.findViewById(id);
      if (tvPaymentCountdown == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      TextView tvPostage = (TextView) rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tv_realMoney;
      TextView tvRealMoney = (TextView) rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_receiveTime;
      TextView tvReceiveTime = (TextView) rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = (TextView) rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiverAddress;
      TextView tvReceiverAddress = (TextView) rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_vouchersPrice;
      TextView tvVouchersPrice = (TextView) rootView.findViewById(id);
      if (tvVouchersPrice == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups pass, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new ActivityShopStoreOrderDetailBinding((LinearLayout) rootView, imgRight, ivBack,
          llEarliestSendTime, llExpress, llLeft, llPayTime, llPayType, llPaymentCountdown,
          llReceiveTime, rlRight, rv, rvExpress, tvCreateTime, tvEarliestSendTime, tvOrderBtn1,
          tvOrderBtn2, tvOrderBtn3, tvOrderNo, tvOrderReceiveLeftTime, tvOrderTime, tvPayTime,
          tvPayType, tvPaymentCountdown, tvPostage, tvRealMoney, tvReceiveTime, tvReceiver,
          tvReceiverAddress, tvTitle, tvTotalPrice, tvVouchersPrice);
    }
    // Reached only through a break, so id holds the first view that was not found. The resource
    // name makes the message readable, for example com.brisavik.sgay:id/tv_orderNo instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught in this class, so it propagates out of bind and,
    // through it, out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
