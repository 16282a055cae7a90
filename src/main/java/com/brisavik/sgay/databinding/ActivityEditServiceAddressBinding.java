/*
 * Holds typed references to the views of the edit-service-address layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Every inflate
 * and bind overload ends in the data binding library with R.layout.activity_edit_service_address.
 * The library then creates the concrete subclass, which fills the final fields through the
 * protected constructor. Overloads that take no component pass DataBindingUtil's default
 * component, so callers normally never supply one.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.InputEditText;
import com.sgay.weight.weight.switchbtn.WeChatSwitchBtn;

/**
 * Abstract, so only the concrete binding for this layout can be created; each final field below is
 * a view that has an id in that layout.
 */
public abstract class ActivityEditServiceAddressBinding extends ViewDataBinding {
  @NonNull
  public final InputEditText etAddressDetails;

  @NonNull
  public final InputEditText etHouseArea;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressDetails;

  @NonNull
  public final LinearLayout llHouseArea;

  @NonNull
  public final WeChatSwitchBtn switchDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvSaveAddress;

  /**
   * The views arrive already resolved by the subclass, and each field is assigned once here and
   * never again; _localFieldCount tells the base class how many observable slots it tracks.
   */
  protected ActivityEditServiceAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputEditText etAddressDetails, InputEditText etHouseArea,
      LinearLayout llAddress, LinearLayout llAddressDetails, LinearLayout llHouseArea,
      WeChatSwitchBtn switchDefault, TextView tvAddress, TextView tvDeleteAddress,
      TextView tvSaveAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddressDetails = etAddressDetails;
    this.etHouseArea = etHouseArea;
    this.llAddress = llAddress;
    this.llAddressDetails = llAddressDetails;
    this.llHouseArea = llHouseArea;
    this.switchDefault = switchDefault;
    this.tvAddress = tvAddress;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvSaveAddress = tvSaveAddress;
  }

  @NonNull
  public static ActivityEditServiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditServiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps the result in its binding; the type argument
    // only fixes the static return type.
    return ViewDataBinding.<ActivityEditServiceAddressBinding>inflateInternal(inflater, R.layout.activity_edit_service_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditServiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the layout's root element are not resolved
    // against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditServiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but always without a parent and without attaching.
    return ViewDataBinding.<ActivityEditServiceAddressBinding>inflateInternal(inflater, R.layout.activity_edit_service_address, null, false, component);
  }

  public static ActivityEditServiceAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditServiceAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view was inflated from activity_edit_service_address.
    return (ActivityEditServiceAddressBinding)bind(component, view, R.layout.activity_edit_service_address);
  }
}
