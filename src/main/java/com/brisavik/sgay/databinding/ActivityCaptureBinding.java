/*
 * Holds typed references to the views of the capture layout, which are a barcode view, an image
 * view and a linear layout under a LinearLayout root. Callers either inflate the layout with one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which finds each view by id once and hands them to the private constructor, so later access
 * needs no more lookups. A missing view makes bind throw rather than leave a null field.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.brisavik.sgay.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  private ActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLeft) {
    this.rootView = rootView;
    this.dbvCustom = dbvCustom;
    this.ivBack = ivBack;
    this.llLeft = llLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. A parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first one missing, id names it.
    int id;
    // A break out of this labelled block skips the return and lands on the error path below, with
    // id still holding the view that failed.
    missingId: {
      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = rootView.findViewById(id);
      if (dbvCustom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root view fails here with
      // ClassCastException.
      return new ActivityCaptureBinding((LinearLayout) rootView, dbvCustom, ivBack, llLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
