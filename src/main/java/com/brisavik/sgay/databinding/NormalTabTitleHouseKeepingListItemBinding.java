/*
 * Gives typed access to the tv_name text view of the normal_tab_title_house_keeping_list_item
 * layout. Its static factories either inflate that layout or wrap a root that was already
 * inflated. The short overloads fill in DataBindingUtil's default component and forward to the
 * overloads that take a component, and every path uses the same layout id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleHouseKeepingListItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view that the subclass found for tv_name.
   */
  public final android.widget.TextView tvName;

  protected NormalTabTitleHouseKeepingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static NormalTabTitleHouseKeepingListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<NormalTabTitleHouseKeepingListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_house_keeping_list_item, root, attachToRoot, component);
  }

  public static NormalTabTitleHouseKeepingListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<NormalTabTitleHouseKeepingListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_house_keeping_list_item, null, false, component);
  }

  public static NormalTabTitleHouseKeepingListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding bind(View view, Object component) {
    return (NormalTabTitleHouseKeepingListItemBinding)bind(component, view, R.layout.normal_tab_title_house_keeping_list_item);
  }
}
