/*
 * Declares the data-binding type for layout_home_fragment_flash_sales. It exposes a LinearLayout,
 * a RecyclerView and four TextViews as final fields that a subclass's constructor sets. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * Those counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * ID and cast the result to this type. Because the fields are assigned once in the constructor,
 * code that holds a binding can read them directly without lookups.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentFlashSalesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSeckill;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFlashSalesTip;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * The view references arrive already resolved from the subclass's view mapping, and
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected LayoutHomeFragmentFlashSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSeckill, RecyclerView rv, TextView tvFlashSalesTip,
      TextView tvHour, TextView tvMinute, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSeckill = llSeckill;
    this.rv = rv;
    this.tvFlashSalesTip = tvFlashSalesTip;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static LayoutHomeFragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID and returns the binding the library creates for it.
    return ViewDataBinding.<LayoutHomeFragmentFlashSalesBinding>inflateInternal(inflater, R.layout.layout_home_fragment_flash_sales, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the view without a parent and without parent-derived
    // layout params.
    return ViewDataBinding.<LayoutHomeFragmentFlashSalesBinding>inflateInternal(inflater, R.layout.layout_home_fragment_flash_sales, null, false, component);
  }

  public static LayoutHomeFragmentFlashSalesBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentFlashSalesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_home_fragment_flash_sales, because the
    // binding class is picked from the layout ID.
    return (LayoutHomeFragmentFlashSalesBinding)bind(component, view, R.layout.layout_home_fragment_flash_sales);
  }
}
