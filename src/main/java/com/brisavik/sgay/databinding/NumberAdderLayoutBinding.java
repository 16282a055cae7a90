/*
 * View-binding holder for number_adder_layout: a count EditText and two ImageViews, held together
 * with the root LinearLayout. inflate creates the view tree and hands its root to bind, which
 * finds each child by id and throws NullPointerException naming the first id it cannot find; the
 * single-argument inflate passes a null parent and false.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class NumberAdderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final ImageView tvReduce;

  /**
   * Private: instances are built only by bind, once every view has been found.
   */
  private NumberAdderLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView tvAdd, @NonNull ImageView tvReduce) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.tvAdd = tvAdd;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAdderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAdderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while attaching separately keeps the
    // inflated root, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.number_adder_layout, parent, false);
    // An attachToParent of true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAdderLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      ImageView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new NumberAdderLayoutBinding((LinearLayout) rootView, etCount, tvAdd, tvReduce);
    }
    // This is reached only through a break, so id holds the first lookup that failed; if tv_add is
    // absent, the message names tv_add and tv_reduce is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
