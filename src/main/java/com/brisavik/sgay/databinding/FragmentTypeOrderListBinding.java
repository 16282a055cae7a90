/*
 * Binds the fragment_type_order_list layout to typed view references. The inflate overloads load
 * the layout without attaching it, add it to the parent only on request, and pass the root to
 * bind, which looks up each required child by ID and builds the binding. bind casts the root to
 * LinearLayout, so it only works on a root of that type. A missing child makes bind throw a
 * NullPointerException naming that resource ID.
 */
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

public final class FragmentTypeOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTypeOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCenter, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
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

  @NonNull
  public static FragmentTypeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // can still supply layout params. Attaching afterwards means bind always receives the layout's
    // own root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_type_order_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeOrderListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the error message names
    // exactly the view that was not found.
    int id;
    // Every failed lookup leaves this labeled block through one shared error path; only a full set
    // of views reaches the constructor.
    missingId: {
      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentTypeOrderListBinding((LinearLayout) rootView, llCenter, tabLayout,
          viewpager);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
