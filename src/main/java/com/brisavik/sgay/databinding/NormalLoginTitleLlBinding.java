/*
 * Wraps the normal_login_title_ll layout and exposes four views: a left LinearLayout, a right
 * RelativeLayout, a right TextView and a title TextView. Static factories inflate the layout or
 * bind to an already-inflated view. The overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated ones, which name the layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalLoginTitleLlBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, and they refer to views inside the binding's
   * root.
   */
  public final android.widget.LinearLayout llLeft;

  public final android.widget.RelativeLayout rlRight;

  public final android.widget.TextView tvRight;

  public final android.widget.TextView tvTitle;

  protected NormalLoginTitleLlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llLeft,
      android.widget.RelativeLayout rlRight,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static NormalLoginTitleLlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginTitleLlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component is typed as Object and is passed unchanged to inflateInternal.
    return ViewDataBinding.<NormalLoginTitleLlBinding>inflateInternal(inflater, R.layout.normal_login_title_ll, root, attachToRoot, component);
  }

  public static NormalLoginTitleLlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginTitleLlBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalLoginTitleLlBinding>inflateInternal(inflater, R.layout.normal_login_title_ll, null, false, component);
  }

  public static NormalLoginTitleLlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginTitleLlBinding bind(View view, Object component) {
    // Binds an existing view tree; the cast narrows the base type that ViewDataBinding.bind
    // returns.
    return (NormalLoginTitleLlBinding)bind(component, view, R.layout.normal_login_title_ll);
  }
}
