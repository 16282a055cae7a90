/*
 * Binds the adapter_new_home_fragment_group_item layout to typed fields. Either inflate overload
 * creates the tree and passes its root to bind, which looks up each child by id and throws on the
 * first one absent. The root LinearLayout doubles as llGroupProduct.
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
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterNewHomeFragmentGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGroupProduct;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llGroupProduct;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvGroupProduct;

  @NonNull
  public final TextView tvTagprice;

  @NonNull
  public final TextView tvTimeLimit;

  private AdapterNewHomeFragmentGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGroupProduct, @NonNull LinearLayout llGroupProduct,
      @NonNull TextView tvGroupPrice, @NonNull TextView tvGroupProduct,
      @NonNull TextView tvTagprice, @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.imgGroupProduct = imgGroupProduct;
    this.llGroupProduct = llGroupProduct;
    this.tvGroupPrice = tvGroupPrice;
    this.tvGroupProduct = tvGroupProduct;
    this.tvTagprice = tvTagprice;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no parent layout params.
   */
  @NonNull
  public static AdapterNewHomeFragmentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewHomeFragmentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; addView attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_new_home_fragment_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewHomeFragmentGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.img_group_product;
      ImageView imgGroupProduct = (ImageView) rootView.findViewById(id);
      if (imgGroupProduct == null) {
        break missingId;
      }

      // No search is needed since this is the root; the cast fails with ClassCastException if the
      // root is another type.
      LinearLayout llGroupProduct = (LinearLayout) rootView;

      id = R.id.tv_group_price;
      TextView tvGroupPrice = (TextView) rootView.findViewById(id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_group_product;
      TextView tvGroupProduct = (TextView) rootView.findViewById(id);
      if (tvGroupProduct == null) {
        break missingId;
      }

      id = R.id.tv_tagprice;
      TextView tvTagprice = (TextView) rootView.findViewById(id);
      if (tvTagprice == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = (TextView) rootView.findViewById(id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      // Four TextView parameters share one type, so their argument order alone decides which field
      // each view fills.
      return new AdapterNewHomeFragmentGroupItemBinding((LinearLayout) rootView, imgGroupProduct,
          llGroupProduct, tvGroupPrice, tvGroupProduct, tvTagprice, tvTimeLimit);
    }
    // id holds the lookup that returned null; its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
