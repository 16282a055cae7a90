/*
 * View binding for layout_order_detail_header that exposes a CardView, the ImageView ivCall, the
 * RoundedImageView ivImg and two TextViews beneath a LinearLayout root. inflate creates the tree
 * and calls bind. bind looks up the five children in order, using ids from both the app's R and
 * com.dalrivia.sgaypaymodel.R, and throws a NullPointerException naming the first id it cannot
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class LayoutOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardview;

  @NonNull
  public final ImageView ivCall;

  /**
   * Typed as RoundedImageView, so the view with id iv_img must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private LayoutOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardview, @NonNull ImageView ivCall, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvCardview = cvCardview;
    this.ivCall = ivCall;
    this.ivImg = ivImg;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, and it is attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several layouts in this package use cv_cardview, but each lookup searches only below
      // rootView, so the same id in another layout does not interfere.
      id = R.id.cv_cardview;
      CardView cvCardview = rootView.findViewById(id);
      if (cvCardview == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // tv_name is taken from com.dalrivia.sgaypaymodel.R, not from the app's own R.
      id = com.dalrivia.sgaypaymodel.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutOrderDetailHeaderBinding((LinearLayout) rootView, cvCardview, ivCall, ivImg,
          tvAddress, tvName);
    }
    // id still holds the last id tried, so the message names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
