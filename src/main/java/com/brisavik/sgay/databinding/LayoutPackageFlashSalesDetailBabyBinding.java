/*
 * Gives typed access to the views of the flash-sale package detail layout so callers do not repeat
 * lookups. Either inflate overload builds the tree from
 * R.layout.layout_package_flash_sales_detail_baby and passes it to bind. bind looks up each
 * required child once, stops at the first one that is absent and reports its id, and otherwise
 * hands every reference to the private constructor. All fields are final and set only there, so a
 * binding stays tied to the one view tree it was built from.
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

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo;

public final class LayoutPackageFlashSalesDetailBabyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind stores the same LinearLayout here and in
   * llBaby, so both fields refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Not a child lookup: this is the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBannerNums;

  @NonNull
  public final TextView tvFlashSalesTip;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLimitsNum;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvSellPrice;

  /**
   * Typed as the project's ShopStorePlayVideo, so the view with id videoPlayer must be that class;
   * assigning the findViewById result to this type throws ClassCastException otherwise.
   */
  @NonNull
  public final ShopStorePlayVideo videoPlayer;

  /**
   * Private so that every instance comes from bind, which has already rejected any missing view
   * before calling here.
   */
  private LayoutPackageFlashSalesDetailBabyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBaby, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvBannerNums, @NonNull TextView tvFlashSalesTip, @NonNull TextView tvHour,
      @NonNull TextView tvLimitsNum, @NonNull TextView tvMinute, @NonNull TextView tvPackageName,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice1, @NonNull TextView tvSecond,
      @NonNull TextView tvSellNum, @NonNull TextView tvSellPrice,
      @NonNull ShopStorePlayVideo videoPlayer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBaby = llBaby;
    this.rlBack = rlBack;
    this.tvBannerNums = tvBannerNums;
    this.tvFlashSalesTip = tvFlashSalesTip;
    this.tvHour = tvHour;
    this.tvLimitsNum = tvLimitsNum;
    this.tvMinute = tvMinute;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvSecond = tvSecond;
    this.tvSellNum = tvSellNum;
    this.tvSellPrice = tvSellPrice;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPackageFlashSalesDetailBabyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageFlashSalesDetailBabyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent still supplies
    // layout params for the root, and attaching is done by hand below only when asked.
    View root = inflater.inflate(R.layout.layout_package_flash_sales_detail_baby, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children with findViewById, which searches rootView and its descendants, in a fixed
   * order from iv_head to videoPlayer. Only the first absent id is reported: if tv_hour and
   * tv_minute are both missing, the message names tv_hour.
   */
  @NonNull
  public static LayoutPackageFlashSalesDetailBabyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup is done for llBaby because the root is used. If iv_head is found but the root is
      // not a LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      LinearLayout llBaby = (LinearLayout) rootView;

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_banner_nums;
      TextView tvBannerNums = rootView.findViewById(id);
      if (tvBannerNums == null) {
        break missingId;
      }

      id = R.id.tv_flash_sales_tip;
      TextView tvFlashSalesTip = rootView.findViewById(id);
      if (tvFlashSalesTip == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limits_num;
      TextView tvLimitsNum = rootView.findViewById(id);
      if (tvLimitsNum == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = rootView.findViewById(id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      ShopStorePlayVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object
      // already passed as llBaby.
      return new LayoutPackageFlashSalesDetailBabyBinding((LinearLayout) rootView, ivHead, llBaby,
          rlBack, tvBannerNums, tvFlashSalesTip, tvHour, tvLimitsNum, tvMinute, tvPackageName,
          tvPrice, tvPrice1, tvSecond, tvSellNum, tvSellPrice, videoPlayer);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that id into its package:id/name form, so a layout without tv_price
    // yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
