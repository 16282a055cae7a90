/*
 * Binds the adapter_choose_normal_list layout, a LinearLayout row with a selection marker and a
 * name label. bind finds the marker by this package's checkbox id and the label by an id from
 * another module's R class. It then builds the instance or throws naming the id that was missing.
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
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterChooseNormalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, while AdapterBlackReasonListBinding binds the same checkbox id as a CheckBox;
   * each layout must use the widget type its binding declares, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvName;

  private AdapterChooseNormalListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attachToParent true requires a non-null parent, because
    // the inflated root is added to it afterwards.
    View root = inflater.inflate(R.layout.adapter_choose_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseNormalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // tv_name is resolved through the com.dalrivia.sgaypaymodel R class rather than this
      // package's.
      id = com.dalrivia.sgaypaymodel.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterChooseNormalListBinding((LinearLayout) rootView, checkbox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
