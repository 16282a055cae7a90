package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutHomeFragmentQuickOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icFamilyNanny;

  @NonNull
  public final android.widget.ImageView icGaojiyuesao;

  @NonNull
  public final android.widget.ImageView icNurseryTeacher;

  @NonNull
  public final android.widget.ImageView icYuersao;

  @NonNull
  public final android.widget.TextView tvQuickOrder;

  protected LayoutHomeFragmentQuickOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icFamilyNanny,
      android.widget.ImageView icGaojiyuesao,
      android.widget.ImageView icNurseryTeacher,
      android.widget.ImageView icYuersao,
      android.widget.TextView tvQuickOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icFamilyNanny = icFamilyNanny;
    this.icGaojiyuesao = icGaojiyuesao;
    this.icNurseryTeacher = icNurseryTeacher;
    this.icYuersao = icYuersao;
    this.tvQuickOrder = tvQuickOrder;
  }

  @NonNull
  public static LayoutHomeFragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickOrderBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFragmentQuickOrderBinding>inflateInternal(inflater, R.layout.layout_home_fragment_quick_order, null, false, component);
  }

  public static LayoutHomeFragmentQuickOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentQuickOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeFragmentQuickOrderBinding)bind(component, view, R.layout.layout_home_fragment_quick_order);
  }
}
