/*
 * Binds the group member row layout: a LinearLayout root with one ImageView found by the
 * img_grouper id. inflate builds the view, optionally attaches it and passes it to bind, which
 * returns the binding or throws an exception naming the missing id.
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

import com.brisavik.sgay.R;

public final class AdapterGroupMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGrouper;

  private AdapterGroupMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGrouper) {
    this.rootView = rootView;
    this.imgGrouper = imgGrouper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters at this point; adding the view to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.adapter_group_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_grouper;
      ImageView imgGrouper = rootView.findViewById(id);
      if (imgGrouper == null) {
        break missingId;
      }

      return new AdapterGroupMemberItemBinding((LinearLayout) rootView, imgGrouper);
    }
    // If img_grouper is absent, id still holds its value after the break, so the message reads
    // "Missing required view with ID: " followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
