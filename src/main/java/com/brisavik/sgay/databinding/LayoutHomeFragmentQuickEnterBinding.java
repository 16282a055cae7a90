/*
 * Abstract binding type for R.layout.layout_home_fragment_quick_enter that exposes the layout's
 * RecyclerView as the field rv. The inflate overloads go through ViewDataBinding.inflateInternal
 * and the bind overloads through ViewDataBinding.bind with this layout id. The forms without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentQuickEnterBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by the id rv; it is final, so it
   * cannot be swapped later.
   */
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * A subclass passes the RecyclerView it mapped; the Impl in this package takes it from
   * bindings[1].
   */
  protected LayoutHomeFragmentQuickEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static LayoutHomeFragmentQuickEnterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter, root, attachToRoot, component);
  }

  public static LayoutHomeFragmentQuickEnterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter, null, false, component);
  }

  public static LayoutHomeFragmentQuickEnterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding bind(View view, Object component) {
    // The layout id decides which binding class the lookup builds, so view should be the root of
    // the quick-enter layout.
    return (LayoutHomeFragmentQuickEnterBinding)bind(component, view, R.layout.layout_home_fragment_quick_enter);
  }
}
