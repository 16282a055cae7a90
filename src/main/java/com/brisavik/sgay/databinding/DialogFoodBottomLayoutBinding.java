/*
 * Collects the views of dialog_food_bottom_layout under a LinearLayout root: a checkbox, a
 * free-text field, a LinearLayout, a RecyclerView, and cancel and confirm text views. Views are
 * created by inflate and handed to bind. bind resolves all six children in a fixed order and
 * returns them as final fields. If any child is missing, bind throws and names the first absent
 * id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class DialogFoodBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final LinearLayout llHot;

  /**
   * The list's id comes from another package's R class, so the layout must use that exact id for
   * it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogFoodBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull EditText etOther, @NonNull LinearLayout llHot,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etOther = etOther;
    this.llHot = llHot;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below attaches it once when
    // requested. It throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_food_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodBottomLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run checkbox, et_other, ll_hot, rv, tv_cancel, tv_confirm. The first null among
      // them ends the search and is the one reported.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = (EditText) rootView.findViewById(id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = (LinearLayout) rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Both button-like text views share one external R class. A layout that declares them under
      // this app's own ids would not match.
      id = com.dalrivia.sgaypaymodel.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dalrivia.sgaypaymodel.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All six children are non-null here. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogFoodBottomLayoutBinding((LinearLayout) rootView, checkbox, etOther, llHot, rv,
          tvCancel, tvConfirm);
    }
    // Example: if only tv_confirm is absent, the first five lookups succeed, id ends as the
    // tv_confirm id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
