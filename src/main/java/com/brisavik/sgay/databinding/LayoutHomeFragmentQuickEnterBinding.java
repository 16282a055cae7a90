package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentQuickEnterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  protected LayoutHomeFragmentQuickEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static LayoutHomeFragmentQuickEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentQuickEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickEnterBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_enter, null, false, component);
  }

  public static LayoutHomeFragmentQuickEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickEnterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeFragmentQuickEnterBinding)bind(component, view, R.layout.layout_home_fragment_quick_enter);
  }
}
