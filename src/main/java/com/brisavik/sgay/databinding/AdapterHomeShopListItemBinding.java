/*
 * Binds a shop list item layout: a LinearLayout root with a shop image, a detail area, a nested
 * product RecyclerView and three texts for name, address and distance. The inflate overloads
 * create the view from adapter_home_shop_list_item and pass it to bind. bind resolves six children
 * by ID, casts the root for the remaining field, and builds the binding only if every lookup
 * returned a view. The nested RecyclerView is only located here; nothing in this class configures
 * it.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterHomeShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivShopImg;

  @NonNull
  public final LinearLayout llGoShopDetail;

  /**
   * Holds the root LinearLayout itself, not a separate child.
   */
  @NonNull
  public final LinearLayout rlAuntContent;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvShopName;

  private AdapterHomeShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivShopImg, @NonNull LinearLayout llGoShopDetail,
      @NonNull LinearLayout rlAuntContent, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopImg = ivShopImg;
    this.llGoShopDetail = llGoShopDetail;
    this.rlAuntContent = rlAuntContent;
    this.rvProducts = rvProducts;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_shop_list_item, parent, false);
    // The inflate call above passed false, so the root is added here exactly once when
    // attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeShopListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_shop_img;
      RoundedImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      // Checked second, so a layout missing both ll_go_shop_detail and tv_shop_name reports
      // ll_go_shop_detail.
      id = R.id.ll_go_shop_detail;
      LinearLayout llGoShopDetail = rootView.findViewById(id);
      if (llGoShopDetail == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rlAuntContent = (LinearLayout) rootView;

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new AdapterHomeShopListItemBinding((LinearLayout) rootView, ivShopImg,
          llGoShopDetail, rlAuntContent, rvProducts, tvAddress, tvDistance, tvShopName);
    }
    // getResourceName gives the full resource name, and the NullPointerException message carries
    // it so the faulty layout entry can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
