/*
 * Wraps the single image view in the adapter_shop_store_detail_img_item layout, whose root is a
 * LinearLayout. The inflate overloads build the layout, and bind finds that image by id before
 * constructing the binding.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterShopStoreDetailImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailImg;

  private AdapterShopStoreDetailImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailImg) {
    this.rootView = rootView;
    this.ivDetailImg = ivDetailImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreDetailImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreDetailImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's root. parent must be non-null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_shop_store_detail_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreDetailImgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_detail_img;
      ImageView ivDetailImg = (ImageView) rootView.findViewById(id);
      if (ivDetailImg == null) {
        break missingId;
      }

      return new AdapterShopStoreDetailImgItemBinding((LinearLayout) rootView, ivDetailImg);
    }
    // This point is reached only when iv_detail_img is not found, so id always holds that id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
