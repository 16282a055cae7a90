/*
 * Holds direct, typed references to the views of the activity_store_detail layout, so callers
 * avoid repeated lookups. A caller either goes through one of the inflate overloads, which always
 * end in bind, or passes an already inflated tree straight to bind. bind looks up every required
 * ID in a fixed order and builds the object only when each one is found. The first absent ID stops
 * the search and is reported by resource name in a NullPointerException. The root view must be a
 * LinearLayout, and getRoot returns it unchanged.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.brisavik.sgay.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView iconAttention;

  @NonNull
  public final ImageView iconShopLevelGold;

  @NonNull
  public final ImageView imgPromotionReward;

  @NonNull
  public final ImageView imgShopLevelGold;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llAttentionAndComment;

  @NonNull
  public final LinearLayout llEditComment;

  @NonNull
  public final LinearLayout llEditDemand;

  @NonNull
  public final LinearLayout llHoneMy;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStore;

  /**
   * Declared as the RatingBar from the imported rating-bar library rather than the platform
   * widget, so the view under rat_score must be that class; any other class fails with a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RatingBar ratScore;

  @NonNull
  public final RelativeLayout rlStoreDescribe;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as TagFlowLayout from the flow-layout library; like every typed field here, the view
   * found under tf_product must be an instance of this class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tfProduct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreName;

  /**
   * view1 and view2 are kept as plain View, so whatever view class sits under those IDs binds
   * without a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * This is the androidx.viewpager ViewPager, so the layout element under viewpager must be that
   * class or a subclass.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked non-null before it is stored.
   */
  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView iconAttention,
      @NonNull ImageView iconShopLevelGold, @NonNull ImageView imgPromotionReward,
      @NonNull ImageView imgShopLevelGold, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llAttentionAndComment, @NonNull LinearLayout llEditComment,
      @NonNull LinearLayout llEditDemand, @NonNull LinearLayout llHoneMy,
      @NonNull LinearLayout llInfo1, @NonNull LinearLayout llInfo2,
      @NonNull LinearLayout llNavigation, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llStore, @NonNull RatingBar ratScore,
      @NonNull RelativeLayout rlStoreDescribe, @NonNull TabLayout tabLayout,
      @NonNull TagFlowLayout tfProduct, @NonNull TextView tvAddress, @NonNull TextView tvAttention,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContact, @NonNull TextView tvDistance,
      @NonNull TextView tvIntroduction, @NonNull TextView tvPickUp, @NonNull TextView tvScore,
      @NonNull TextView tvStoreName, @NonNull View view1, @NonNull View view2,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.iconAttention = iconAttention;
    this.iconShopLevelGold = iconShopLevelGold;
    this.imgPromotionReward = imgPromotionReward;
    this.imgShopLevelGold = imgShopLevelGold;
    this.llAttention = llAttention;
    this.llAttentionAndComment = llAttentionAndComment;
    this.llEditComment = llEditComment;
    this.llEditDemand = llEditDemand;
    this.llHoneMy = llHoneMy;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llNavigation = llNavigation;
    this.llRight = llRight;
    this.llShare = llShare;
    this.llStore = llStore;
    this.ratScore = ratScore;
    this.rlStoreDescribe = rlStoreDescribe;
    this.tabLayout = tabLayout;
    this.tfProduct = tfProduct;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvCommentNum = tvCommentNum;
    this.tvContact = tvContact;
    this.tvDistance = tvDistance;
    this.tvIntroduction = tvIntroduction;
    this.tvPickUp = tvPickUp;
    this.tvScore = tvScore;
    this.tvStoreName = tvStoreName;
    this.view1 = view1;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; parent must be non-null whenever attachToParent is
   * true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets parent supply layout parameters for the root, but
    // returns the inflated root itself instead of the parent, which bind needs because it casts
    // that view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so breaking out of this labeled block
    // leaves it naming the first view that was not found, and the code after the block turns it
    // into the error message.
    missingId: {
      id = R.id.collapsing_toolbar;
      // findViewById checks the root and all of its descendants and returns null when no view in
      // the tree carries the ID.
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.icon_attention;
      ImageView iconAttention = rootView.findViewById(R.id.icon_attention);
      if (iconAttention == null) {
        break missingId;
      }

      id = R.id.icon_shop_level_gold;
      ImageView iconShopLevelGold = rootView.findViewById(R.id.icon_shop_level_gold);
      if (iconShopLevelGold == null) {
        break missingId;
      }

      id = R.id.img_promotion_reward;
      ImageView imgPromotionReward = rootView.findViewById(R.id.img_promotion_reward);
      if (imgPromotionReward == null) {
        break missingId;
      }

      id = R.id.img_shop_level_gold;
      ImageView imgShopLevelGold = rootView.findViewById(R.id.img_shop_level_gold);
      if (imgShopLevelGold == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so if several IDs are missing only the first is
      // reported; with both ll_attention and tv_address absent, for example, the exception names
      // ll_attention.
      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(R.id.ll_attention);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_attention_and_comment;
      LinearLayout llAttentionAndComment = rootView.findViewById(R.id.ll_attention_and_comment);
      if (llAttentionAndComment == null) {
        break missingId;
      }

      id = R.id.ll_edit_comment;
      LinearLayout llEditComment = rootView.findViewById(R.id.ll_edit_comment);
      if (llEditComment == null) {
        break missingId;
      }

      id = R.id.ll_edit_demand;
      LinearLayout llEditDemand = rootView.findViewById(R.id.ll_edit_demand);
      if (llEditDemand == null) {
        break missingId;
      }

      id = R.id.ll_hone_my;
      LinearLayout llHoneMy = rootView.findViewById(R.id.ll_hone_my);
      if (llHoneMy == null) {
        break missingId;
      }

      id = R.id.ll_info1;
      LinearLayout llInfo1 = rootView.findViewById(R.id.ll_info1);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_info2;
      LinearLayout llInfo2 = rootView.findViewById(R.id.ll_info2);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = rootView.findViewById(R.id.ll_navigation);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(R.id.ll_store);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rat_score;
      RatingBar ratScore = rootView.findViewById(R.id.rat_score);
      if (ratScore == null) {
        break missingId;
      }

      id = R.id.rl_store_describe;
      RelativeLayout rlStoreDescribe = rootView.findViewById(R.id.rl_store_describe);
      if (rlStoreDescribe == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tf_product;
      TagFlowLayout tfProduct = rootView.findViewById(R.id.tf_product);
      if (tfProduct == null) {
        break missingId;
      }

      // If tv_address were absent, every lookup above it would already have succeeded, id would
      // hold R.id.tv_address, and the thrown message would end with that ID's resource name.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(R.id.tv_introduction);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = rootView.findViewById(R.id.tv_pick_up);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root cast throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new ActivityStoreDetailBinding((LinearLayout) rootView, collapsingToolbar,
          iconAttention, iconShopLevelGold, imgPromotionReward, imgShopLevelGold, llAttention,
          llAttentionAndComment, llEditComment, llEditDemand, llHoneMy, llInfo1, llInfo2,
          llNavigation, llRight, llShare, llStore, ratScore, rlStoreDescribe, tabLayout, tfProduct,
          tvAddress, tvAttention, tvCommentNum, tvContact, tvDistance, tvIntroduction, tvPickUp,
          tvScore, tvStoreName, view1, view2, viewpager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, before any caller can
    // reach a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
