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
 * A view binding class for the layout file {@code adapter_shop_store_product_item.xml}.
 */
public final class AdapterShopStoreProductItemBinding implements ViewBinding {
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
   * which has the id {@code R.id.ll_product_count}.
   */
  @NonNull
  public final LinearLayout llProductCount;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_original_price}.
   */
  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_price}.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_descrip}.
   */
  @NonNull
  public final TextView tvProductDescrip;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_name}.
   */
  @NonNull
  public final TextView tvProductName;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_rush_to_buy}.
   */
  @NonNull
  public final TextView tvRushToBuy;

  /**
   * Only bind calls this, with views it has already checked, so no argument is null.
   */
  private AdapterShopStoreProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llProductCount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvProductDescrip,
      @NonNull TextView tvProductName, @NonNull TextView tvRushToBuy) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llProductCount = llProductCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductDescrip = tvProductDescrip;
    this.tvProductName = tvProductName;
    this.tvRushToBuy = tvRushToBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens in addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shop_store_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first view not found stops the block with its id. A root
    // that is not a LinearLayout would fail earlier, with ClassCastException.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // llProductCount is the root itself, not a child found by id. Its ll_product_count id is
      // therefore never looked up, and the cast fails for a non-LinearLayout root.
      LinearLayout llProductCount = (LinearLayout) rootView;

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // This id comes from com.sgay.weight.R rather than this app's R.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_descrip;
      TextView tvProductDescrip = rootView.findViewById(id);
      if (tvProductDescrip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rush_to_buy;
      TextView tvRushToBuy = rootView.findViewById(id);
      if (tvRushToBuy == null) {
        break missingId;
      }

      return new AdapterShopStoreProductItemBinding((LinearLayout) rootView, imgProduct,
          llProductCount, tvOriginalPrice, tvPrice, tvProductDescrip, tvProductName, tvRushToBuy);
    }
    // Names the first missing view, e.g. one ending in ":id/tv_rush_to_buy" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
