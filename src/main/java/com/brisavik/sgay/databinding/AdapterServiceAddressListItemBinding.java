/*
 * Binds the adapter_service_address_list_item layout, a LinearLayout root with an arrow image, a
 * default-flag image, a set-default row and address and delete TextViews. inflate produces the
 * view tree and hands it to bind. bind takes the root as itemView and finds five children by id in
 * order. It returns the binding only when all five exist and otherwise throws with the first
 * missing id's name.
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

public final class AdapterServiceAddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final ImageView ivDefaultFlag;

  @NonNull
  public final LinearLayout llSetDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  private AdapterServiceAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView ivArraw,
      @NonNull ImageView ivDefaultFlag, @NonNull LinearLayout llSetDefault,
      @NonNull TextView tvAddress, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivArraw = ivArraw;
    this.ivDefaultFlag = ivDefaultFlag;
    this.llSetDefault = llSetDefault;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a non-null parent only shapes the root's layout params; the addView
    // below attaches it when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_service_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceAddressListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // itemView is the root view itself, not a looked-up child, so it is never null and is the
      // same object getRoot returns; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      // ivArraw is the first id checked, so a layout lacking it reports iv_arraw even if later
      // views are missing too.
      id = R.id.iv_arraw;
      ImageView ivArraw = rootView.findViewById(id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.iv_default_flag;
      ImageView ivDefaultFlag = rootView.findViewById(id);
      if (ivDefaultFlag == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = rootView.findViewById(id);
      if (llSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving rootView and itemView the same
      // value.
      return new AdapterServiceAddressListItemBinding((LinearLayout) rootView, itemView, ivArraw,
          ivDefaultFlag, llSetDefault, tvAddress, tvDelete);
    }
    // For example, a layout missing only tv_delete passes the first four lookups, breaks with id
    // set to R.id.tv_delete, and the message names tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
