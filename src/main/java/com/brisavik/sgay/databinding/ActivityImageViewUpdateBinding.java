package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityImageViewUpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  protected ActivityImageViewUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llTitle = llTitle;
  }

  @NonNull
  public static ActivityImageViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewUpdateBinding>inflateInternal(inflater, R.layout.activity_image_view_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewUpdateBinding>inflateInternal(inflater, R.layout.activity_image_view_update, null, false, component);
  }

  public static ActivityImageViewUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageViewUpdateBinding)bind(component, view, R.layout.activity_image_view_update);
  }
}
