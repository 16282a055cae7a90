/*
 * Binds an item layout with a RelativeLayout root that holds a product image and a product name.
 * inflate creates the view and hands it to bind, which finds the two children by ID and wraps
 * them, together with the root, in a binding whose fields never change; bind can also be called
 * directly on an existing view.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterHomeQucikEnterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImg;

  /**
   * Refers to the same RelativeLayout that getRoot returns, since bind fills it by casting the
   * root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvProductName;

  private AdapterHomeQucikEnterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull RelativeLayout root,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.root = root;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeQucikEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeQucikEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_qucik_enter_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeQucikEnterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the ID that
    // failed; for example, a missing tv_product_name leaves id at R.id.tv_product_name for the
    // message below.
    missingId: {
      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      return new AdapterHomeQucikEnterItemBinding((RelativeLayout) rootView, ivProductImg, root,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
