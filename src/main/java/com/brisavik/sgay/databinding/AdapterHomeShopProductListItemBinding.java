/*
 * Binds a product item layout: a LinearLayout root with an image and texts for name and price.
 * inflate builds the view from adapter_home_shop_product_list_item and calls bind, which finds the
 * three children in order and stops with the ID of the first one that is absent.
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

import com.brisavik.sgay.R;
import com.sgay.weight.weight.RatioRoundImageView;

public final class AdapterHomeShopProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioRoundImageView ivImg;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout rlAuntContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private AdapterHomeShopProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioRoundImageView ivImg, @NonNull LinearLayout rlAuntContent,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlAuntContent = rlAuntContent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeShopProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeShopProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; the parent only supplies layout params,
    // and attaching happens just below.
    View root = inflater.inflate(R.layout.adapter_home_shop_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeShopProductListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      RatioRoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      LinearLayout rlAuntContent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null, which is what allows each field to be declared
      // @NonNull.
      return new AdapterHomeShopProductListItemBinding((LinearLayout) rootView, ivImg,
          rlAuntContent, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
