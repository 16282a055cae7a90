/*
 * Declares the data-binding type for the activity_pay layout, holding its header, three
 * RecyclerViews, text views and the included title binding as final fields. Instances come from
 * ViewDataBinding.inflateInternal or from ViewDataBinding's bind, both keyed on
 * R.layout.activity_pay, and the concrete subclass fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that take one explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The included layout comes as its own binding object rather than a plain view, so its views are
   * reached through this field.
   */
  @NonNull
  public final NormalTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final RecyclerView rvPay2;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNeedKnow;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; the subclass passes
   * its count together with views already cast to the expected types.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, LinearLayout llHeader, NormalTitleBinding llTitle, RecyclerView rvPay,
      RecyclerView rvPay2, RecyclerView rvPayWay, TextView tvAmount, TextView tvCommit,
      TextView tvNeedKnow, TextView tvPhone, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llHeader = llHeader;
    this.llTitle = llTitle;
    this.rvPay = rvPay;
    this.rvPay2 = rvPay2;
    this.rvPayWay = rvPayWay;
    this.tvAmount = tvAmount;
    this.tvCommit = tvCommit;
    this.tvNeedKnow = tvNeedKnow;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pay and returns the binding that data binding
    // associates with that layout. The cast to ActivityPayBinding is implied by the generic
    // argument.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and no attach, so the result carries no parent layout params.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with this layout id to wrap a view that is already
    // inflated. The result is cast back to this type.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
