package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalLoginTitleLlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llLeft;

  @NonNull
  public final android.widget.RelativeLayout rlRight;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected NormalLoginTitleLlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llLeft,
      android.widget.RelativeLayout rlRight,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NormalLoginTitleLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLoginTitleLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalLoginTitleLlBinding>inflateInternal(inflater, R.layout.normal_login_title_ll, root, attachToRoot, component);
  }

  @NonNull
  public static NormalLoginTitleLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLoginTitleLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NormalLoginTitleLlBinding>inflateInternal(inflater, R.layout.normal_login_title_ll, null, false, component);
  }

  public static NormalLoginTitleLlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginTitleLlBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalLoginTitleLlBinding)bind(component, view, R.layout.normal_login_title_ll);
  }
}
