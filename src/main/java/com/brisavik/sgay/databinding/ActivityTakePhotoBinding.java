/*
 * Binds the activity_take_photo layout to typed fields for a cancel area and three text views,
 * through inflate calls that always end in bind. bind looks up ll_cancel, tv_cancel,
 * tv_local_photo and tv_take_photo in that order and throws a NullPointerException naming the
 * first one not found. The root LinearLayout is exposed both through getRoot and as the public
 * root field.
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
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llCancel is typed RelativeLayout, so the view under ll_cancel must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCancel;

  /**
   * Refers to the same view as rootView; bind does no lookup for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocalPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llCancel,
      @NonNull LinearLayout root, @NonNull TextView tvCancel, @NonNull TextView tvLocalPhoto,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvLocalPhoto = tvLocalPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's own root, which bind casts to
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      RelativeLayout llCancel = rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step has no ID and no null check; it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // This ID comes from the com.dalrivia.sgaypaymodel R class, not this app's. The layout's
      // tv_cancel view must resolve to that value, or the lookup returns null and the error
      // message names this ID.
      id = com.dalrivia.sgaypaymodel.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(com.dalrivia.sgaypaymodel.R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // The remaining lookups use this app's own IDs and run only after tv_cancel is found, so a
      // missing tv_local_photo is reported only when tv_cancel is present.
      id = R.id.tv_local_photo;
      TextView tvLocalPhoto = rootView.findViewById(R.id.tv_local_photo);
      if (tvLocalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(R.id.tv_take_photo);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new ActivityTakePhotoBinding((LinearLayout) rootView, llCancel, root, tvCancel,
          tvLocalPhoto, tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
