/*
 * Exposes the views of the activity_home layout as public final fields: a RadioGroup, seven tab
 * RadioButtons, a FrameLayout container and two TextViews. The constructor only stores the
 * references it receives, so a subclass must locate the views and pass them in parameter order.
 * Every inflate and bind overload ends in a ViewDataBinding helper given R.layout.activity_home.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final android.widget.RadioGroup actMainTab;

  public final android.widget.RadioButton actMainTabAddDemand;

  public final android.widget.RadioButton actMainTabCustomer;

  public final android.widget.RadioButton actMainTabHome;

  public final android.widget.RadioButton actMainTabMy;

  public final android.widget.RadioButton actMainTabService;

  public final android.widget.RadioButton actMainTabShopCart;

  public final android.widget.RadioButton actMainTabStore;

  public final android.widget.FrameLayout fragmentContainer;

  public final android.widget.TextView tvUnReadNumsMy;

  public final android.widget.TextView tvUnReadNumsShopCart;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots. Each view
   * argument is stored as given, with no null check.
   */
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

  /**
   * Inflates activity_home against root. With attachToRoot false, root only lends layout
   * parameters and the caller adds the view.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the same inflation with an explicit binding component instead of the default one.
   */
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root itself.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_home instead of creating new views.
   */
  public static ActivityHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(View view, Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
