/*
 * Typed data binding for the layout_new_home_fragment_daily_clean resource, exposing two
 * LinearLayout children and a RecyclerView as final fields. The concrete subclass fills these
 * fields through the protected constructor. The static inflate overloads create a new view tree
 * via ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentDailyCleanBinding extends ViewDataBinding {
  public final android.widget.LinearLayout llEdit;

  public final android.widget.LinearLayout llHomeMore;

  public final androidx.recyclerview.widget.RecyclerView rvDailyClean;

  /**
   * Fields are assigned in parameter order, so callers must pass views in the alphabetical order
   * llEdit, llHomeMore, rvDailyClean, not in the order the layout maps them.
   */
  protected LayoutNewHomeFragmentDailyCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llEdit,
      android.widget.LinearLayout llHomeMore,
      androidx.recyclerview.widget.RecyclerView rvDailyClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEdit = llEdit;
    this.llHomeMore = llHomeMore;
    this.rvDailyClean = rvDailyClean;
  }

  public static LayoutNewHomeFragmentDailyCleanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentDailyCleanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutNewHomeFragmentDailyCleanBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_daily_clean, root, attachToRoot, component);
  }

  public static LayoutNewHomeFragmentDailyCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentDailyCleanBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<LayoutNewHomeFragmentDailyCleanBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_daily_clean, null, false, component);
  }

  public static LayoutNewHomeFragmentDailyCleanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentDailyCleanBinding bind(View view, Object component) {
    return (LayoutNewHomeFragmentDailyCleanBinding)bind(component, view, R.layout.layout_new_home_fragment_daily_clean);
  }
}
