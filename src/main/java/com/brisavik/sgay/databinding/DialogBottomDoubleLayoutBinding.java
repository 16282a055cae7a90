/*
 * Wraps the views of the dialog_bottom_double_layout resource in one object whose fields are set
 * once. The root is a LinearLayout holding cancel, commit and title text views and two WheelPicker
 * wheels. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find.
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

public final class DialogBottomDoubleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller of the private constructor and checks each view for null first, so
   * none of these fields is ever null.
   */
  @NonNull
  public final WheelPicker wheel1;

  @NonNull
  public final WheelPicker wheel2;

  private DialogBottomDoubleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle, @NonNull WheelPicker wheel1,
      @NonNull WheelPicker wheel2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.wheel1 = wheel1;
    this.wheel2 = wheel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build the root's layout
    // params and attaching is done separately below. If attachToParent is true, parent must not be
    // null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_double_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDoubleLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cancel, commit and title ids come from other packages' R classes, so the layout must
      // declare ids with those same names.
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

      id = R.id.wheel1;
      WheelPicker wheel1 = (WheelPicker) rootView.findViewById(id);
      if (wheel1 == null) {
        break missingId;
      }

      id = R.id.wheel2;
      WheelPicker wheel2 = (WheelPicker) rootView.findViewById(id);
      if (wheel2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even after all five
      // children were found.
      return new DialogBottomDoubleLayoutBinding((LinearLayout) rootView, tvCancel, tvCommit,
          tvTitle, wheel1, wheel2);
    }
    // Only reached by a break, while id still holds the failed lookup. If tv_title were absent,
    // getResourceName would return a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
