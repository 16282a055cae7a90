/*
 * View binding for layout_new_home_fragment_product_list_view, whose LinearLayout root holds a
 * single RecyclerView rv. inflate builds the view tree and passes it to bind, which resolves rv
 * and throws if it is absent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutNewHomeFragmentProductListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private LayoutNewHomeFragmentProductListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewHomeFragmentProductListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHomeFragmentProductListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, and the view is
    // added by hand below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_new_home_fragment_product_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewHomeFragmentProductListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from com.sgay.weight.R rather than the app's R, so the layout must use that
      // module's rv id.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new LayoutNewHomeFragmentProductListViewBinding((LinearLayout) rootView, rv);
    }
    // getResourceName turns the failing id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
