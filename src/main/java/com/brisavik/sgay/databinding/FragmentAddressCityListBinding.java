/*
 * Exposes typed references to the five views of the fragment_address_city_list layout: a history
 * list and its container, a main list, a sticky header layout and a letter side bar. The inflate
 * overloads build a new view tree from that layout, and bind wraps a view tree that already
 * exists. Both routes go through ViewDataBinding, which returns the concrete instance. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take an explicit component.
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
import com.sgay.weight.stick.widget.StickyHeaderLayout;
import com.sgay.weight.weight.city.CitySideLetterBar;

public abstract class FragmentAddressCityListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CitySideLetterBar sideLetterBar;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  /**
   * The view fields are final, so they are fixed at construction; _localFieldCount tells the base
   * class how many observable local fields it must track.
   */
  protected FragmentAddressCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listHistory, LinearLayout llHistory, RecyclerView rv, CitySideLetterBar sideLetterBar,
      StickyHeaderLayout stickyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHistory = listHistory;
    this.llHistory = llHistory;
    this.rv = rv;
    this.sideLetterBar = sideLetterBar;
    this.stickyLayout = stickyLayout;
  }

  @NonNull
  public static FragmentAddressCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_address_city_list as the layout id, and passes attachToRoot
    // through, so the base class decides whether the new tree is added to root.
    return ViewDataBinding.<FragmentAddressCityListBinding>inflateInternal(inflater, R.layout.fragment_address_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is built with no parent.
    return ViewDataBinding.<FragmentAddressCityListBinding>inflateInternal(inflater, R.layout.fragment_address_city_list, null, false, component);
  }

  public static FragmentAddressCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast relies on the view having been
    // inflated from this same layout.
    return (FragmentAddressCityListBinding)bind(component, view, R.layout.fragment_address_city_list);
  }
}
