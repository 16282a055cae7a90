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
 * The type Fragment shop store order binding.
 */
public final class FragmentShopStoreOrderBinding implements ViewBinding {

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
   * The Rv order.
   */
  @NonNull
  public final RecyclerView rvOrder;

  private FragmentShopStoreOrderBinding(@NonNull LinearLayout rootView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment shop store order binding.
   *
   * @param inflater the inflater
   * @return the fragment shop store order binding
   */
  @NonNull
  public static FragmentShopStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment shop store order binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment shop store order binding
   */
  @NonNull
  public static FragmentShopStoreOrderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is passed to bind. Parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_shop_store_order, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment shop store order binding.
   *
   * @param rootView the root view
   * @return the fragment shop store order binding
   */
  @NonNull
  public static FragmentShopStoreOrderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id, so the exception names the first view not found.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentShopStoreOrderBinding((LinearLayout) rootView, refreshLayout, rvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
