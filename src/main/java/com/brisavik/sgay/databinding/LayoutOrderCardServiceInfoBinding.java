/*
 * View binding for layout_order_card_service_info that holds a CardView, one LinearLayout row and
 * four TextViews under a LinearLayout root. Callers inflate the layout or pass an existing view to
 * bind. bind resolves the six children one by one and either builds the binding or throws a
 * NullPointerException naming the first id not found. Ids are drawn from two R classes, so the
 * layout must use ids from both.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutOrderCardServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardview2;

  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * bind is the only caller, so every field has been checked for null before it gets here.
   */
  private LayoutOrderCardServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardview2, @NonNull LinearLayout llRefundTime,
      @NonNull TextView tvContact, @NonNull TextView tvRefundTime,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.cvCardview2 = cvCardview2;
    this.llRefundTime = llRefundTime;
    this.tvContact = tvContact;
    this.tvRefundTime = tvRefundTime;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCardServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCardServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make inflate return parent, and bind would then
    // search and wrap the wrong view, so the layout is inflated detached and added afterwards.
    View root = inflater.inflate(R.layout.layout_order_card_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCardServiceInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.cv_cardview2;
      CardView cvCardview2 = rootView.findViewById(id);
      if (cvCardview2 == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = rootView.findViewById(id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // This id comes from com.dalrivia.sgaypaymodel.R rather than the app's own R. Renaming it
      // there breaks this lookup.
      id = com.dalrivia.sgaypaymodel.R.id.tv_service_address;
      TextView tvServiceAddress = rootView.findViewById(id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      // The remaining lookup uses the app's own R again.
      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a LinearLayout.
      return new LayoutOrderCardServiceInfoBinding((LinearLayout) rootView, cvCardview2,
          llRefundTime, tvContact, tvRefundTime, tvServiceAddress, tvServiceTime);
    }
    // getResourceName throws Resources.NotFoundException instead of returning when the id is not
    // found in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
