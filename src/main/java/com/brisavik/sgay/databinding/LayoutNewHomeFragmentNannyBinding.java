/*
 * Binding class for the layout_new_home_fragment_nanny layout that exposes its llMore LinearLayout
 * and rvNanny RecyclerView as final fields. Callers either inflate the layout through one of the
 * static inflate overloads or wrap an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. A concrete subclass fills the two fields through the
 * protected constructor.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentNannyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvNanny;

  /**
   * Receives child views the subclass has already resolved, and forwards _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected LayoutNewHomeFragmentNannyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore, RecyclerView rvNanny) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.rvNanny = rvNanny;
  }

  @NonNull
  public static LayoutNewHomeFragmentNannyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHomeFragmentNannyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_new_home_fragment_nanny into root, attaching it
    // only when attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<LayoutNewHomeFragmentNannyBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_nanny, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewHomeFragmentNannyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHomeFragmentNannyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and the root's layout
    // attributes are not resolved against any parent.
    return ViewDataBinding.<LayoutNewHomeFragmentNannyBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_nanny, null, false, component);
  }

  public static LayoutNewHomeFragmentNannyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentNannyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast
    // assumes the view was inflated from that layout.
    return (LayoutNewHomeFragmentNannyBinding)bind(component, view, R.layout.layout_new_home_fragment_nanny);
  }
}
