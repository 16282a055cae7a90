package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoListDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.TextView tvHint;

  protected NoListDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvHint = tvHint;
  }

  @NonNull
  public static NoListDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoListDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoListDataLayoutBinding>inflateInternal(inflater, R.layout.no_list_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoListDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoListDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NoListDataLayoutBinding>inflateInternal(inflater, R.layout.no_list_data_layout, null, false, component);
  }

  public static NoListDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoListDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoListDataLayoutBinding)bind(component, view, R.layout.no_list_data_layout);
  }
}
