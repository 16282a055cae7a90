/*
 * Holds typed references to the views of the search recommend layout: image views, linear and
 * relative layouts, an InputEditText, two TagFlowLayouts, a TabLayout and a ViewPager. inflate
 * creates the layout and passes its root to bind. bind finds each child by id in turn and either
 * builds the holder or throws an exception naming the first id it did not find. The root must be a
 * LinearLayout, and it is exposed both as the root and as llMain.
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

public final class ActivitySearchRecommendBinding implements ViewBinding {
  /**
   * The same object as llMain.
   */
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

  @NonNull
  public final InputEditText searchTxt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFlowLayout tfHistory;

  @NonNull
  public final TagFlowLayout tfHot;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySearchRecommendBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root by hand when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivitySearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break leaves id pointing at the view that was
   * not found. For example, a layout without tf_hot exits right after tf_history succeeds and
   * reports tf_hot.
   */
  @NonNull
  public static ActivitySearchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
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

      // llMain is the root itself, so it needs no lookup or null check; a root that is not a
      // LinearLayout fails this cast.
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

      return new ActivitySearchRecommendBinding((LinearLayout) rootView, imgBack, ivClear,
          ivSearch, llHistory, llMain, llSearch, rlBack, searchTxt, tabLayout, tfHistory, tfHot,
          viewpager);
    }
    // Reached only when a lookup breaks out; the resource name lets the exception name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
