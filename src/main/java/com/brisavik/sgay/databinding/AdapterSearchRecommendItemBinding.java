/*
 * Binds the adapter_search_recommend_item layout, a LinearLayout root holding a product image, a
 * shop row and several TextViews for names, prices, distance and sold count. inflate creates the
 * views and calls bind. bind looks up eight children by id in order and stops at the first miss,
 * throwing with its resource name. llContent is not looked up but taken from the root itself. A
 * returned binding therefore has nine non-null view fields.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterSearchRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShop;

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
  public final TextView tvSoldNum;

  private AdapterSearchRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llShop, @NonNull TextView tvDistance,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvSellPrice, @NonNull TextView tvShopName, @NonNull TextView tvSoldNum) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llContent = llContent;
    this.llShop = llShop;
    this.tvDistance = tvDistance;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvSellPrice = tvSellPrice;
    this.tvShopName = tvShopName;
    this.tvSoldNum = tvSoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; attaching happens below
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchRecommendItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // imgProduct is checked first, so with several views missing the message names imgProduct.
      id = R.id.imgProduct;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // llContent is the root itself rather than a child found by id, so it can't be null and
      // refers to the same object that getRoot returns; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      // From here the ids mix camelCase names such as llShop and tvSellPrice with snake_case names
      // such as tv_distance; each lookup must match the layout's id exactly as written.
      id = R.id.llShop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sold_num;
      TextView tvSoldNum = rootView.findViewById(id);
      if (tvSoldNum == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so rootView and llContent end
      // up as the same LinearLayout.
      return new AdapterSearchRecommendItemBinding((LinearLayout) rootView, imgProduct, llContent,
          llShop, tvDistance, tvOriginalPrice, tvProductName, tvSellPrice, tvShopName, tvSoldNum);
    }
    // id holds the last id assigned before the break; for a missing tvSellPrice it is
    // R.id.tvSellPrice, and tvShopName and tv_sold_num go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
