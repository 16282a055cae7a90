/*
 * Binding for the normal_tab_title_assort_list_item layout, whose only exposed child is a name
 * TextView. Static factories inflate the layout, optionally into a parent, or bind to a view
 * already inflated from it. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleAssortListItemBinding extends ViewDataBinding {
  public final android.widget.TextView tvName;

  protected NormalTabTitleAssortListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static NormalTabTitleAssortListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, but the binding's root is still
    // the inflated layout root, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleAssortListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NormalTabTitleAssortListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_assort_list_item, root, attachToRoot, component);
  }

  public static NormalTabTitleAssortListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleAssortListItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalTabTitleAssortListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_assort_list_item, null, false, component);
  }

  public static NormalTabTitleAssortListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleAssortListItemBinding bind(View view, Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout id.
    return (NormalTabTitleAssortListItemBinding)bind(component, view, R.layout.normal_tab_title_assort_list_item);
  }
}
