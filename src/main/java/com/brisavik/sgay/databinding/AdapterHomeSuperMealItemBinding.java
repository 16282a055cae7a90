/*
 * Binds a meal item layout: a RelativeLayout root with a product image, a progress bar inside its
 * own container, a buy text, original and selling price texts, a name, a rule text and a divider
 * view. Both inflate overloads route to bind, which checks eight child IDs in a fixed order. It
 * stops at the first one not found and throws a NullPointerException naming it; otherwise it
 * stores every view in a final field. The root is exposed both through getRoot and as rlContent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterHomeSuperMealItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlProgressbar;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSellPrice;

  /**
   * Typed as plain View, so any widget with the ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private AdapterHomeSuperMealItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlProgressbar,
      @NonNull TextView tvNowBuy, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvRule, @NonNull TextView tvSellPrice,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.progressbar = progressbar;
    this.rlContent = rlContent;
    this.rlProgressbar = rlProgressbar;
    this.tvNowBuy = tvNowBuy;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvRule = tvRule;
    this.tvSellPrice = tvSellPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeSuperMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeSuperMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_super_meal_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the inflate call above always passed false, so this is the
      // only place the view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeSuperMealItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Cast, not looked up: rlContent and rootView are the same RelativeLayout, and a root of
      // another type fails with ClassCastException before the remaining lookups run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_progressbar;
      RelativeLayout rlProgressbar = rootView.findViewById(id);
      if (rlProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_now_buy;
      TextView tvNowBuy = rootView.findViewById(id);
      if (tvNowBuy == null) {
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

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // This is the last check, so a failure here means every earlier view was found.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new AdapterHomeSuperMealItemBinding((RelativeLayout) rootView, imgProduct, progressbar,
          rlContent, rlProgressbar, tvNowBuy, tvOriginalPrice, tvProductName, tvRule, tvSellPrice,
          vLine);
    }
    // The numeric ID is turned into its resource name, such as the tv_rule entry when that text is
    // absent, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
