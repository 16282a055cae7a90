/*
 * Turns the fragment_home_search_recommend layout into a holder with one typed, non-null field for
 * each required child. The inflate overloads only inflate the layout and optionally attach it; all
 * checking happens in bind. bind searches the root's tree for the views one at a time in a fixed
 * order and stops at the first one that is missing. It then throws a NullPointerException carrying
 * that view's resource name, so no partly filled holder can exist.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentHomeSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * InputEditText comes from com.sgay.weight.weight, so the view tagged search_txt in the layout
   * must be that class or one of its subclasses.
   */
  @NonNull
  public final InputEditText searchTxt;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tfHistory and tfHot are separate TagFlowLayout instances found under two different ids,
   * tf_history and tf_hot.
   */
  @NonNull
  public final TagFlowLayout tfHistory;

  @NonNull
  public final TagFlowLayout tfHot;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so a holder can only come from bind, after every argument has been checked for null.
   */
  private FragmentHomeSearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llMain, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlBack, @NonNull InputEditText searchTxt,
      @NonNull TabLayout tabLayout, @NonNull TagFlowLayout tfHistory, @NonNull TagFlowLayout tfHot,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.llMain = llMain;
    this.llSearch = llSearch;
    this.rlBack = rlBack;
    this.searchTxt = searchTxt;
    this.tabLayout = tabLayout;
    this.tfHistory = tfHistory;
    this.tfHot = tfHot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so whoever later adds getRoot() to a
    // container is responsible for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so the addView below is the only
    // attachment; it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from img_back through viewpager. When several views are missing, only the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      // The root itself serves as llMain, so this field and getRoot() return the same object.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.search_txt;
      InputEditText searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tf_history;
      TagFlowLayout tfHistory = rootView.findViewById(id);
      if (tfHistory == null) {
        break missingId;
      }

      id = R.id.tf_hot;
      TagFlowLayout tfHot = rootView.findViewById(id);
      if (tfHot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time, for rootView; both casts succeed or fail
      // together.
      return new FragmentHomeSearchRecommendBinding((LinearLayout) rootView, imgBack, ivClear,
          ivSearch, llHistory, llMain, llSearch, rlBack, searchTxt, tabLayout, tfHistory, tfHot,
          viewpager);
    }
    // Example: if only viewpager is missing, every earlier check passes, id ends at
    // R.id.viewpager, and its full resource name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
