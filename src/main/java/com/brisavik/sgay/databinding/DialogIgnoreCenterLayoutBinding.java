/*
 * Binds dialog_ignore_center_layout, a RelativeLayout root with amount, cancel, commit and
 * message-title text views and an InputEditText. inflate produces the tree and always finishes in
 * bind. bind fetches each child in turn and throws with the resource name of the first id that
 * finds no view.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class DialogIgnoreCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  /**
   * Despite the tv prefix, this holds an InputEditText, and bind casts the found view to that
   * type.
   */
  @NonNull
  public final InputEditText tvIgnore;

  @NonNull
  public final TextView tvMessageTitle;

  private DialogIgnoreCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull InputEditText tvIgnore, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvIgnore = tvIgnore;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIgnoreCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIgnoreCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does so only
    // when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ignore_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIgnoreCenterLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // tv_amount and tv_commit resolve through another package's R class, and tv_cancel through a
      // third. Only tv_ignore and tv_message_title use this app's R.
      id = com.sgay.weight.R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.dalrivia.sgaypaymodel.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // A view found under tv_ignore that is not an InputEditText throws ClassCastException here
      // instead of being reported as missing.
      id = R.id.tv_ignore;
      InputEditText tvIgnore = (InputEditText) rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = (TextView) rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // All five children are checked by now. A root that is not a RelativeLayout fails this cast.
      return new DialogIgnoreCenterLayoutBinding((RelativeLayout) rootView, tvAmount, tvCancel,
          tvCommit, tvIgnore, tvMessageTitle);
    }
    // With control arriving only by break, id is the lookup that failed. If tv_message_title is
    // absent, its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
