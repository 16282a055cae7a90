/*
 * Binds the adapter_new_home_fragment_nanny_item layout to typed fields. inflate builds the tree
 * and delegates to bind, which resolves each child by id and throws on the first one missing. The
 * root LinearLayout is also exposed as llNannyPackage.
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

public final class AdapterNewHomeFragmentNannyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImmediatelyConsult;

  @NonNull
  public final ImageView imgPackage;

  /**
   * Refers to the root itself, the same view returned by getRoot.
   */
  @NonNull
  public final LinearLayout llNannyPackage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  private AdapterNewHomeFragmentNannyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImmediatelyConsult, @NonNull ImageView imgPackage,
      @NonNull LinearLayout llNannyPackage, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice) {
    this.rootView = rootView;
    this.iconImmediatelyConsult = iconImmediatelyConsult;
    this.imgPackage = imgPackage;
    this.llNannyPackage = llNannyPackage;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewHomeFragmentNannyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewHomeFragmentNannyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView attaches, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_new_home_fragment_nanny_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewHomeFragmentNannyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.icon_immediately_consult;
      ImageView iconImmediatelyConsult = (ImageView) rootView.findViewById(id);
      if (iconImmediatelyConsult == null) {
        break missingId;
      }

      id = R.id.img_package;
      ImageView imgPackage = (ImageView) rootView.findViewById(id);
      if (imgPackage == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing; a root of another type fails
      // at this cast.
      LinearLayout llNannyPackage = (LinearLayout) rootView;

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

      // Both ImageView parameters and both TextView parameters share types, so argument order
      // alone places each view in its field.
      return new AdapterNewHomeFragmentNannyItemBinding((LinearLayout) rootView,
          iconImmediatelyConsult, imgPackage, llNannyPackage, tvPackageName, tvPackagePrice);
    }
    // Only a break reaches here; id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
