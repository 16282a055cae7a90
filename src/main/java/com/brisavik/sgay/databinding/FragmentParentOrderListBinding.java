package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisavik.sgay.R;

/**
 * The type Fragment parent order list binding.
 */
public final class FragmentParentOrderListBinding implements ViewBinding {

  /**
   * Root of the inflated layout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Tab layout.
   */
  @NonNull
  public final TabLayout tabLayout;
  /**
   * The Viewpager.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentParentOrderListBinding(@NonNull LinearLayout rootView,
                                         @NonNull TabLayout tabLayout,
                                         @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment parent order list binding.
   *
   * @param inflater the inflater
   * @return the fragment parent order list binding
   */
  @NonNull
  public static FragmentParentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment parent order list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment parent order list binding
   */
  @NonNull
  public static FragmentParentOrderListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, so the root itself is returned for bind. Parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_parent_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment parent order list binding.
   *
   * @param rootView the root view
   * @return the fragment parent order list binding
   */
  @NonNull
  public static FragmentParentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id holding the failing id, so the error names the first
    // missing view in lookup order.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentParentOrderListBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of giving a partial binding, so every public field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
