/*
 * Declares the data-binding class for the empty collection-list layout, exposing an image, the
 * root LinearLayout and a tip TextView. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those pass this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor passes
 * the component, root and local field count to ViewDataBinding and keeps the three views in final
 * fields.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class NoCollectListDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvTip;

  protected NoCollectListDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, LinearLayout main, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.main = main;
    this.tvTip = tvTip;
  }

  @NonNull
  public static NoCollectListDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoCollectListDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoCollectListDataLayoutBinding>inflateInternal(inflater, R.layout.no_collect_list_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoCollectListDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoCollectListDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with no parent and no attachment.
    return ViewDataBinding.<NoCollectListDataLayoutBinding>inflateInternal(inflater, R.layout.no_collect_list_data_layout, null, false, component);
  }

  public static NoCollectListDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoCollectListDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout's id to this type; the one-argument
    // bind above supplies the default component.
    return (NoCollectListDataLayoutBinding)bind(component, view, R.layout.no_collect_list_data_layout);
  }
}
