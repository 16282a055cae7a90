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

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type Fragment shop product collect binding.
 */
public final class FragmentShopProductCollectBinding implements ViewBinding {

  /**
   * Root of the inflated layout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Img check all.
   */
  @NonNull
  public final ImageView imgCheckAll;
  /**
   * The Ll check all.
   */
  @NonNull
  public final LinearLayout llCheckAll;
  /**
   * The Refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  /**
   * The Rl bottom.
   */
  @NonNull
  public final RelativeLayout rlBottom;
  /**
   * The Rv shop collect.
   */
  @NonNull
  public final RecyclerView rvShopCollect;
  /**
   * The Tv delete.
   */
  @NonNull
  public final TextView tvDelete;
  /**
   * The Tv share.
   */
  @NonNull
  public final TextView tvShare;

  private FragmentShopProductCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckAll, @NonNull LinearLayout llCheckAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvShopCollect, @NonNull TextView tvDelete, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgCheckAll = imgCheckAll;
    this.llCheckAll = llCheckAll;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rvShopCollect = rvShopCollect;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment shop product collect binding.
   *
   * @param inflater the inflater
   * @return the fragment shop product collect binding
   */
  @NonNull
  public static FragmentShopProductCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment shop product collect binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment shop product collect binding
   */
  @NonNull
  public static FragmentShopProductCollectBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root is returned for bind. Parent, when present, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_shop_product_collect, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment shop product collect binding.
   *
   * @param rootView the root view
   * @return the fragment shop product collect binding
   */
  @NonNull
  public static FragmentShopProductCollectBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. The first failure breaks out with its id still in id, so
    // later views are never looked up.
    missingId: {
      // Example: if img_check_all exists but ll_check_all does not, the exception names
      // ll_check_all and stops there.
      id = R.id.img_check_all;
      ImageView imgCheckAll = rootView.findViewById(id);
      if (imgCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_shop_collect;
      RecyclerView rvShopCollect = rootView.findViewById(id);
      if (rvShopCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentShopProductCollectBinding((LinearLayout) rootView, imgCheckAll, llCheckAll,
          refreshLayout, rlBottom, rvShopCollect, tvDelete, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so all seven public views are
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
