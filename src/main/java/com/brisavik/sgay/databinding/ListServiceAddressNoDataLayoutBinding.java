/*
 * Declares the data-binding class for the service-address empty-state layout, exposing an image,
 * the root LinearLayout and the add-address TextView. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor hands
 * the component, root and local field count to ViewDataBinding and stores the three views.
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

public abstract class ListServiceAddressNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout main;

  /**
   * The subclass supplies this from slot 2 of its mapped views, the entry registered for
   * tv_add_address.
   */
  @NonNull
  public final TextView tvAddAddress;

  protected ListServiceAddressNoDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, LinearLayout main, TextView tvAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.main = main;
    this.tvAddAddress = tvAddAddress;
  }

  @NonNull
  public static ListServiceAddressNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListServiceAddressNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListServiceAddressNoDataLayoutBinding>inflateInternal(inflater, R.layout.list_service_address_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListServiceAddressNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListServiceAddressNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachment off, so the caller adds the root to a hierarchy
    // itself.
    return ViewDataBinding.<ListServiceAddressNoDataLayoutBinding>inflateInternal(inflater, R.layout.list_service_address_no_data_layout, null, false, component);
  }

  public static ListServiceAddressNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListServiceAddressNoDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding.bind result for this layout's id to this type; the one-argument
    // bind above supplies the default component.
    return (ListServiceAddressNoDataLayoutBinding)bind(component, view, R.layout.list_service_address_no_data_layout);
  }
}
