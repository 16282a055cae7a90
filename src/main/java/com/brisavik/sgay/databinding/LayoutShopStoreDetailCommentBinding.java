/*
 * Gives typed access to the comment section layout, built from
 * R.layout.layout_shop_store_detail_comment. The inflate overloads create the tree and pass it to
 * bind. bind takes the root LinearLayout as llComment, then checks four children in order and
 * throws with the first missing id. Otherwise it passes all the references to the private
 * constructor.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutShopStoreDetailCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with llComment as one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root view itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llSeeAllComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvSeeAllComment;

  private LayoutShopStoreDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llSeeAllComment,
      @NonNull RecyclerView rvComment, @NonNull TextView tvCommentNum,
      @NonNull TextView tvSeeAllComment) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llSeeAllComment = llSeeAllComment;
    this.rvComment = rvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvSeeAllComment = tvSeeAllComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false keeps the inflater from attaching the root. The explicit addView needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static LayoutShopStoreDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_store_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants. Lookup order is ll_see_all_comment, rv_comment,
   * tv_comment_num, tv_see_all_comment, so missing both rv_comment and tv_comment_num reports
   * rv_comment.
   */
  @NonNull
  public static LayoutShopStoreDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a LinearLayout throws
      // ClassCastException before any child is looked up. id is only assigned afterwards, but
      // every break follows an assignment.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.ll_see_all_comment;
      LinearLayout llSeeAllComment = rootView.findViewById(id);
      if (llSeeAllComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_see_all_comment;
      TextView tvSeeAllComment = rootView.findViewById(id);
      if (tvSeeAllComment == null) {
        break missingId;
      }

      return new LayoutShopStoreDetailCommentBinding((LinearLayout) rootView, llComment,
          llSeeAllComment, rvComment, tvCommentNum, tvSeeAllComment);
    }
    // id holds the lookup that returned null. Its package:id/name form ends the message, for
    // example with id/tv_comment_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
