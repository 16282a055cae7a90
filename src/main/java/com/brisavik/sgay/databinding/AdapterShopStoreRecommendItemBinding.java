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
 * A view binding class for the layout file {@code adapter_shop_store_recommend_item.xml}.
 */
public final class AdapterShopStoreRecommendItemBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.iv_product_img}.
   */
  @NonNull
  public final ImageView ivProductImg;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_price}.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_describe}.
   */
  @NonNull
  public final TextView tvProductDescribe;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_sell_num}.
   */
  @NonNull
  public final TextView tvSellNum;

  /**
   * Only bind calls this, once all four child views have been found.
   */
  private AdapterShopStoreRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDescribe, @NonNull TextView tvSellNum) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.tvPrice = tvPrice;
    this.tvProductDescribe = tvProductDescribe;
    this.tvSellNum = tvSellNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_shop_store_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The root is never cast until the final return. A non-LinearLayout root passes every lookup
    // and then throws ClassCastException.
    missingId: {
      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      // This id comes from com.sgay.weight.R, not this app's R.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_describe;
      TextView tvProductDescribe = rootView.findViewById(id);
      if (tvProductDescribe == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = rootView.findViewById(id);
      if (tvSellNum == null) {
        break missingId;
      }

      return new AdapterShopStoreRecommendItemBinding((LinearLayout) rootView, ivProductImg,
          tvPrice, tvProductDescribe, tvSellNum);
    }
    // id is the first one in lookup order that was not found. It is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
