/*
 * Abstract binding for the activity_about layout. It exposes the included title binding and three
 * text views as final fields, and routes every static inflate and bind overload to ViewDataBinding
 * with R.layout.activity_about. ActivityAboutBindingImpl supplies the views, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * The binding of the included title layout, not a View; its root view is reached through that
   * binding.
   */
  public final com.brisavik.sgay.databinding.NormalTitleBinding llTitle;

  public final android.widget.TextView tvAgreements;

  public final android.widget.TextView tvDigitalCertificateAgreements;

  public final android.widget.TextView tvVersion;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brisavik.sgay.databinding.NormalTitleBinding llTitle,
      android.widget.TextView tvAgreements,
      android.widget.TextView tvDigitalCertificateAgreements,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvAgreements = tvAgreements;
    this.tvDigitalCertificateAgreements = tvDigitalCertificateAgreements;
    this.tvVersion = tvVersion;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the result stays detached and its layout params are not resolved
    // against a root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
