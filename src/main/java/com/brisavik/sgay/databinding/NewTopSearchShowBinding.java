/*
 * Wraps the top search bar layout, whose LinearLayout root holds a clear icon, a city block with
 * its TextView, the search container with an InputEditText, and a cancel TextView. The two inflate
 * overloads inflate this layout and pass the root to bind, which callers can also use on an
 * existing view. bind looks up six ids in turn and returns a binding only when all of them are
 * found. Otherwise it throws NullPointerException with the first missing id's resource name.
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
import com.sgay.weight.weight.InputEditText;

public final class NewTopSearchShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final InputEditText searchTxt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  private NewTopSearchShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llSearch,
      @NonNull InputEditText searchTxt, @NonNull TextView tvCancel, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.llCity = llCity;
    this.llSearch = llSearch;
    this.searchTxt = searchTxt;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopSearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below only when requested, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.new_top_search_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopSearchShowBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, reported if it is missing.
    int id;
    // Breaking out of this block skips the return, and id still names the lookup that failed. For
    // example, id is R.id.tv_cancel if the first four lookups succeeded and that one did not.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_txt;
      InputEditText searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new NewTopSearchShowBinding((LinearLayout) rootView, ivClear, llCity, llSearch,
          searchTxt, tvCancel, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
