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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type Fragment store collect binding.
 */
public final class FragmentStoreCollectBinding implements ViewBinding {

  /**
   * Root of the inflated layout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  /**
   * The Rv.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentStoreCollectBinding(@NonNull LinearLayout rootView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment store collect binding.
   *
   * @param inflater the inflater
   * @return the fragment store collect binding
   */
  @NonNull
  public static FragmentStoreCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment store collect binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment store collect binding
   */
  @NonNull
  public static FragmentStoreCollectBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root is returned for bind. Parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_collect, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment store collect binding.
   *
   * @param rootView the root view
   * @return the fragment store collect binding
   */
  @NonNull
  public static FragmentStoreCollectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id, so the exception names the first view not found.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id comes from the com.sgay.weight R class, not this app's.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentStoreCollectBinding((LinearLayout) rootView, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
