/*
 * Binds the item_rv_home_service_child layout: an ImageView, a TextView, and the LinearLayout
 * root, which is exposed twice. bind looks up the two children by ID and reuses the root itself as
 * rlContent instead of searching for it. inflate builds the root unattached, optionally adds it to
 * the parent, and then delegates to bind. A missing child leads to a NullPointerException that
 * names its resource ID.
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

public final class ItemRvHomeServiceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgService;

  /**
   * Refers to the same object as rootView, so changes made through rlContent affect the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvServiceChildName;

  private ItemRvHomeServiceChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgService, @NonNull LinearLayout rlContent,
      @NonNull TextView tvServiceChildName) {
    this.rootView = rootView;
    this.imgService = imgService;
    this.rlContent = rlContent;
    this.tvServiceChildName = tvServiceChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHomeServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHomeServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_home_service_child, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHomeServiceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_service;
      ImageView imgService = rootView.findViewById(id);
      if (imgService == null) {
        break missingId;
      }

      // The root layout doubles as the content container
      LinearLayout rlContent = (LinearLayout) rootView;

      // id is reassigned only after the cast, so the error path still reports the correct ID for
      // whichever lookup failed.
      id = R.id.tv_service_child_name;
      TextView tvServiceChildName = rootView.findViewById(id);
      if (tvServiceChildName == null) {
        break missingId;
      }

      return new ItemRvHomeServiceChildBinding((LinearLayout) rootView, imgService, rlContent,
          tvServiceChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
