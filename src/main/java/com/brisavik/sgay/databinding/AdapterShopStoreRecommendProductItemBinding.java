package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

/**
 * A view binding class for the layout file {@code adapter_shop_store_recommend_product_item.xml}.
 */
public final class AdapterShopStoreRecommendProductItemBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.img_product}.
   */
  @NonNull
  public final ImageView imgProduct;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.ll_recommend_count}.
   */
  @NonNull
  public final LinearLayout llRecommendCount;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_name}.
   */
  @NonNull
  public final TextView tvProductName;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_price}.
   */
  @NonNull
  public final TextView tvProductPrice;

  /**
   * Only bind calls this, with every view already non-null.
   */
  private AdapterShopStoreRecommendProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llRecommendCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llRecommendCount = llRecommendCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreRecommendProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreRecommendProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_shop_store_recommend_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreRecommendProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing view, and the error reports its id. Reordering them
      // changes which id is named.
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // llRecommendCount is the root itself, not a child found by id. A root that is not a
      // LinearLayout throws ClassCastException here, after img_product has already been found.
      LinearLayout llRecommendCount = (LinearLayout) rootView;

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      return new AdapterShopStoreRecommendProductItemBinding((LinearLayout) rootView, imgProduct,
          llRecommendCount, tvProductName, tvProductPrice);
    }
    // Produces a message such as one ending in ":id/tv_product_price" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
