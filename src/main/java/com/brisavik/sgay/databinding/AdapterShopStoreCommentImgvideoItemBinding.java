/*
 * Exposes the adapter_shop_store_comment_imgvideo_item layout, whose root is a RatioRelativeLayout
 * holding two required children. bind looks those two up, takes the root itself for a second root
 * reference, and passes all of them to the private constructor. The inflate overloads build the
 * layout and call bind.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;
import com.sgay.weight.weight.RatioRelativeLayout;

public final class AdapterShopStoreCommentImgvideoItemBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This is the same object as rootView and getRoot(), since bind fills both from the one root
   * view.
   */
  @NonNull
  public final RatioRelativeLayout root;

  private AdapterShopStoreCommentImgvideoItemBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull RatioRelativeLayout root) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.root = root;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreCommentImgvideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreCommentImgvideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_shop_store_comment_imgvideo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreCommentImgvideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      RatioRelativeLayout root = (RatioRelativeLayout) rootView;

      return new AdapterShopStoreCommentImgvideoItemBinding((RatioRelativeLayout) rootView, ivImage,
          ivPlay, root);
    }
    // If iv_play is missing, id still holds R.id.iv_play from the assignment just before the
    // failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
