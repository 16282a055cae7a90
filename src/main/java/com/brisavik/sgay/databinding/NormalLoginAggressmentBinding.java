package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalLoginAggressmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView tvAgree;

  @NonNull
  public final android.widget.TextView tvDigitalCertificateAgress;

  @NonNull
  public final android.widget.TextView tvPrivacyAgress;

  @NonNull
  public final android.widget.TextView tvServiceAgress;

  protected NormalLoginAggressmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.TextView tvAgree,
      android.widget.TextView tvDigitalCertificateAgress,
      android.widget.TextView tvPrivacyAgress,
      android.widget.TextView tvServiceAgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvAgree = tvAgree;
    this.tvDigitalCertificateAgress = tvDigitalCertificateAgress;
    this.tvPrivacyAgress = tvPrivacyAgress;
    this.tvServiceAgress = tvServiceAgress;
  }

  @NonNull
  public static NormalLoginAggressmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLoginAggressmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalLoginAggressmentBinding>inflateInternal(inflater, R.layout.normal_login_aggressment, root, attachToRoot, component);
  }

  @NonNull
  public static NormalLoginAggressmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLoginAggressmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NormalLoginAggressmentBinding>inflateInternal(inflater, R.layout.normal_login_aggressment, null, false, component);
  }

  public static NormalLoginAggressmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginAggressmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalLoginAggressmentBinding)bind(component, view, R.layout.normal_login_aggressment);
  }
}
