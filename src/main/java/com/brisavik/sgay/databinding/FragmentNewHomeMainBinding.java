/*
 * Declares the typed fields of a data-binding home layout with a promotion header, an included
 * search bar, a refresh container and a list. A concrete subclass supplies the views through the
 * protected constructor. llSearch is the child binding of the included layout, not a view. The
 * static factories use the default component when none is given, then either inflate
 * R.layout.fragment_new_home_main through ViewDataBinding.inflateInternal or bind a view that
 * already exists.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentNewHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgPromotionHead;

  /**
   * A nested binding for the included search bar; its own fields give access to the views inside
   * it.
   */
  @NonNull
  public final NormalTopSearchShowBinding llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCollectState;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCollectOrSign;

  @NonNull
  public final TextView tvPromotionName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed slots it
   * keeps.
   */
  protected FragmentNewHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgPromotionHead, NormalTopSearchShowBinding llSearch,
      SmartRefreshLayout refreshLayout, RelativeLayout rlCollectState, RecyclerView rv,
      TextView tvCollectOrSign, TextView tvPromotionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPromotionHead = imgPromotionHead;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlCollectState = rlCollectState;
    this.rv = rv;
    this.tvCollectOrSign = tvCollectOrSign;
    this.tvPromotionName = tvPromotionName;
  }

  @NonNull
  public static FragmentNewHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns the
    // binding made for it.
    return ViewDataBinding.<FragmentNewHomeMainBinding>inflateInternal(inflater, R.layout.fragment_new_home_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component; no parent is used and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without parent layout params.
    return ViewDataBinding.<FragmentNewHomeMainBinding>inflateInternal(inflater, R.layout.fragment_new_home_main, null, false, component);
  }

  public static FragmentNewHomeMainBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over an existing view; the cast
    // narrows its general return type to this class.
    return (FragmentNewHomeMainBinding)bind(component, view, R.layout.fragment_new_home_main);
  }
}
