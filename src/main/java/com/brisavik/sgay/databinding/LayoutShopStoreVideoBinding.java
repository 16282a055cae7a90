/*
 * Wraps the shop video layout, whose FrameLayout root holds a ShopStorePlayVideo player. inflate
 * creates the view and passes it to bind. bind takes the root itself as rootLl and looks up only
 * the player by id, throwing NullPointerException with the resource name when the player is
 * absent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo;

public final class LayoutShopStoreVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind casts the root into it instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout rootLl;

  @NonNull
  public final ShopStorePlayVideo videoItemPlayer;

  private LayoutShopStoreVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLl,
      @NonNull ShopStorePlayVideo videoItemPlayer) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopStoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_store_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopStoreVideoBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout rootLl = (FrameLayout) rootView;

      id = R.id.video_item_player;
      ShopStorePlayVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new LayoutShopStoreVideoBinding((FrameLayout) rootView, rootLl, videoItemPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
