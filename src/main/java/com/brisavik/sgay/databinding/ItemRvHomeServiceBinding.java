/*
 * Binds the item_rv_home_service layout, whose LinearLayout root holds a RecyclerView and a
 * TextView. inflate creates the root without attaching it and adds it to the parent only on
 * request, then calls bind. bind looks up the RecyclerView first and then the TextView, and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ItemRvHomeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServiceChild;

  @NonNull
  public final TextView tvServiceName;

  private ItemRvHomeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServiceChild, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.rvServiceChild = rvServiceChild;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_home_service, parent, false);
    // Attaching requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHomeServiceBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error message names the missing view. For example, if
    // rv_service_child is absent, the break happens before id is reassigned to tv_service_name.
    int id;
    missingId: {
      id = R.id.rv_service_child;
      RecyclerView rvServiceChild = rootView.findViewById(id);
      if (rvServiceChild == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemRvHomeServiceBinding((LinearLayout) rootView, rvServiceChild, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
