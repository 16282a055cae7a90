/*
 * Binds the adapter_new_home_fragment_daily_clean_item layout to typed fields. The inflate
 * overloads build the tree and hand its root to bind, which finds each child by id and throws on
 * the first one absent. The root LinearLayout is also exposed as llPackage.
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

public final class AdapterNewHomeFragmentDailyCleanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconGreenRight;

  @NonNull
  public final ImageView imgPackage;

  /**
   * Points to the same view as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvTagprice;

  private AdapterNewHomeFragmentDailyCleanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconGreenRight, @NonNull ImageView imgPackage,
      @NonNull LinearLayout llPackage, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvTagprice) {
    this.rootView = rootView;
    this.iconGreenRight = iconGreenRight;
    this.imgPackage = imgPackage;
    this.llPackage = llPackage;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvTagprice = tvTagprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewHomeFragmentDailyCleanItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewHomeFragmentDailyCleanItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_new_home_fragment_daily_clean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewHomeFragmentDailyCleanItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.icon_green_right;
      ImageView iconGreenRight = (ImageView) rootView.findViewById(id);
      if (iconGreenRight == null) {
        break missingId;
      }

      id = R.id.img_package;
      ImageView imgPackage = (ImageView) rootView.findViewById(id);
      if (imgPackage == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is checked; a non-LinearLayout root fails at
      // this cast.
      LinearLayout llPackage = (LinearLayout) rootView;

      id = R.id.tv_package_name;
      TextView tvPackageName = (TextView) rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = (TextView) rootView.findViewById(id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_tagprice;
      TextView tvTagprice = (TextView) rootView.findViewById(id);
      if (tvTagprice == null) {
        break missingId;
      }

      // Both ImageView and all three TextView parameters rely on argument order alone to reach the
      // right fields.
      return new AdapterNewHomeFragmentDailyCleanItemBinding((LinearLayout) rootView, iconGreenRight,
          imgPackage, llPackage, tvPackageName, tvPackagePrice, tvTagprice);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
