/*
 * Gives typed access to the three views of the shop store banner dialog layout, whose root is a
 * RelativeLayout. The inflate overloads build R.layout.layout_shop_store_banner_diolog and pass it
 * to bind. bind checks iv_close, tv_nums and viewpager in that order, throwing with the first
 * missing id, before constructing the binding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.view.ShowImagesViewPager;

public final class LayoutShopStoreBannerDiologBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNums;

  /**
   * Must be the project's ShowImagesViewPager; the typed assignment in bind fails with
   * ClassCastException for a different class.
   */
  @NonNull
  public final ShowImagesViewPager viewpager;

  private LayoutShopStoreBannerDiologBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvNums,
      @NonNull ShowImagesViewPager viewpager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNums = tvNums;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreBannerDiologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false so that it never attaches the root itself. With attachToParent
   * true, parent must be non-null for the addView call.
   */
  @NonNull
  public static LayoutShopStoreBannerDiologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_store_banner_diolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the detail bindings, no child is taken from the root itself; all three come from
   * findViewById. The root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutShopStoreBannerDiologBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ShowImagesViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new LayoutShopStoreBannerDiologBinding((RelativeLayout) rootView, ivClose, tvNums,
          viewpager);
    }
    // Names the first id whose lookup returned null, using its package:id/name form; a layout
    // without tv_nums gives a message ending in id/tv_nums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
