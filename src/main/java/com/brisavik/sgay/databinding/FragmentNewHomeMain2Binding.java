/*
 * Declares the typed fields of a data-binding home layout with a collapsing header, a promotion
 * and coupon area, tabs and a pager. Its concrete subclass fills the fields through the protected
 * constructor. llSearch holds the binding of an included search bar, not a view. The static
 * factories fill in the default component where none is given, then either inflate the layout
 * through ViewDataBinding.inflateInternal or bind an existing view with this layout's id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentNewHomeMain2Binding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleImageView imgPromotionHead;

  /**
   * Unlike the other fields, this is a nested binding for an included layout; its views are
   * reached through its own fields.
   */
  @NonNull
  public final NormalTopSearchShowBinding llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCollectState;

  @NonNull
  public final RelativeLayout rlCouponState;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCollectOrSign;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvToUse;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to keep; the concrete subclass
   * passes 1, used for llSearch.
   */
  protected FragmentNewHomeMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, CircleImageView imgPromotionHead,
      NormalTopSearchShowBinding llSearch, LinearLayout llTop, SmartRefreshLayout refreshLayout,
      RelativeLayout rlCollectState, RelativeLayout rlCouponState, TabLayout tabLayout,
      TextView tvCollectOrSign, TextView tvCouponTime, TextView tvPromotionName, TextView tvToUse,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.imgPromotionHead = imgPromotionHead;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rlCollectState = rlCollectState;
    this.rlCouponState = rlCouponState;
    this.tabLayout = tabLayout;
    this.tvCollectOrSign = tvCollectOrSign;
    this.tvCouponTime = tvCouponTime;
    this.tvPromotionName = tvPromotionName;
    this.tvToUse = tvToUse;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentNewHomeMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes the component set process-wide through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; parent and
    // attachToParent keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentNewHomeMain2Binding>inflateInternal(inflater, R.layout.fragment_new_home_main2, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewHomeMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload below uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without parent layout params.
    return ViewDataBinding.<FragmentNewHomeMain2Binding>inflateInternal(inflater, R.layout.fragment_new_home_main2, null, false, component);
  }

  public static FragmentNewHomeMain2Binding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over a view that is already
    // inflated; the cast narrows its general return type.
    return (FragmentNewHomeMain2Binding)bind(component, view, R.layout.fragment_new_home_main2);
  }
}
