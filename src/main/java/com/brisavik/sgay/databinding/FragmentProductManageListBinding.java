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
 * The type Fragment product manage list binding.
 */
public final class FragmentProductManageListBinding implements ViewBinding {

  /**
   * Root of the inflated layout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Ll center.
   */
  @NonNull
  public final LinearLayout llCenter;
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

  private FragmentProductManageListBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout llCenter,
                                           @NonNull TabLayout tabLayout,
                                           @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment product manage list binding.
   *
   * @param inflater the inflater
   * @return the fragment product manage list binding
   */
  @NonNull
  public static FragmentProductManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment product manage list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment product manage list binding
   */
  @NonNull
  public static FragmentProductManageListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root is returned for bind. Parent, when present, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_product_manage_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment product manage list binding.
   *
   * @param rootView the root view
   * @return the fragment product manage list binding
   */
  @NonNull
  public static FragmentProductManageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: ll_center, tabLayout, viewpager. The first one that fails breaks out
    // with its id kept in id.
    missingId: {
      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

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

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentProductManageListBinding((LinearLayout) rootView, llCenter, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tabLayout is missing, the message carries tabLayout's resource name.
    // Nothing partial is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
