/*
 * Gives typed access to the views of the normal package detail layout, built from
 * R.layout.layout_package_normal_detail_baby. The inflate overloads create the tree and pass it to
 * bind. bind resolves each required child in a fixed order, throws with the id of the first one
 * missing, and otherwise calls the private constructor. The root LinearLayout is stored twice, as
 * rootView and as llBaby, and every field is final once built.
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

public final class LayoutPackageNormalDetailBabyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object as llBaby.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llFanwei;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBannerNums;

  @NonNull
  public final TextView tvFanwei;

  @NonNull
  public final TextView tvLimitsNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesVolume;

  /**
   * The view with id videoPlayer must be a ShopStorePlayVideo; the typed assignment in bind throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final ShopStorePlayVideo videoPlayer;

  /**
   * Only bind calls this, after confirming that every argument was found.
   */
  private LayoutPackageNormalDetailBabyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBaby, @NonNull LinearLayout llFanwei,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvBannerNums, @NonNull TextView tvFanwei,
      @NonNull TextView tvLimitsNum, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackageName, @NonNull TextView tvPrice, @NonNull TextView tvSalesVolume,
      @NonNull ShopStorePlayVideo videoPlayer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBaby = llBaby;
    this.llFanwei = llFanwei;
    this.rlBack = rlBack;
    this.tvBannerNums = tvBannerNums;
    this.tvFanwei = tvFanwei;
    this.tvLimitsNum = tvLimitsNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvSalesVolume = tvSalesVolume;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageNormalDetailBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageNormalDetailBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only borrows parent for layout params. Attaching
    // happens below, so it occurs only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_package_normal_detail_baby, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_head through ll_fanwei, rl_back and the text views to videoPlayer. When
   * several ids are missing, only the earliest in this order is named: missing both tv_fanwei and
   * tv_price reports tv_fanwei.
   */
  @NonNull
  public static LayoutPackageNormalDetailBabyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. This cast runs after the iv_head check, so a
      // non-LinearLayout root with iv_head present ends in ClassCastException.
      LinearLayout llBaby = (LinearLayout) rootView;

      id = R.id.ll_fanwei;
      LinearLayout llFanwei = rootView.findViewById(id);
      if (llFanwei == null) {
        break missingId;
      }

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

      id = R.id.tv_fanwei;
      TextView tvFanwei = rootView.findViewById(id);
      if (tvFanwei == null) {
        break missingId;
      }

      id = R.id.tv_limits_num;
      TextView tvLimitsNum = rootView.findViewById(id);
      if (tvLimitsNum == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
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

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = rootView.findViewById(id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      ShopStorePlayVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same instance passed as llBaby.
      return new LayoutPackageNormalDetailBabyBinding((LinearLayout) rootView, ivHead, llBaby,
          llFanwei, rlBack, tvBannerNums, tvFanwei, tvLimitsNum, tvOriginalPrice, tvPackageName,
          tvPrice, tvSalesVolume, videoPlayer);
    }
    // id holds the lookup that returned null. getResourceName gives its package:id/name form for
    // the exception text, for example one ending in id/tv_sales_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
