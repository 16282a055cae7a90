/*
 * Typed data binding for the layout_new_home_fragment_home_appliance_clean resource, exposing
 * seventeen child views. These are an edit LinearLayout, a more LinearLayout and three numbered
 * product entries, each with a container, an image, a text view, a price text view and a tag-price
 * text view. The first entry's container is a LinearLayout and the other two are RelativeLayouts.
 * The protected constructor only stores the views it receives, while the static inflate and bind
 * overloads produce instances for new or existing view trees, defaulting the binding component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class LayoutNewHomeFragmentHomeApplianceCleanBinding extends ViewDataBinding {
  /**
   * Product image of entry 1; entries 2 and 3 follow the same numbering across all the image,
   * container and text fields.
   */
  public final android.widget.ImageView imgHomeApplianceProduct1;

  public final android.widget.ImageView imgHomeApplianceProduct2;

  public final android.widget.ImageView imgHomeApplianceProduct3;

  public final android.widget.LinearLayout llEdit;

  /**
   * Only entry 1's container is a LinearLayout, while entries 2 and 3 use RelativeLayout, so code
   * that handles the containers together must treat them as a common ViewGroup.
   */
  public final android.widget.LinearLayout llHomeAppliance1;

  public final android.widget.LinearLayout llHomeMore;

  public final android.widget.RelativeLayout rlHomeAppliance2;

  public final android.widget.RelativeLayout rlHomeAppliance3;

  public final android.widget.TextView tvHomeAppliance1;

  public final android.widget.TextView tvHomeAppliance2;

  public final android.widget.TextView tvHomeAppliance3;

  /**
   * Price and tag-price text views come in parallel sets of three, indexed the same way as the
   * product images.
   */
  public final android.widget.TextView tvHomeAppliancePrice1;

  public final android.widget.TextView tvHomeAppliancePrice2;

  public final android.widget.TextView tvHomeAppliancePrice3;

  public final android.widget.TextView tvHomeApplianceTagprice1;

  public final android.widget.TextView tvHomeApplianceTagprice2;

  public final android.widget.TextView tvHomeApplianceTagprice3;

  /**
   * The seventeen views arrive grouped by type and then alphabetically, not in entry order, so
   * callers passing them positionally must keep this order or a field receives the wrong view of
   * the same type.
   */
  protected LayoutNewHomeFragmentHomeApplianceCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgHomeApplianceProduct1,
      android.widget.ImageView imgHomeApplianceProduct2,
      android.widget.ImageView imgHomeApplianceProduct3,
      android.widget.LinearLayout llEdit,
      android.widget.LinearLayout llHomeAppliance1,
      android.widget.LinearLayout llHomeMore,
      android.widget.RelativeLayout rlHomeAppliance2,
      android.widget.RelativeLayout rlHomeAppliance3,
      android.widget.TextView tvHomeAppliance1,
      android.widget.TextView tvHomeAppliance2,
      android.widget.TextView tvHomeAppliance3,
      android.widget.TextView tvHomeAppliancePrice1,
      android.widget.TextView tvHomeAppliancePrice2,
      android.widget.TextView tvHomeAppliancePrice3,
      android.widget.TextView tvHomeApplianceTagprice1,
      android.widget.TextView tvHomeApplianceTagprice2,
      android.widget.TextView tvHomeApplianceTagprice3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHomeApplianceProduct1 = imgHomeApplianceProduct1;
    this.imgHomeApplianceProduct2 = imgHomeApplianceProduct2;
    this.imgHomeApplianceProduct3 = imgHomeApplianceProduct3;
    this.llEdit = llEdit;
    this.llHomeAppliance1 = llHomeAppliance1;
    this.llHomeMore = llHomeMore;
    this.rlHomeAppliance2 = rlHomeAppliance2;
    this.rlHomeAppliance3 = rlHomeAppliance3;
    this.tvHomeAppliance1 = tvHomeAppliance1;
    this.tvHomeAppliance2 = tvHomeAppliance2;
    this.tvHomeAppliance3 = tvHomeAppliance3;
    this.tvHomeAppliancePrice1 = tvHomeAppliancePrice1;
    this.tvHomeAppliancePrice2 = tvHomeAppliancePrice2;
    this.tvHomeAppliancePrice3 = tvHomeAppliancePrice3;
    this.tvHomeApplianceTagprice1 = tvHomeApplianceTagprice1;
    this.tvHomeApplianceTagprice2 = tvHomeApplianceTagprice2;
    this.tvHomeApplianceTagprice3 = tvHomeApplianceTagprice3;
  }

  public static LayoutNewHomeFragmentHomeApplianceCleanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentHomeApplianceCleanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id; attachToRoot true adds
    // the inflated tree to root.
    return ViewDataBinding.<LayoutNewHomeFragmentHomeApplianceCleanBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_home_appliance_clean, root, attachToRoot, component);
  }

  public static LayoutNewHomeFragmentHomeApplianceCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentHomeApplianceCleanBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutNewHomeFragmentHomeApplianceCleanBinding>inflateInternal(inflater, R.layout.layout_new_home_fragment_home_appliance_clean, null, false, component);
  }

  public static LayoutNewHomeFragmentHomeApplianceCleanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHomeFragmentHomeApplianceCleanBinding bind(View view, Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (LayoutNewHomeFragmentHomeApplianceCleanBinding)bind(component, view, R.layout.layout_new_home_fragment_home_appliance_clean);
  }
}
