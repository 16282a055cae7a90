/*
 * Binds the activity_store_product_detail layout to five typed view fields along the same
 * inflate-then-bind path. Every inflate call ends in bind, which checks fragment_container,
 * ll_share, ll_store, tv_appoint and tv_contact in that order. The first ID not found in the tree
 * aborts construction with a NullPointerException naming it, and the root must be a LinearLayout.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityStoreProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout; a view of another class under fragment_container makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvContact;

  private ActivityStoreProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llStore, @NonNull TextView tvAppoint, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llShare = llShare;
    this.llStore = llStore;
    this.tvAppoint = tvAppoint;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to LinearLayout; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_store_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_appoint were missing, fragment_container, ll_share and ll_store would already be
    // found, id would hold R.id.tv_appoint, and the exception message would carry that ID's
    // resource name.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(R.id.ll_store);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_appoint;
      TextView tvAppoint = rootView.findViewById(R.id.tv_appoint);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      return new ActivityStoreProductDetailBinding((LinearLayout) rootView, fragmentContainer,
          llShare, llStore, tvAppoint, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
