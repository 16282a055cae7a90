/*
 * Binds the adapter_product_specs_list_item layout, whose RelativeLayout root holds a
 * CustomizeGoodsAddView and two TextViews. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks the three children up in a fixed order and returns a binding holding
 * them only if all are found. Otherwise it throws with the resource name of the first missing one.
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

import com.brisavik.sgay.R;
import com.brisavik.sgay.view.CustomizeGoodsAddView;

public final class AdapterProductSpecsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomizeGoodsAddView customizeGoodsAddView;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvProductSpecPrice;

  private AdapterProductSpecsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomizeGoodsAddView customizeGoodsAddView, @NonNull TextView tvProductSpec,
      @NonNull TextView tvProductSpecPrice) {
    this.rootView = rootView;
    this.customizeGoodsAddView = customizeGoodsAddView;
    this.tvProductSpec = tvProductSpec;
    this.tvProductSpecPrice = tvProductSpecPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductSpecsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductSpecsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that a non-null parent only supplies layout params; the
    // optional addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_product_specs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductSpecsListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if customizeGoodsAddView is present but tv_product_spec is
      // not, id still holds R.id.tv_product_spec at the break, and tv_product_spec_price is never
      // searched.
      id = R.id.customizeGoodsAddView;
      CustomizeGoodsAddView customizeGoodsAddView = rootView.findViewById(id);
      if (customizeGoodsAddView == null) {
        break missingId;
      }

      id = R.id.tv_product_spec;
      TextView tvProductSpec = rootView.findViewById(id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_product_spec_price;
      TextView tvProductSpecPrice = rootView.findViewById(id);
      if (tvProductSpecPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; findViewById above also searches
      // the root itself along with its descendants.
      return new AdapterProductSpecsListItemBinding((RelativeLayout) rootView, customizeGoodsAddView,
          tvProductSpec, tvProductSpecPrice);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
