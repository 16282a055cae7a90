package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup actMainTab;

  @NonNull
  public final android.widget.RadioButton actMainTabAddDemand;

  @NonNull
  public final android.widget.RadioButton actMainTabCustomer;

  @NonNull
  public final android.widget.RadioButton actMainTabHome;

  @NonNull
  public final android.widget.RadioButton actMainTabMy;

  @NonNull
  public final android.widget.RadioButton actMainTabService;

  @NonNull
  public final android.widget.RadioButton actMainTabShopCart;

  @NonNull
  public final android.widget.RadioButton actMainTabStore;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.TextView tvUnReadNumsMy;

  @NonNull
  public final android.widget.TextView tvUnReadNumsShopCart;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup actMainTab,
      android.widget.RadioButton actMainTabAddDemand,
      android.widget.RadioButton actMainTabCustomer,
      android.widget.RadioButton actMainTabHome,
      android.widget.RadioButton actMainTabMy,
      android.widget.RadioButton actMainTabService,
      android.widget.RadioButton actMainTabShopCart,
      android.widget.RadioButton actMainTabStore,
      android.widget.FrameLayout fragmentContainer,
      android.widget.TextView tvUnReadNumsMy,
      android.widget.TextView tvUnReadNumsShopCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actMainTab = actMainTab;
    this.actMainTabAddDemand = actMainTabAddDemand;
    this.actMainTabCustomer = actMainTabCustomer;
    this.actMainTabHome = actMainTabHome;
    this.actMainTabMy = actMainTabMy;
    this.actMainTabService = actMainTabService;
    this.actMainTabShopCart = actMainTabShopCart;
    this.actMainTabStore = actMainTabStore;
    this.fragmentContainer = fragmentContainer;
    this.tvUnReadNumsMy = tvUnReadNumsMy;
    this.tvUnReadNumsShopCart = tvUnReadNumsShopCart;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
