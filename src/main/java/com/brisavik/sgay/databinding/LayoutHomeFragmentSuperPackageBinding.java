/*
 * Abstract binding type for R.layout.layout_home_fragment_super_package that exposes a
 * LinearLayout llMore and a RecyclerView rv. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind with this layout
 * id. The subclass supplies both views through the protected constructor.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentSuperPackageBinding extends ViewDataBinding {
  /**
   * Final references set once in the constructor from the views the subclass mapped.
   */
  public final android.widget.LinearLayout llMore;

  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * llMore comes before rv in this parameter list; the Impl in this package supplies them from
   * slots 1 and 2 in that order.
   */
  protected LayoutHomeFragmentSuperPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llMore,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.rv = rv;
  }

  public static LayoutHomeFragmentSuperPackageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters and receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentSuperPackageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentSuperPackageBinding>inflateInternal(inflater, R.layout.layout_home_fragment_super_package, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentSuperPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentSuperPackageBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attaching, the caller gets a detached root to place in a
    // container.
    return ViewDataBinding.<LayoutHomeFragmentSuperPackageBinding>inflateInternal(inflater, R.layout.layout_home_fragment_super_package, null, false, component);
  }

  public static LayoutHomeFragmentSuperPackageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentSuperPackageBinding bind(View view, Object component) {
    // The layout id selects which binding class is built for view, so view should be the root of
    // the super-package layout.
    return (LayoutHomeFragmentSuperPackageBinding)bind(component, view, R.layout.layout_home_fragment_super_package);
  }
}
