/*
 * Typed data binding for the layout_new_home_fragment_group resource, holding its right-hand
 * ImageView and its RecyclerView as final fields. Inflate overloads build a fresh view tree
 * through ViewDataBinding.inflateInternal, and bind overloads attach to an already inflated view.
 * The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentGroupBinding extends ViewDataBinding {
  public final android.widget.ImageView iconGroupRight;

  public final androidx.recyclerview.widget.RecyclerView rvGroup;

  /**
   * Assigns fields directly; the subclass passes the views already cast, so a wrong slot would
   * surface as a ClassCastException there rather than here.
   */
  protected LayoutNewHomeFragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconGroupRight,
      androidx.recyclerview.widget.RecyclerView rvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGroupRight = iconGroupRight;
    this.rvGroup = rvGroup;
  }

  public static LayoutNewHomeFragmentGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false but root is non-null, root only supplies layout parameters for
    // the inflated view.
    return ViewDataBinding.<LayoutNewHomeFragmentGroupBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_group, root, attachToRoot, component);
  }

  public static LayoutNewHomeFragmentGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentGroupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutNewHomeFragmentGroupBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_group, null, false, component);
  }

  public static LayoutNewHomeFragmentGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentGroupBinding bind(View view, Object component) {
    return (LayoutNewHomeFragmentGroupBinding)bind(component, view, R.layout.layout_new_home_fragment_group);
  }
}
