/*
 * Wraps a layout, R.layout.layout_shop_store_detail_search, whose binding holds only its root
 * LinearLayout and exposes no child views. inflate builds the tree and bind wraps it.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutShopStoreDetailSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShopStoreDetailSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStoreDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopStoreDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_shop_store_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks are this explicit null test and the cast below,
   * which throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static LayoutShopStoreDetailSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShopStoreDetailSearchBinding((LinearLayout) rootView);
  }
}
