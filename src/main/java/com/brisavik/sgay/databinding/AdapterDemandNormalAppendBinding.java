/*
 * Binds the append row layout: a LinearLayout root with one TextView found by the tv_append id.
 * inflate creates the view and optionally attaches it. bind then looks up the text view and either
 * returns the binding or throws an exception that names the missing id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterDemandNormalAppendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppend;

  private AdapterDemandNormalAppendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAppend) {
    this.rootView = rootView;
    this.tvAppend = tvAppend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDemandNormalAppendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDemandNormalAppendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout parameters match it, but attaching waits for the flag
    // check so the view is not added twice.
    View root = inflater.inflate(R.layout.adapter_demand_normal_append, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDemandNormalAppendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_append;
      TextView tvAppend = rootView.findViewById(id);
      if (tvAppend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of a different class ends in
      // ClassCastException rather than the missing-view error.
      return new AdapterDemandNormalAppendBinding((LinearLayout) rootView, tvAppend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
