/*
 * Gives typed access to the product detail section layout, built from
 * R.layout.layout_shop_store_detail_detail. The inflate overloads pass the new tree to bind. bind
 * uses the root LinearLayout as llDetail, then requires ll_open, ll_spec_params, rv_detail_imgs
 * and rv_spec_params in that order. It throws with the first missing id and otherwise calls the
 * private constructor.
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

public final class LayoutShopStoreDetailDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in llDetail.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llSpecParams;

  @NonNull
  public final RecyclerView rvDetailImgs;

  @NonNull
  public final RecyclerView rvSpecParams;

  private LayoutShopStoreDetailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llSpecParams, @NonNull RecyclerView rvDetailImgs,
      @NonNull RecyclerView rvSpecParams) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llOpen = llOpen;
    this.llSpecParams = llSpecParams;
    this.rvDetailImgs = rvDetailImgs;
    this.rvSpecParams = rvSpecParams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach the root. It is added to parent manually, which requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutShopStoreDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_store_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the root is cast before any lookup, a non-LinearLayout root fails with
   * ClassCastException rather than a missing-view message. Among missing children, the earliest in
   * order wins: lacking ll_open and rv_spec_params reports ll_open.
   */
  @NonNull
  public static LayoutShopStoreDetailDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_spec_params;
      LinearLayout llSpecParams = rootView.findViewById(id);
      if (llSpecParams == null) {
        break missingId;
      }

      id = R.id.rv_detail_imgs;
      RecyclerView rvDetailImgs = rootView.findViewById(id);
      if (rvDetailImgs == null) {
        break missingId;
      }

      id = R.id.rv_spec_params;
      RecyclerView rvSpecParams = rootView.findViewById(id);
      if (rvSpecParams == null) {
        break missingId;
      }

      return new LayoutShopStoreDetailDetailBinding((LinearLayout) rootView, llDetail, llOpen,
          llSpecParams, rvDetailImgs, rvSpecParams);
    }
    // Converts the failed id to its package:id/name form, so a missing rv_detail_imgs yields a
    // message ending in id/rv_detail_imgs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
