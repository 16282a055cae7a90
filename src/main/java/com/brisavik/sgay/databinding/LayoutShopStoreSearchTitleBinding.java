/*
 * Wraps the search-title bar layout, whose root is a LinearLayout. It exposes back, clear and
 * search icons, two inner LinearLayouts, an InputEditText and a TextView. The two inflate
 * overloads both route through bind, which callers can also use on an existing view. bind resolves
 * seven ids in order and stops at the first one that is absent, throwing NullPointerException with
 * that id's resource name. The constructor is private, so every instance comes from bind with all
 * fields set.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class LayoutShopStoreSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The field type is InputEditText, so the view under search_txt must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputEditText searchTxt;

  @NonNull
  public final TextView tvShopStoreSearch;

  private LayoutShopStoreSearchTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llSearch,
      @NonNull InputEditText searchTxt, @NonNull TextView tvShopStoreSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.searchTxt = searchTxt;
    this.tvShopStoreSearch = tvShopStoreSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_store_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopStoreSearchTitleBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, reported if it is missing.
    int id;
    // Lookups run in field order. The first null result breaks out with id still set to that
    // lookup, so later views are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_txt;
      InputEditText searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.tv_shop_store_search;
      TextView tvShopStoreSearch = rootView.findViewById(id);
      if (tvShopStoreSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException,
      // after all the lookups have passed.
      return new LayoutShopStoreSearchTitleBinding((LinearLayout) rootView, ivBack, ivClear,
          ivSearch, llLeft, llSearch, searchTxt, tvShopStoreSearch);
    }
    // getResourceName turns the saved id into a name. For example, it gives the name for
    // tv_shop_store_search when that was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
