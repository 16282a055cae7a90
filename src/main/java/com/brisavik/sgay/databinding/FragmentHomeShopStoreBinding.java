/*
 * Holds the 28 required child views of the fragment_home_shop_store layout as typed final fields,
 * along with the LinearLayout root. The views include a BGABanner, a CollapsingToolbarLayout, a
 * TabLayout with a ViewPager, a SmartRefreshLayout, a RecyclerView and many image and text views.
 * Both inflate paths funnel into bind, which checks every required id in one fixed sequence inside
 * a labeled block. If all checks pass, bind hands the views to the private constructor in that
 * same sequence. The first failed check breaks out and is reported as a NullPointerException whose
 * message carries the failing view's full resource name. Unlike the other holders, the root has no
 * second public field here; it is reached only through getRoot().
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
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeShopStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BGABanner is from the cn.bingoogolapple bgabanner library; bind requires the view tagged
   * banner_content to be that class or a subclass.
   */
  @NonNull
  public final BGABanner bannerContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView iconShopStoreScan;

  @NonNull
  public final ImageView imgMajorSuitProduct;

  @NonNull
  public final ImageView imgSpecialOfferProduct;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final LinearLayout llAreaB;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAreaA;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlSpecialOffer;

  @NonNull
  public final RecyclerView rvRecommendProduct;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMajorSuit;

  @NonNull
  public final TextView tvMajorSuitOriginalPrice;

  @NonNull
  public final TextView tvMajorSuitPrice;

  @NonNull
  public final TextView tvMajorSuitProduct;

  @NonNull
  public final TextView tvShopStoreSearch;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final TextView tvSpecialOfferOriginalPrice;

  @NonNull
  public final TextView tvSpecialOfferPrice;

  @NonNull
  public final TextView tvSpecialOfferProduct;

  /**
   * Found under the mixed-case id tv_unReadNums; the field name drops the underscore and
   * capitalises the next letter.
   */
  @NonNull
  public final TextView tvUnReadNums;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Twenty-nine parameters, the root plus 28 views, all stored without further checks. bind has
   * already verified that none of them is null.
   */
  private FragmentHomeShopStoreBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerContent, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView iconShopStoreScan, @NonNull ImageView imgMajorSuitProduct,
      @NonNull ImageView imgSpecialOfferProduct, @NonNull ImageView imgTitle,
      @NonNull ImageView ivClear, @NonNull ImageView ivShoppingCart, @NonNull LinearLayout llAreaB,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAreaA,
      @NonNull RelativeLayout rlScan, @NonNull RelativeLayout rlSpecialOffer,
      @NonNull RecyclerView rvRecommendProduct, @NonNull TabLayout tabLayout,
      @NonNull TextView tvMajorSuit, @NonNull TextView tvMajorSuitOriginalPrice,
      @NonNull TextView tvMajorSuitPrice, @NonNull TextView tvMajorSuitProduct,
      @NonNull TextView tvShopStoreSearch, @NonNull TextView tvSpecialOffer,
      @NonNull TextView tvSpecialOfferOriginalPrice, @NonNull TextView tvSpecialOfferPrice,
      @NonNull TextView tvSpecialOfferProduct, @NonNull TextView tvUnReadNums,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.collapsingToolbar = collapsingToolbar;
    this.iconShopStoreScan = iconShopStoreScan;
    this.imgMajorSuitProduct = imgMajorSuitProduct;
    this.imgSpecialOfferProduct = imgSpecialOfferProduct;
    this.imgTitle = imgTitle;
    this.ivClear = ivClear;
    this.ivShoppingCart = ivShoppingCart;
    this.llAreaB = llAreaB;
    this.llBanner = llBanner;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlAreaA = rlAreaA;
    this.rlScan = rlScan;
    this.rlSpecialOffer = rlSpecialOffer;
    this.rvRecommendProduct = rvRecommendProduct;
    this.tabLayout = tabLayout;
    this.tvMajorSuit = tvMajorSuit;
    this.tvMajorSuitOriginalPrice = tvMajorSuitOriginalPrice;
    this.tvMajorSuitPrice = tvMajorSuitPrice;
    this.tvMajorSuitProduct = tvMajorSuitProduct;
    this.tvShopStoreSearch = tvShopStoreSearch;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvSpecialOfferOriginalPrice = tvSpecialOfferOriginalPrice;
    this.tvSpecialOfferPrice = tvSpecialOfferPrice;
    this.tvSpecialOfferProduct = tvSpecialOfferProduct;
    this.tvUnReadNums = tvUnReadNums;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, so it is the view to attach to a container or return
    // as a fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the layout params of the root are for the caller to
    // set when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. That call requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_shop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopStoreBinding bind(@NonNull View rootView) {
    int id;
    // The 28 lookups run in the order of the field declarations. Example: if both rl_scan and
    // tv_shop_store_search are missing, only rl_scan is reported, because its check comes first.
    missingId: {
      id = R.id.banner_content;
      BGABanner bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.icon_shop_store_scan;
      ImageView iconShopStoreScan = rootView.findViewById(id);
      if (iconShopStoreScan == null) {
        break missingId;
      }

      id = R.id.img_major_suit_product;
      ImageView imgMajorSuitProduct = rootView.findViewById(id);
      if (imgMajorSuitProduct == null) {
        break missingId;
      }

      id = R.id.img_special_offer_product;
      ImageView imgSpecialOfferProduct = rootView.findViewById(id);
      if (imgSpecialOfferProduct == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = rootView.findViewById(id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      // ll_area_B and rl_area_A keep their upper-case suffix in the id, and the fields llAreaB and
      // rlAreaA mirror it.
      id = R.id.ll_area_B;
      LinearLayout llAreaB = rootView.findViewById(id);
      if (llAreaB == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // Each holder searches only its own root's tree, so sharing the id name refresh_layout with
      // other layouts causes no conflict.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_area_A;
      RelativeLayout rlAreaA = rootView.findViewById(id);
      if (rlAreaA == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_special_offer;
      RelativeLayout rlSpecialOffer = rootView.findViewById(id);
      if (rlSpecialOffer == null) {
        break missingId;
      }

      id = R.id.rv_recommend_product;
      RecyclerView rvRecommendProduct = rootView.findViewById(id);
      if (rvRecommendProduct == null) {
        break missingId;
      }

      // tabLayout and viewpager are fetched separately; how the two are wired together is left to
      // the code that uses this holder.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_major_suit;
      TextView tvMajorSuit = rootView.findViewById(id);
      if (tvMajorSuit == null) {
        break missingId;
      }

      id = R.id.tv_major_suit_original_price;
      TextView tvMajorSuitOriginalPrice = rootView.findViewById(id);
      if (tvMajorSuitOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_major_suit_price;
      TextView tvMajorSuitPrice = rootView.findViewById(id);
      if (tvMajorSuitPrice == null) {
        break missingId;
      }

      id = R.id.tv_major_suit_product;
      TextView tvMajorSuitProduct = rootView.findViewById(id);
      if (tvMajorSuitProduct == null) {
        break missingId;
      }

      id = R.id.tv_shop_store_search;
      TextView tvShopStoreSearch = rootView.findViewById(id);
      if (tvShopStoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_special_offer;
      TextView tvSpecialOffer = rootView.findViewById(id);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_original_price;
      TextView tvSpecialOfferOriginalPrice = rootView.findViewById(id);
      if (tvSpecialOfferOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_price;
      TextView tvSpecialOfferPrice = rootView.findViewById(id);
      if (tvSpecialOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_product;
      TextView tvSpecialOfferProduct = rootView.findViewById(id);
      if (tvSpecialOfferProduct == null) {
        break missingId;
      }

      id = R.id.tv_unReadNums;
      TextView tvUnReadNums = rootView.findViewById(id);
      if (tvUnReadNums == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Every argument is positional, and many share a type, such as the eleven TextViews.
      // Changing this order without changing the constructor's parameter order would still compile
      // but store views in the wrong fields.
      return new FragmentHomeShopStoreBinding((LinearLayout) rootView, bannerContent,
          collapsingToolbar, iconShopStoreScan, imgMajorSuitProduct, imgSpecialOfferProduct,
          imgTitle, ivClear, ivShoppingCart, llAreaB, llBanner, llSearch, refreshLayout, rlAreaA,
          rlScan, rlSpecialOffer, rvRecommendProduct, tabLayout, tvMajorSuit,
          tvMajorSuitOriginalPrice, tvMajorSuitPrice, tvMajorSuitProduct, tvShopStoreSearch,
          tvSpecialOffer, tvSpecialOfferOriginalPrice, tvSpecialOfferPrice, tvSpecialOfferProduct,
          tvUnReadNums, viewpager);
    }
    // Example: if the layout lacks viewpager, all 27 earlier checks pass, id ends at
    // R.id.viewpager, and getResourceName turns it into the package:id/viewpager form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
