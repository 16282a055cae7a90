/*
 * Gives typed access to the layout_new_home_fragment_aunt_selection layout resource through
 * androidx data binding, and exposes no child view fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts the result of
 * ViewDataBinding.bind on an existing view. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentAuntSelectionBinding extends ViewDataBinding {
  protected LayoutNewHomeFragmentAuntSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passing the parent lets the inflater size the root against it, and when attachToRoot is true
    // the inflated view is also added to root.
    return ViewDataBinding.<LayoutNewHomeFragmentAuntSelectionBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_aunt_selection, root, attachToRoot, component);
  }

  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the view is returned unattached and its root layout parameters are
    // not computed from any container.
    return ViewDataBinding.<LayoutNewHomeFragmentAuntSelectionBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_aunt_selection, null, false, component);
  }

  public static LayoutNewHomeFragmentAuntSelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding bind(View view, Object component) {
    return (LayoutNewHomeFragmentAuntSelectionBinding)bind(component, view, R.layout.layout_new_home_fragment_aunt_selection);
  }
}
