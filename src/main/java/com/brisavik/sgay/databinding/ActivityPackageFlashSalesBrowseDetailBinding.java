/*
 * Binds the activity_package_flash_sales_browse_detail layout, whose root is a FrameLayout,
 * exposing a LinearLayout, a NestedScrollView and a TextView as final fields. The inflate
 * overloads create the tree and call bind. bind checks the three ids in order and creates the
 * binding only when all are present. A missing view ends in a NullPointerException that gives its
 * resource name.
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

public final class ActivityPackageFlashSalesBrowseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvNowBuy;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityPackageFlashSalesBrowseDetailBinding(@NonNull FrameLayout rootView,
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
  public static ActivityPackageFlashSalesBrowseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageFlashSalesBrowseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The later addView, taken when attachToParent is
    // true, requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_package_flash_sales_browse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageFlashSalesBrowseDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // On the first null the block is exited with id still holding that lookup's id. If sv is
    // missing, llCallPhone has been found and tvNowBuy is never searched.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityPackageFlashSalesBrowseDetailBinding((FrameLayout) rootView, llCallPhone,
          sv, tvNowBuy);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
