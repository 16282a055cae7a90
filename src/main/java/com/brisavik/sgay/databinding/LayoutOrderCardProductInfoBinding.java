/*
 * View binding for layout_order_card_product_info that holds a CardView, an ImageView, a
 * RecyclerView and two TextViews under a LinearLayout root. Both inflate overloads lead into bind.
 * bind resolves the five children in declaration order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class LayoutOrderCardProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardview;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRealMoney;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private LayoutOrderCardProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardview, @NonNull ImageView ivProductImage,
      @NonNull RecyclerView productList, @NonNull TextView tvProductName,
      @NonNull TextView tvRealMoney) {
    this.rootView = rootView;
    this.cvCardview = cvCardview;
    this.ivProductImage = ivProductImage;
    this.productList = productList;
    this.tvProductName = tvProductName;
    this.tvRealMoney = tvRealMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCardProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCardProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so the inflater returns the layout's own
    // root rather than parent and bind always wraps the right view.
    View root = inflater.inflate(R.layout.layout_order_card_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCardProductInfoBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, which the exception path reports.
    int id;
    missingId: {
      id = R.id.cv_cardview;
      CardView cvCardview = rootView.findViewById(id);
      if (cvCardview == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast assumes a LinearLayout root.
      return new LayoutOrderCardProductInfoBinding((LinearLayout) rootView, cvCardview,
          ivProductImage, productList, tvProductName, tvRealMoney);
    }
    // Runs only after a break; if tv_real_money is absent, for example, the first four lookups
    // succeed and id still holds R.id.tv_real_money, which getResourceName turns into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
