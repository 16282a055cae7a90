/*
 * Holds the views of the adapter_shop_store_comment_item layout, whose root is a RelativeLayout.
 * The inflate overloads build that layout and pass its root to bind, which finds eleven children
 * by id, one after another, and hands them with the root to the private constructor. Among them
 * are a RecyclerView and an ExpandTextView from the app's own view package; the binding only
 * stores these and configures neither. bind throws a NullPointerException on the first child it
 * cannot find, so every field of a returned binding is set.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;
import com.brisavik.sgay.view.ExpandTextView;

public final class AdapterShopStoreCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RatingBar ratScore;

  /**
   * This view is only found by id. No adapter or layout manager is set here, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvCommentImgVideo;

  @NonNull
  public final ExpandTextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContentOpen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecificationName;

  private AdapterShopStoreCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llUser, @NonNull RatingBar ratScore,
      @NonNull RecyclerView rvCommentImgVideo, @NonNull ExpandTextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContentOpen, @NonNull TextView tvName,
      @NonNull TextView tvSpecificationName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.llScore = llScore;
    this.llUser = llUser;
    this.ratScore = ratScore;
    this.rvCommentImgVideo = rvCommentImgVideo;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvContentOpen = tvContentOpen;
    this.tvName = tvName;
    this.tvSpecificationName = tvSpecificationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns this layout's root for bind. Adding the view
    // to parent happens afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shop_store_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a break leaves id naming the missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = (LinearLayout) rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rat_score;
      // This is the hedgehog RatingBar imported above, not the platform widget. A view of another
      // type under rat_score fails this cast with ClassCastException.
      RatingBar ratScore = (RatingBar) rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      id = R.id.rv_commentImgVideo;
      RecyclerView rvCommentImgVideo = (RecyclerView) rootView.findViewById(id);
      if (rvCommentImgVideo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      // Casts to the app's ExpandTextView, so a plain TextView under tv_comment would throw
      // ClassCastException here.
      ExpandTextView tvComment = (ExpandTextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_open;
      TextView tvContentOpen = (TextView) rootView.findViewById(id);
      if (tvContentOpen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_specificationName;
      TextView tvSpecificationName = (TextView) rootView.findViewById(id);
      if (tvSpecificationName == null) {
        break missingId;
      }

      return new AdapterShopStoreCommentItemBinding((RelativeLayout) rootView, ivHeader, llContent,
          llScore, llUser, ratScore, rvCommentImgVideo, tvComment, tvCommentTime, tvContentOpen,
          tvName, tvSpecificationName);
    }
    // For example, if only tv_specificationName is missing, the first ten lookups succeed and are
    // discarded, and the message carries the resource name of R.id.tv_specificationName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
