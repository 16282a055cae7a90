/*
 * Binds a service item layout with a RelativeLayout root: a product image, texts for appointment,
 * distance and shop name, two price texts, a product name and a divider. inflate loads
 * adapter_home_super_service_item and delegates to bind. bind is the only caller of the private
 * constructor and builds an instance only after all eight child lookups succeed. A failed lookup
 * aborts with a NullPointerException carrying the resource name of the first missing ID; IDs are
 * checked in the order the fields are declared.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterHomeSuperServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  /**
   * Not a child: this is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View vLine;

  private AdapterHomeSuperServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAppointment, @NonNull TextView tvDistance,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvSellPrice, @NonNull TextView tvShopName, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.rlContent = rlContent;
    this.tvAppointment = tvAppointment;
    this.tvDistance = tvDistance;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvSellPrice = tvSellPrice;
    this.tvShopName = tvShopName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeSuperServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeSuperServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the root's layout attributes resolve against that
    // container without attaching to it; a null parent is accepted at this point.
    View root = inflater.inflate(R.layout.adapter_home_super_service_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeSuperServiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each id assignment comes before its lookup, so id holds the failing value whenever control
    // leaves the block by break.
    missingId: {
      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_appointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // A missing tv_shop_name is reported only if all six views checked before it exist.
      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached with all ten constructor arguments non-null, which matches the @NonNull fields.
      return new AdapterHomeSuperServiceItemBinding((RelativeLayout) rootView, imgProduct,
          rlContent, tvAppointment, tvDistance, tvOriginalPrice, tvProductName, tvSellPrice,
          tvShopName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
