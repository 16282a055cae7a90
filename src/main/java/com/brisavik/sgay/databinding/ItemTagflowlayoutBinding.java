/*
 * Binds the item_tagflowlayout layout: a LinearLayout root exposed both through getRoot and as the
 * public field root, plus one TextView, tv_append. inflate builds the root unattached, adds it to
 * the parent only on request, and then calls bind. bind checks the root's type before it looks up
 * the single child.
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

public final class ItemTagflowlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, so there is no separate child view behind this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAppend;

  private ItemTagflowlayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvAppend) {
    this.rootView = rootView;
    this.root = root;
    this.tvAppend = tvAppend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagflowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagflowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tagflowlayout, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagflowlayoutBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // the tv_append lookup takes place.
    LinearLayout root = (LinearLayout) rootView;

    // With only one required view, the missing-ID check is done inline rather than through a
    // labeled block.
    TextView tvAppend = rootView.findViewById(R.id.tv_append);
    if (tvAppend == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_append);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTagflowlayoutBinding((LinearLayout) rootView, root, tvAppend);
  }
}
