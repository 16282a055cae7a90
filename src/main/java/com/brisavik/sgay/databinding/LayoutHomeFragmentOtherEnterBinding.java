/*
 * Abstract binding type for R.layout.layout_home_fragment_other_enter with no view fields, so its
 * content is reached only through the root. The inflate overloads route through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both using
 * this layout id. The forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentOtherEnterBinding extends ViewDataBinding {
  /**
   * The field count is forwarded as is; the subclass in this package passes 0 because it observes
   * nothing.
   */
  protected LayoutHomeFragmentOtherEnterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutHomeFragmentOtherEnterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The parent is used for layout parameters and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentOtherEnterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentOtherEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_other_enter, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentOtherEnterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentOtherEnterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<LayoutHomeFragmentOtherEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_other_enter, null, false, component);
  }

  public static LayoutHomeFragmentOtherEnterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentOtherEnterBinding bind(View view, Object component) {
    // The layout id selects the binding class built for view, so view should be the root of this
    // other-enter layout.
    return (LayoutHomeFragmentOtherEnterBinding)bind(component, view, R.layout.layout_home_fragment_other_enter);
  }
}
