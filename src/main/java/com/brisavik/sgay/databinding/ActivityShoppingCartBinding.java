/*
 * Gives typed access to six required views of the activity_shopping_cart layout: an ImageView, a
 * LinearLayout, a SmartRefreshLayout, a RecyclerView and two TextViews. inflate builds the layout
 * and passes its root to bind. bind finds each view by id and hands all of them to the private
 * constructor, or throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so a binding holds the same views for its whole life.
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

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  /**
   * Comes from the SmartRefreshLayout library. bind casts the view under R.id.refreshLayout to
   * this type, so that id must name a SmartRefreshLayout in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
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
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while keeping the layout's own root as
    // the return value. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // Any failed lookup breaks out with id still naming that view and skips the return. The order
    // here decides which id the error reports when several are absent.
    missingId: {
      id = R.id.img_check_all;
      ImageView imgCheckAll = (ImageView) rootView.findViewById(id);
      if (imgCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = (LinearLayout) rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvShoppingCart;
      RecyclerView rvShoppingCart = (RecyclerView) rootView.findViewById(id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = (TextView) rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // gives a ClassCastException instead of the missing-view message.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, imgCheckAll, llCheckAll,
          refreshLayout, rvShoppingCart, tvSettlement, tvTotalPrice);
    }
    // Turns the integer id into its full resource name, for example
    // com.brisavik.sgay:id/tv_settlement, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
