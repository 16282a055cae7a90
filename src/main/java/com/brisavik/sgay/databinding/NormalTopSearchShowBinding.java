/*
 * Abstract binding for the normal_top_search_show layout that holds its location, search and scan
 * views as public final fields. A concrete subclass supplies those views from the inflated tree.
 * Instances come from inflate, which creates the tree via ViewDataBinding.inflateInternal with the
 * normal_top_search_show layout id, or from bind, which wraps an existing view. Every overload
 * without a component delegates to its deprecated sibling, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTopSearchShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconShopStoreScan;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Only subclasses call this, passing views that are already located; _localFieldCount sizes the
   * base class's observable-field tracking.
   */
  protected NormalTopSearchShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconShopStoreScan, LinearLayout llLocation, LinearLayout llSearch,
      RelativeLayout rlScan, TextView tvChange, TextView tvSearchHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconShopStoreScan = iconShopStoreScan;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.rlScan = rlScan;
    this.tvChange = tvChange;
    this.tvSearchHint = tvSearchHint;
  }

  @NonNull
  public static NormalTopSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root serves as the parent for layout params and, when attachToRoot is true, receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTopSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is measured against the root's layout params but left
    // unattached.
    return ViewDataBinding.<NormalTopSearchShowBinding>inflateInternal(inflater, R.layout.normal_top_search_show, root, attachToRoot, component);
  }

  @NonNull
  public static NormalTopSearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTopSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<NormalTopSearchShowBinding>inflateInternal(inflater, R.layout.normal_top_search_show, null, false, component);
  }

  public static NormalTopSearchShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTopSearchShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from normal_top_search_show, the layout id passed to
    // the base bind.
    return (NormalTopSearchShowBinding)bind(component, view, R.layout.normal_top_search_show);
  }
}
