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

/**
 * The type Fragment store product binding.
 */
public final class FragmentStoreProductBinding implements ViewBinding {

  /**
   * Root of the inflated layout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Rv.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentStoreProductBinding(@NonNull LinearLayout rootView,
                                      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment store product binding.
   *
   * @param inflater the inflater
   * @return the fragment store product binding
   */
  @NonNull
  public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment store product binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment store product binding
   */
  @NonNull
  public static FragmentStoreProductBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root goes to bind. Parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_product, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment store product binding.
   *
   * @param rootView the root view
   * @return the fragment store product binding
   */
  @NonNull
  public static FragmentStoreProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. Its id comes from the com.sgay.weight R class, not this app's.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentStoreProductBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
