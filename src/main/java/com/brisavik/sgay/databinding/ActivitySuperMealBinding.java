/*
 * Binds the activity_super_meal layout, whose root is a SmartRefreshLayout, to typed fields. Every
 * inflate call leads to bind, which looks up img_back, rl_back and rv_package in that order and
 * throws a NullPointerException naming the first one that is absent. The refresh layout field
 * needs no lookup because it is the root itself.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySuperMealBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView; bind fills both from casts of the one root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvPackage;

  private ActivitySuperMealBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView imgBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvPackage) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.refreshLayout = refreshLayout;
    this.rlBack = rlBack;
    this.rvPackage = rvPackage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view, which bind must cast to
    // SmartRefreshLayout.
    View root = inflater.inflate(R.layout.activity_super_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      // Taken from the root without a search, so no ID is recorded and no null check is needed;
      // the cast throws ClassCastException if the root is any other class.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = rootView.findViewById(R.id.rv_package);
      if (rvPackage == null) {
        break missingId;
      }

      // Reached only after all three ID lookups succeed; the root appears twice in the call, as
      // rootView and as refreshLayout.
      return new ActivitySuperMealBinding((SmartRefreshLayout) rootView, imgBack, refreshLayout,
          rlBack, rvPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
