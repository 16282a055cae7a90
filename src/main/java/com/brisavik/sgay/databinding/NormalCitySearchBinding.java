/*
 * Binding type for the normal_city_search layout, which exposes no child views as fields, only the
 * root through the base class. Static factories inflate that layout or bind to a view inflated
 * from it. Each non-deprecated factory supplies DataBindingUtil's default component and then calls
 * the deprecated overload that carries the layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalCitySearchBinding extends ViewDataBinding {
  protected NormalCitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static NormalCitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalCitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is false, root may still be passed so the inflated view gets layout
    // parameters suited to that parent.
    return ViewDataBinding.<NormalCitySearchBinding>inflateInternal(inflater, R.layout.normal_city_search, root, attachToRoot, component);
  }

  public static NormalCitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalCitySearchBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container
    // and is not attached anywhere.
    return ViewDataBinding.<NormalCitySearchBinding>inflateInternal(inflater, R.layout.normal_city_search, null, false, component);
  }

  public static NormalCitySearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalCitySearchBinding bind(View view, Object component) {
    return (NormalCitySearchBinding)bind(component, view, R.layout.normal_city_search);
  }
}
