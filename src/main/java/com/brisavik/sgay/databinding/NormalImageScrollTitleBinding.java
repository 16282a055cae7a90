package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalImageScrollTitleBinding extends ViewDataBinding {
  protected NormalImageScrollTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NormalImageScrollTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalImageScrollTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalImageScrollTitleBinding>inflateInternal(inflater, R.layout.normal_image_scroll_title, root, attachToRoot, component);
  }

  @NonNull
  public static NormalImageScrollTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalImageScrollTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NormalImageScrollTitleBinding>inflateInternal(inflater, R.layout.normal_image_scroll_title, null, false, component);
  }

  public static NormalImageScrollTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalImageScrollTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalImageScrollTitleBinding)bind(component, view, R.layout.normal_image_scroll_title);
  }
}
