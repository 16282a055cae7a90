/*
 * Gives typed access to the recommendation section layout, built from
 * R.layout.layout_shop_store_detail_recommend. bind uses the root LinearLayout as llRecommend and
 * requires one child, rv_recommend. It throws with that id if rv_recommend is missing and
 * otherwise builds the binding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutShopStoreDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  private LayoutShopStoreDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static LayoutShopStoreDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_store_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopStoreDetailRecommendBinding bind(@NonNull View rootView) {
    // Set only just before the single lookup, so the failure path always names rv_recommend.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException first.
      LinearLayout llRecommend = (LinearLayout) rootView;

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new LayoutShopStoreDetailRecommendBinding((LinearLayout) rootView, llRecommend,
          rvRecommend);
    }
    // Produces the package:id/name form of rv_recommend for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
