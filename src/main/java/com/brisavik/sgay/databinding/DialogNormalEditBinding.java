/*
 * Exposes the views of dialog_normal_edit: cancel and commit buttons, an InputEditText, a close
 * area, a length label and a title, all under a RelativeLayout root. inflate creates the tree and
 * defers to bind. bind resolves the children in order and stops at the first missing one with an
 * exception naming it. The root is stored twice, as the private root and as mainView.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;

public final class DialogNormalEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final InputEditText edit;

  /**
   * Same object as the one getRoot returns; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNormalEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCommit, @NonNull InputEditText edit, @NonNull RelativeLayout mainView,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvLength,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.edit = edit;
    this.mainView = mainView;
    this.rlClose = rlClose;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the root is added at most once. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_normal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalEditBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run btn_cancel, btn_commit, edit, rl_close, tv_length, tv_title. The first null
      // ends the search.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit;
      InputEditText edit = (InputEditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The root layout itself serves as the main view.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.rl_close;
      // If the root is not a RelativeLayout, the mainView cast above has already thrown
      // ClassCastException before this lookup runs.
      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = (TextView) rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = com.dalrivia.sgayidcardcheck.R.id.tv_title;
      // The title id is taken from another package's R class and must belong to an
      // AppCompatTextView or subclass, or the cast throws.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView both as the root and as mainView, so the two fields always refer to the
      // same RelativeLayout.
      return new DialogNormalEditBinding((RelativeLayout) rootView, btnCancel, btnCommit, edit,
          mainView, rlClose, tvLength, tvTitle);
    }
    // id never refers to mainView, since that step does no lookup. It always names one of the six
    // looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
