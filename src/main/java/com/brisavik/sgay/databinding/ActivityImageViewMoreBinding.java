package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityImageViewMoreBinding extends ViewDataBinding {
  @NonNull
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected ActivityImageViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityImageViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewMoreBinding>inflateInternal(inflater, R.layout.activity_image_view_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageViewMoreBinding>inflateInternal(inflater, R.layout.activity_image_view_more, null, false, component);
  }

  public static ActivityImageViewMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageViewMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageViewMoreBinding)bind(component, view, R.layout.activity_image_view_more);
  }
}
