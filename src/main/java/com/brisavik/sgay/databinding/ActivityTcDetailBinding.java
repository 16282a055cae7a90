/*
 * Declares the typed fields and factory methods for the data-binding form of activity_tc_detail,
 * which has an included title binding and an XHWebView. Each inflate or bind overload without a
 * component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component. Those counterparts hand off to ViewDataBinding, which creates the concrete subclass.
 * Unlike the view-binding classes, bind(View, Object) is marked Nullable and raises no missing-ID
 * error of its own.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.view.XHWebView;

public abstract class ActivityTcDetailBinding extends ViewDataBinding {
  @NonNull
  public final NormalTitleBinding llTitle;

  @NonNull
  public final XHWebView web;

  /**
   * Protected so only a subclass builds it; _localFieldCount goes to ViewDataBinding as the number
   * of observed local fields.
   */
  protected ActivityTcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalTitleBinding llTitle, XHWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.web = web;
  }

  @NonNull
  public static ActivityTcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTcDetailBinding>inflateInternal(inflater, R.layout.activity_tc_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTcDetailBinding>inflateInternal(inflater, R.layout.activity_tc_detail, null, false, component);
  }

  @NonNull
  public static ActivityTcDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ActivityTcDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding created for
    // R.layout.activity_tc_detail.
    return (ActivityTcDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_tc_detail);
  }
}
