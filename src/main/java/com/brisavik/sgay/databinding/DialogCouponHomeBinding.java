/*
 * Binds the two ImageViews of dialog_coupon_home, a close image and a get-coupon image, under
 * their RelativeLayout root. inflate creates the tree and always returns through bind. bind
 * requires both images and names the first one not found.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class DialogCouponHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Like imgClose, this is non-null for any constructed instance, since bind checks it before
   * calling the constructor.
   */
  @NonNull
  public final ImageView imgGetCoupon;

  private DialogCouponHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgGetCoupon) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgGetCoupon = imgGetCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens by hand below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The close image is checked before the coupon image. If both are missing, img_close is the
      // one reported.
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_get_coupon;
      ImageView imgGetCoupon = (ImageView) rootView.findViewById(id);
      if (imgGetCoupon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a RelativeLayout.
      return new DialogCouponHomeBinding((RelativeLayout) rootView, imgClose, imgGetCoupon);
    }
    // id still holds the lookup that returned null when control arrives here by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
