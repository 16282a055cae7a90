/*
 * Gives typed access to the normal_image_scroll_title layout through static inflate and bind
 * factories. The layout contributes no view fields, so the binding only wraps its root. Overloads
 * without a component fill in DataBindingUtil's default and forward to the deprecated ones, which
 * pass the layout id to ViewDataBinding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalImageScrollTitleBinding extends ViewDataBinding {
  protected NormalImageScrollTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static NormalImageScrollTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalImageScrollTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NormalImageScrollTitleBinding>inflateInternal(inflater, R.layout.normal_image_scroll_title, root, attachToRoot, component);
  }

  public static NormalImageScrollTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalImageScrollTitleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalImageScrollTitleBinding>inflateInternal(inflater, R.layout.normal_image_scroll_title, null, false, component);
  }

  public static NormalImageScrollTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalImageScrollTitleBinding bind(View view, Object component) {
    // Used when the view already exists, for instance when a parent layout inflated it. The
    // library builds the binding for the given layout id, and the result is cast down to this
    // type.
    return (NormalImageScrollTitleBinding)bind(component, view, R.layout.normal_image_scroll_title);
  }
}
