/*
 * Binds the activity_shop_store_edit_comment layout to four typed child views under a LinearLayout
 * root. inflate produces the root and bind looks up each view in a fixed order. bind constructs
 * the binding only when all four exist and otherwise throws a NullPointerException with the name
 * of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityShopStoreEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rvEditComment;

  @NonNull
  public final TextView tvCommit;

  private ActivityShopStoreEditCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLeft,
      @NonNull RecyclerView rvEditComment, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLeft = llLeft;
    this.rvEditComment = rvEditComment;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopStoreEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStoreEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's root; an attach request then uses
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_store_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopStoreEditCommentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rv_edit_comment;
      RecyclerView rvEditComment = rootView.findViewById(id);
      if (rvEditComment == null) {
        break missingId;
      }

      // tv_commit is resolved from the com.sgay.weight R class, not the app's R; as the last
      // lookup, it is only reported when the three views before it were found.
      id = com.sgay.weight.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type raises a ClassCastException
      // here.
      return new ActivityShopStoreEditCommentBinding((LinearLayout) rootView, ivBack, llLeft,
          rvEditComment, tvCommit);
    }
    // Only reached through a break; id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
