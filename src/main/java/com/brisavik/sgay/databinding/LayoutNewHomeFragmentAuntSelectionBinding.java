package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentAuntSelectionBinding extends ViewDataBinding {
  protected LayoutNewHomeFragmentAuntSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewHomeFragmentAuntSelectionBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_aunt_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewHomeFragmentAuntSelectionBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_aunt_selection, null, false, component);
  }

  public static LayoutNewHomeFragmentAuntSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentAuntSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewHomeFragmentAuntSelectionBinding)bind(component, view, R.layout.layout_new_home_fragment_aunt_selection);
  }
}
