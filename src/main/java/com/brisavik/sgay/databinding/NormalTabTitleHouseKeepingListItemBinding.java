package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalTabTitleHouseKeepingListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected NormalTabTitleHouseKeepingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static NormalTabTitleHouseKeepingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalTabTitleHouseKeepingListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_house_keeping_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NormalTabTitleHouseKeepingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NormalTabTitleHouseKeepingListItemBinding>inflateInternal(inflater, R.layout.normal_tab_title_house_keeping_list_item, null, false, component);
  }

  public static NormalTabTitleHouseKeepingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTabTitleHouseKeepingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalTabTitleHouseKeepingListItemBinding)bind(component, view, R.layout.normal_tab_title_house_keeping_list_item);
  }
}
