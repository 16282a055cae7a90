/*
 * Binds the views of the activity_shop_collect layout under a LinearLayout root: a
 * SmartRefreshLayout, a RecyclerView, a check-all image and row, a RelativeLayout, and delete and
 * share TextViews. The inflate overloads inflate the layout and pass it to bind, and bind can also
 * wrap a view inflated elsewhere. bind resolves the seven IDs in order and constructs the holder
 * only when every one is found. The first missing ID ends the search with a NullPointerException
 * that names it.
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

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  /**
   * Typed as SmartRefreshLayout, so the view at refresh_layout must be that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvShopCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  private ActivityShopCollectBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityShopCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_shop_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the missing view;
    // e.g. if rv_shop_collect is absent, the lookups stop after rl_bottom and id is
    // R.id.rv_shop_collect.
    missingId: {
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

      id = R.id.refresh_layout;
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

      // The root cast requires the view passed to bind to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityShopCollectBinding((LinearLayout) rootView, imgCheckAll, llCheckAll,
          refreshLayout, rlBottom, rvShopCollect, tvDelete, tvShare);
    }
    // Reached only through a break; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
