/*
 * Binds the views of a flash-sale list item layout whose root is a LinearLayout, exposing an
 * image, a name, a price and a second price text as public final fields. Both inflate methods end
 * in bind, and bind can also be called directly on a view inflated elsewhere. bind looks up each
 * required child by ID in a fixed order and builds the binding only after every lookup succeeds,
 * so a returned instance never holds a null view.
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

public final class AdapterHomeFlashSalesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioRoundImageView ivImg;

  @NonNull
  public final LinearLayout rlAuntContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScribingPrice;

  private AdapterHomeFlashSalesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioRoundImageView ivImg, @NonNull LinearLayout rlAuntContent,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvScribingPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlAuntContent = rlAuntContent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScribingPrice = tvScribingPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeFlashSalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated with no layout params from a
    // container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFlashSalesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only for layout params; attaching
    // happens in the explicit addView below, which throws NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_home_flash_sales_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFlashSalesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      RatioRoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-ID message.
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

      id = R.id.tv_scribing_price;
      TextView tvScribingPrice = rootView.findViewById(id);
      if (tvScribingPrice == null) {
        break missingId;
      }

      return new AdapterHomeFlashSalesListItemBinding((LinearLayout) rootView, ivImg,
          rlAuntContent, tvName, tvPrice, tvScribingPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
