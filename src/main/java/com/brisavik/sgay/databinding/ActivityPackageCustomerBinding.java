/*
 * Binds the activity_package_customer layout and exposes two views, a SmartRefreshLayout and a
 * RecyclerView, as final fields. The inflate overloads build the tree and pass it to bind. bind
 * builds the binding only after both ids resolve. Otherwise it throws, naming the first one that
 * is missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPackageCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPackage;

  private ActivityPackageCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPackage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPackage = rvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation. It is attached separately only when
    // asked, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_package_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageCustomerBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported below.
    int id;
    // Only two lookups guard the constructor. If refreshLayout resolves but rv_package does not,
    // id equals R.id.rv_package when control leaves this block.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = (RecyclerView) rootView.findViewById(id);
      if (rvPackage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree.
      return new ActivityPackageCustomerBinding((LinearLayout) rootView, refreshLayout, rvPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
