/*
 * Holds the two parts of activity_image_view_more: llTitle, the binding of an included
 * normal_title layout, and a ViewPager. The constructor only stores them. Every inflate and bind
 * overload reaches a ViewDataBinding helper with R.layout.activity_image_view_more, and those
 * without a component argument pass the default DataBindingComponent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityImageViewMoreBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View, so the title's own views are reached through its fields.
   */
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  public final androidx.viewpager.widget.ViewPager viewPager;

  protected ActivityImageViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.viewPager = viewPager;
  }

  public static ActivityImageViewMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityImageViewMoreBinding>inflateInternal(inflater, R.layout.activity_image_view_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller adds the returned root.
   */
  public static ActivityImageViewMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewMoreBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityImageViewMoreBinding>inflateInternal(inflater, R.layout.activity_image_view_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it anew.
   */
  public static ActivityImageViewMoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewMoreBinding bind(View view, Object component) {
    return (ActivityImageViewMoreBinding)bind(component, view, R.layout.activity_image_view_more);
  }
}
