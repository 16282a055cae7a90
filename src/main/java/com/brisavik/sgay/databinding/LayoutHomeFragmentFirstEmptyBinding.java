/*
 * Declares the data-binding type for layout_home_fragment_first_empty, a layout that exposes no
 * view fields. Each overload without a component supplies DataBindingUtil.getDefaultComponent()
 * and delegates to its deprecated counterpart. Those counterparts call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID, then cast the
 * result to this type. The concrete subclass is chosen by the data-binding library.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentFirstEmptyBinding extends ViewDataBinding {

  /**
   * Takes no view arguments, because this binding holds no child references; only the root and the
   * local field count reach ViewDataBinding.
   */
  protected LayoutHomeFragmentFirstEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHomeFragmentFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so attachment follows the inflater's normal
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID and returns the binding the library creates for it.
    return ViewDataBinding.<LayoutHomeFragmentFirstEmptyBinding>inflateInternal(inflater, R.layout.layout_home_fragment_first_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentFirstEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<LayoutHomeFragmentFirstEmptyBinding>inflateInternal(inflater, R.layout.layout_home_fragment_first_empty, null, false, component);
  }

  public static LayoutHomeFragmentFirstEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentFirstEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from this layout, because the library picks the
    // binding class from the layout ID.
    return (LayoutHomeFragmentFirstEmptyBinding)bind(component, view, R.layout.layout_home_fragment_first_empty);
  }
}
