/*
 * Binds the activity_package_normal_browse_detail layout, rooted in a FrameLayout, and exposes a
 * LinearLayout, a NestedScrollView and a TextView as final fields. Inflating goes through bind,
 * which can also wrap a tree built elsewhere. bind resolves the three ids in order and throws,
 * naming the first missing one, before any binding is made.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityPackageNormalBrowseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvNowBuy;

  private ActivityPackageNormalBrowseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCallPhone, @NonNull NestedScrollView sv, @NonNull TextView tvNowBuy) {
    this.rootView = rootView;
    this.llCallPhone = llCallPhone;
    this.sv = sv;
    this.tvNowBuy = tvNowBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageNormalBrowseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageNormalBrowseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. The attach happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_package_normal_browse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageNormalBrowseDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // For example, tv_now_buy absent means id equals R.id.tv_now_buy.
    missingId: {
      id = R.id.ll_call_phone;
      LinearLayout llCallPhone = (LinearLayout) rootView.findViewById(id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = (NestedScrollView) rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_now_buy;
      TextView tvNowBuy = (TextView) rootView.findViewById(id);
      if (tvNowBuy == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      return new ActivityPackageNormalBrowseDetailBinding((FrameLayout) rootView, llCallPhone, sv,
          tvNowBuy);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
