/*
 * Holds the two parts of activity_image_view_update: an ImageView and llTitle, the binding of an
 * included normal_title layout. The constructor only stores them. Each inflate and bind overload
 * reaches a ViewDataBinding helper with R.layout.activity_image_view_update, and the overloads
 * without a component argument pass the default DataBindingComponent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityImageViewUpdateBinding extends ViewDataBinding {
  public final android.widget.ImageView iv;

  /**
   * This is a nested binding, so the title's own views are reached through its fields.
   */
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  protected ActivityImageViewUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llTitle = llTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  public static ActivityImageViewUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityImageViewUpdateBinding>inflateInternal(inflater, R.layout.activity_image_view_update, root, attachToRoot, component);
  }

  public static ActivityImageViewUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewUpdateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityImageViewUpdateBinding>inflateInternal(inflater, R.layout.activity_image_view_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it anew.
   */
  public static ActivityImageViewUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewUpdateBinding bind(View view, Object component) {
    return (ActivityImageViewUpdateBinding)bind(component, view, R.layout.activity_image_view_update);
  }
}
