/*
 * Gives typed access to the views of the shop store product detail header layout, built from
 * R.layout.layout_shop_store_detail_baby. The inflate overloads create the tree and pass it to
 * bind. bind resolves fl_banner, then the text views, then viewpager, and throws with the first
 * missing id. The root LinearLayout serves both as rootView and as llBaby.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brisavik.sgay.R;

public final class LayoutShopStoreDetailBabyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llBaby.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final TextView tvBannerNums;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTagprice;

  /**
   * A plain androidx ViewPager, so any ViewPager subclass with id viewpager satisfies the typed
   * lookup.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutShopStoreDetailBabyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull LinearLayout llBaby,
      @NonNull TextView tvBannerNums, @NonNull TextView tvGoodsName, @NonNull TextView tvSellNum,
      @NonNull TextView tvSellPrice, @NonNull TextView tvTagprice, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.llBaby = llBaby;
    this.tvBannerNums = tvBannerNums;
    this.tvGoodsName = tvGoodsName;
    this.tvSellNum = tvSellNum;
    this.tvSellPrice = tvSellPrice;
    this.tvTagprice = tvTagprice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreDetailBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is not attached by the inflater. It is added to parent only when attachToParent is
   * true, in which case parent must not be null.
   */
  @NonNull
  public static LayoutShopStoreDetailBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_store_detail_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view in lookup order is reported: a layout lacking both tv_goods_name
   * and viewpager reports tv_goods_name.
   */
  @NonNull
  public static LayoutShopStoreDetailBabyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. This runs after the fl_banner check, so a
      // non-LinearLayout root with fl_banner present throws ClassCastException.
      LinearLayout llBaby = (LinearLayout) rootView;

      id = R.id.tv_banner_nums;
      TextView tvBannerNums = rootView.findViewById(id);
      if (tvBannerNums == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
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

      id = R.id.tv_tagprice;
      TextView tvTagprice = rootView.findViewById(id);
      if (tvTagprice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same instance as llBaby.
      return new LayoutShopStoreDetailBabyBinding((LinearLayout) rootView, flBanner, llBaby,
          tvBannerNums, tvGoodsName, tvSellNum, tvSellPrice, tvTagprice, viewpager);
    }
    // id still holds the failed lookup; its package:id/name form goes into the exception text, for
    // example ending in id/tv_tagprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
