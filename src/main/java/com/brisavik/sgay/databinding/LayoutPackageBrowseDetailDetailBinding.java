/*
 * View binding for layout_package_browse_detail_detail, whose LinearLayout root also serves as the
 * llDetail field and contains the RecyclerView rvDetailImgs. inflate builds the tree and calls
 * bind, which needs only one id lookup.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutPackageBrowseDetailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rvDetailImgs;

  /**
   * bind passes the same object as rootView and llDetail.
   */
  private LayoutPackageBrowseDetailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView rvDetailImgs) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.rvDetailImgs = rvDetailImgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageBrowseDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageBrowseDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_package_browse_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView before any id lookup, so a root that is not a LinearLayout throws
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public static LayoutPackageBrowseDetailDetailBinding bind(@NonNull View rootView) {
    // The root view itself is the llDetail layout.
    LinearLayout llDetail = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_detail_imgs;
      RecyclerView rvDetailImgs = rootView.findViewById(id);
      if (rvDetailImgs == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot and once as llDetail.
      return new LayoutPackageBrowseDetailDetailBinding((LinearLayout) rootView, llDetail,
          rvDetailImgs);
    }
    // Only rv_detail_imgs can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
