/*
 * Binds the activity_video_play layout, whose FrameLayout root holds a cover image and a
 * SamplePlayVideo player. inflate inflates the layout and passes its root to bind, which finds
 * both child views by id and builds the instance, or throws naming the first id not found.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.view.SamplePlayVideo;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final SamplePlayVideo videoPlayer;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover,
      @NonNull SamplePlayVideo videoPlayer) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Lookup order fixes which id the error reports: if both views are absent, img_cover is named
    // because the block is left before video_player is tried.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.video_player;
      SamplePlayVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, since getRoot returns that type; any other root throws
      // ClassCastException here.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, imgCover, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
