/*
 * Typed handle for the fragment_address_place_list layout, holding its root LinearLayout and a
 * RecyclerView. inflate creates a new tree from the layout, and bind attaches to an existing one.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;

public abstract class FragmentAddressPlaceListBinding extends ViewDataBinding {
  /**
   * This field shares its name with the root parameters of the constructor and of inflate, but
   * those parameters hold other values.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  protected FragmentAddressPlaceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rv = rv;
  }

  @NonNull
  public static FragmentAddressPlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the optional parent ViewGroup that goes with attachToRoot, not the field of the
    // same name.
    return ViewDataBinding.<FragmentAddressPlaceListBinding>inflateInternal(inflater, R.layout.fragment_address_place_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressPlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and does not attach it.
    return ViewDataBinding.<FragmentAddressPlaceListBinding>inflateInternal(inflater, R.layout.fragment_address_place_list, null, false, component);
  }

  public static FragmentAddressPlaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressPlaceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FragmentAddressPlaceListBinding)bind(component, view, R.layout.fragment_address_place_list);
  }
}
