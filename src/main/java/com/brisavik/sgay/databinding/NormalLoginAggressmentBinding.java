/*
 * Exposes the agreement area of the normal_login_aggressment layout: a check box, an agree label
 * and three further text views for service, privacy and digital certificate terms. Static
 * factories inflate the layout or bind to a view already inflated from it. The shorter overloads
 * supply DataBindingUtil's default component, and the deprecated overloads hand the layout id to
 * ViewDataBinding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NormalLoginAggressmentBinding extends ViewDataBinding {
  public final android.widget.CheckBox checkBox;

  public final android.widget.TextView tvAgree;

  public final android.widget.TextView tvDigitalCertificateAgress;

  public final android.widget.TextView tvPrivacyAgress;

  public final android.widget.TextView tvServiceAgress;

  /**
   * Arguments come in field order: check box, agree, digital certificate, privacy, service. The
   * subclass must pass the views in that order; the four TextView parameters share one type, so a
   * swap would still compile.
   */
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

  public static NormalLoginAggressmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginAggressmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NormalLoginAggressmentBinding>inflateInternal(inflater, R.layout.normal_login_aggressment, root, attachToRoot, component);
  }

  /**
   * Shortcut that inflates with no parent and with the default component.
   */
  public static NormalLoginAggressmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginAggressmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NormalLoginAggressmentBinding>inflateInternal(inflater, R.layout.normal_login_aggressment, null, false, component);
  }

  public static NormalLoginAggressmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLoginAggressmentBinding bind(View view, Object component) {
    // The cast narrows the base ViewDataBinding that the library returns for this layout id.
    return (NormalLoginAggressmentBinding)bind(component, view, R.layout.normal_login_aggressment);
  }
}
