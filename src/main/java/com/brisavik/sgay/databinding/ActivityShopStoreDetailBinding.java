/*
 * Binds the activity_shop_store_detail layout, whose root is a FrameLayout, to typed fields for
 * fourteen child views. inflate(LayoutInflater) delegates to the three-argument inflate, which
 * inflates without attaching, optionally adds the root to a parent, and passes the root to bind.
 * bind checks each ID in a fixed order and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityShopStoreDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the root to this type, so a root of any other type raises a
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final ImageView ivSkipTop;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Held as NestedScrollView; a view with ID sv of another type fails the generic findViewById
   * cast in bind.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAddShoppingCart;

  @NonNull
  public final TextView tvGoodsOffTip;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvTabBaby;

  @NonNull
  public final TextView tvTabComment;

  @NonNull
  public final TextView tvTabDetail;

  @NonNull
  public final TextView tvTabRecommend;

  @NonNull
  public final TextView tvUnReadNums;

  /**
   * Only bind calls this; eight parameters are TextView, so their order must match bind's argument
   * list exactly, or views end up in the wrong fields.
   */
  private ActivityShopStoreDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShoppingCart,
      @NonNull ImageView ivSkipTop, @NonNull LinearLayout llTab, @NonNull NestedScrollView sv,
      @NonNull TextView tvAddShoppingCart, @NonNull TextView tvGoodsOffTip,
      @NonNull TextView tvNowBuy, @NonNull TextView tvTabBaby, @NonNull TextView tvTabComment,
      @NonNull TextView tvTabDetail, @NonNull TextView tvTabRecommend,
      @NonNull TextView tvUnReadNums) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCollect = ivCollect;
    this.ivShoppingCart = ivShoppingCart;
    this.ivSkipTop = ivSkipTop;
    this.llTab = llTab;
    this.sv = sv;
    this.tvAddShoppingCart = tvAddShoppingCart;
    this.tvGoodsOffTip = tvGoodsOffTip;
    this.tvNowBuy = tvNowBuy;
    this.tvTabBaby = tvTabBaby;
    this.tvTabComment = tvTabComment;
    this.tvTabDetail = tvTabDetail;
    this.tvTabRecommend = tvTabRecommend;
    this.tvUnReadNums = tvUnReadNums;
  }

  /**
   * Covariant return type, so callers get the FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityShopStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the return value is the layout's root, which bind requires; parent, if
    // non-null, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.activity_shop_store_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopStoreDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to that ID; for example, if iv_collect is missing,
    // iv_call has already passed, and the error names iv_collect without checking the remaining
    // twelve.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = rootView.findViewById(id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_skip_top;
      ImageView ivSkipTop = rootView.findViewById(id);
      if (ivSkipTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping_cart;
      TextView tvAddShoppingCart = rootView.findViewById(id);
      if (tvAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_goods_off_tip;
      TextView tvGoodsOffTip = rootView.findViewById(id);
      if (tvGoodsOffTip == null) {
        break missingId;
      }

      id = R.id.tv_now_buy;
      TextView tvNowBuy = rootView.findViewById(id);
      if (tvNowBuy == null) {
        break missingId;
      }

      id = R.id.tv_tab_baby;
      TextView tvTabBaby = rootView.findViewById(id);
      if (tvTabBaby == null) {
        break missingId;
      }

      id = R.id.tv_tab_comment;
      TextView tvTabComment = rootView.findViewById(id);
      if (tvTabComment == null) {
        break missingId;
      }

      id = R.id.tv_tab_detail;
      TextView tvTabDetail = rootView.findViewById(id);
      if (tvTabDetail == null) {
        break missingId;
      }

      id = R.id.tv_tab_recommend;
      TextView tvTabRecommend = rootView.findViewById(id);
      if (tvTabRecommend == null) {
        break missingId;
      }

      id = R.id.tv_un_read_nums;
      TextView tvUnReadNums = rootView.findViewById(id);
      if (tvUnReadNums == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityShopStoreDetailBinding((FrameLayout) rootView, ivCall, ivCollect,
          ivShoppingCart, ivSkipTop, llTab, sv, tvAddShoppingCart, tvGoodsOffTip, tvNowBuy,
          tvTabBaby, tvTabComment, tvTabDetail, tvTabRecommend, tvUnReadNums);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
