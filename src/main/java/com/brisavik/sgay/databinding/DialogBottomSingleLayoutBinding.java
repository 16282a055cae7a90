/*
 * Binds the views of dialog_bottom_single_layout into one object. The root is a LinearLayout with
 * cancel, commit and title text views and a single WheelPicker. Inflation and binding share one
 * path: inflate builds the view tree and hands it to bind. bind fetches the four children in order
 * and throws on the first one absent.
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

import com.brisavik.sgay.R;
import com.sgay.weight.weight.wheel2.WheelPicker;

public final class DialogBottomSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only picker in this layout; it is resolved from this app's own R class, unlike the three
   * text views.
   */
  @NonNull
  public final WheelPicker wheel;

  private DialogBottomSingleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
      @NonNull WheelPicker wheel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; adding to it happens below, only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSingleLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = com.dalrivia.sgayidcardcheck.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so when a text view is also missing, the text view's id is the one reported.
      id = R.id.wheel;
      WheelPicker wheel = (WheelPicker) rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      // The wheel field is final and guaranteed non-null by the checks above. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogBottomSingleLayoutBinding((LinearLayout) rootView, tvCancel, tvCommit,
          tvTitle, wheel);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message. It can
    // itself throw if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
