/*
 * Binds the adapter_comment_image_item layout, whose root is a RatioRelativeLayout holding one
 * RoundedImageView. bind looks up only that image view, and the root field is the root itself, so
 * getRoot and root name the same object.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;
import com.sgay.weight.weight.RatioRelativeLayout;

public final class AdapterCommentImageItemBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Not found by id: bind assigns the cast root here, so this field always equals getRoot().
   */
  @NonNull
  public final RatioRelativeLayout root;

  private AdapterCommentImageItemBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull RatioRelativeLayout root) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.root = root;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only view looked up, and its id comes from the com.dalrivia.sgaypaymodel R
      // class.
      id = com.dalrivia.sgaypaymodel.R.id.iv_image;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast cannot fail for a missing id, but a root of another type throws
      // ClassCastException here.
      RatioRelativeLayout root = (RatioRelativeLayout) rootView;

      return new AdapterCommentImageItemBinding((RatioRelativeLayout) rootView, ivImage, root);
    }
    // Reachable only when iv_image is absent, since it is the single lookup, and the message then
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
