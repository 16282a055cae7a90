/*
 * View binding for layout_order_card_refund_view that gives typed access to a CardView and the
 * RecyclerView rvRefund beneath a LinearLayout root. inflate builds the views and defers to bind,
 * which looks up both children and throws a NullPointerException naming the first missing id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutOrderCardRefundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardview;

  @NonNull
  public final RecyclerView rvRefund;

  private LayoutOrderCardRefundViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardview, @NonNull RecyclerView rvRefund) {
    this.rootView = rootView;
    this.cvCardview = cvCardview;
    this.rvRefund = rvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCardRefundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCardRefundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; parent, when given, only
    // supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.layout_order_card_refund_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCardRefundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing, and cv_cardview is
      // checked first.
      id = R.id.cv_cardview;
      CardView cvCardview = rootView.findViewById(id);
      if (cvCardview == null) {
        break missingId;
      }

      id = R.id.rv_refund;
      RecyclerView rvRefund = rootView.findViewById(id);
      if (rvRefund == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new LayoutOrderCardRefundViewBinding((LinearLayout) rootView, cvCardview, rvRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of whichever id was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
