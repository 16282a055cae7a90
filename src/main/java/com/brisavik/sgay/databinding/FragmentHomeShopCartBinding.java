/*
 * Exposes the views of the fragment_home_shop_cart layout: a check-all image and its row, a
 * SmartRefreshLayout, the cart list and two text views. inflate creates the view tree and bind
 * walks it in declaration order, taking each required child by id. The holder is built only after
 * all six lookups succeed. Otherwise the first id missing from the tree is turned into its
 * resource name and thrown inside a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private constructor; it is reached only from bind, so every stored reference has already
   * passed a null check.
   */
  private FragmentHomeShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckAll, @NonNull LinearLayout llCheckAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvShoppingCart,
      @NonNull TextView tvSettlement, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgCheckAll = imgCheckAll;
    this.llCheckAll = llCheckAll;
    this.refreshLayout = refreshLayout;
    this.rvShoppingCart = rvShoppingCart;
    this.tvSettlement = tvSettlement;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment turned off so the root is added at most once, by the addView call
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopCartBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress. That is what lets the code
    // after the block report exactly which view was missing.
    missingId: {
      id = R.id.imgCheckAll;
      ImageView imgCheckAll = rootView.findViewById(id);
      if (imgCheckAll == null) {
        break missingId;
      }

      id = R.id.llCheckAll;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      // This id name also appears in other layouts' holders, but the search covers only this
      // rootView's tree, so the names do not clash.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_shopping_cart;
      RecyclerView rvShoppingCart = rootView.findViewById(id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvSettlement;
      TextView tvSettlement = rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, such as the two TextViews. Their
      // order must follow the constructor's parameters, or fields are silently swapped.
      return new FragmentHomeShopCartBinding((LinearLayout) rootView, imgCheckAll, llCheckAll,
          refreshLayout, rvShoppingCart, tvSettlement, tvTotalPrice);
    }
    // Example: if tvSettlement is missing, the checks for imgCheckAll through rvShoppingCart pass,
    // the break leaves id at R.id.tvSettlement, and tvTotalPrice is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
