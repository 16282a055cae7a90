/*
 * Binds the adapter_comment_list_item layout, a LinearLayout row for one comment with an avatar
 * image, a RatingBar, the comment text, its creation time and the user's name. inflate passes the
 * inflated root to bind, which looks up five child views in that order and builds the instance
 * only when all are present. The first null lookup stops the sequence, and the exception message
 * reports that id's resource name.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  /**
   * This RatingBar is the hedgehog library's class, not android.widget.RatingBar, so the layout
   * must declare that custom view for the assignment in bind to succeed.
   */
  @NonNull
  public final RatingBar ratScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvUserName;

  private AdapterCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull RatingBar ratScore,
      @NonNull TextView tvComment, @NonNull TextView tvCreateTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ratScore = ratScore;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentListItemBinding bind(@NonNull View rootView) {
    // For example, if only tv_user_name is missing, four lookups succeed and the fifth leaves the
    // block with id set to R.id.tv_user_name.
    int id;
    missingId: {
      id = R.id.iv_header;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rat_score;
      RatingBar ratScore = rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new AdapterCommentListItemBinding((LinearLayout) rootView, ivHeader, ratScore,
          tvComment, tvCreateTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
