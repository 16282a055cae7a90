/*
 * Gives typed access to the views of the adapter_my_need_item layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and forward its root to bind, while bind
 * alone serves callers that inflated the view some other way. bind resolves each child by id in a
 * fixed order, stops at the first one absent, and only on full success calls the private
 * constructor. The root RelativeLayout is stored both as rootView and as rlContent, so the two
 * fields always refer to one view.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterMyNeedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final RoundedImageView ivProductImg;

  @NonNull
  public final LinearLayout llFollowRemark;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFollowRemark;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateTimeDescription;

  private AdapterMyNeedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconCall,
      @NonNull RoundedImageView ivProductImg, @NonNull LinearLayout llFollowRemark,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvFollowRemark, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvProductName, @NonNull TextView tvShopName, @NonNull TextView tvTime,
      @NonNull TextView tvUpdateTimeDescription) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.ivProductImg = ivProductImg;
    this.llFollowRemark = llFollowRemark;
    this.llRight = llRight;
    this.rlContent = rlContent;
    this.tvFollowRemark = tvFollowRemark;
    this.tvFollowStatus = tvFollowStatus;
    this.tvProductName = tvProductName;
    this.tvShopName = tvShopName;
    this.tvTime = tvTime;
    this.tvUpdateTimeDescription = tvUpdateTimeDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a view tree itself.
   */
  @NonNull
  public static AdapterMyNeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyNeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attachToRoot is false; the addView
    // call below attaches. Passing attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_my_need_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyNeedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.icon_call;
      // The result of findViewById is cast straight away, so a view with this id but another type
      // raises ClassCastException, not the missing-view error below.
      ImageView iconCall = (ImageView) rootView.findViewById(id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      RoundedImageView ivProductImg = (RoundedImageView) rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_fllowRemark;
      LinearLayout llFollowRemark = (LinearLayout) rootView.findViewById(id);
      if (llFollowRemark == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; a root that is not a RelativeLayout fails at
      // this cast.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_fllowRemark;
      TextView tvFollowRemark = (TextView) rootView.findViewById(id);
      if (tvFollowRemark == null) {
        break missingId;
      }

      id = R.id.tv_followStatus;
      TextView tvFollowStatus = (TextView) rootView.findViewById(id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Resolved from the com.sgay.weight R class rather than this package's R, so the layout must
      // use that id.
      id = com.sgay.weight.R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_updateTimeDescription;
      TextView tvUpdateTimeDescription = (TextView) rootView.findViewById(id);
      if (tvUpdateTimeDescription == null) {
        break missingId;
      }

      // Several parameters share the TextView type, so only the order of these arguments decides
      // which view lands in which field.
      return new AdapterMyNeedItemBinding((RelativeLayout) rootView, iconCall, ivProductImg,
          llFollowRemark, llRight, rlContent, tvFollowRemark, tvFollowStatus, tvProductName,
          tvShopName, tvTime, tvUpdateTimeDescription);
    }
    // Only a break reaches here, with id left at the failed lookup; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
