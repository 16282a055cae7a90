/*
 * Binds the activity_demand_order layout, whose root must be a LinearLayout, and exposes its one
 * required child, a RecyclerView with id rv_demand_list. Both inflate methods end in bind, which
 * throws a NullPointerException naming that id if the tree lacks it.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityDemandOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDemandList;

  /**
   * Only bind calls this, and only once the list view has been found.
   */
  private ActivityDemandOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDemandList) {
    this.rootView = rootView;
    this.rvDemandList = rvDemandList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get suitable layout params but never lets the inflater attach;
    // the flag below decides, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_demand_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandOrderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_demand_list;
      RecyclerView rvDemandList = rootView.findViewById(id);
      if (rvDemandList == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a different root type gives
      // ClassCastException rather than the missing-id message.
      return new ActivityDemandOrderBinding((LinearLayout) rootView, rvDemandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
