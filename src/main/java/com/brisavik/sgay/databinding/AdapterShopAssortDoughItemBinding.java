/*
 * Gives typed access to the views of the adapter_shop_assort_dough_item layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind, which looks up each
 * required child by id and hands them to the private constructor. bind can also be used alone on a
 * view inflated elsewhere. A missing child ends bind with a NullPointerException, so a returned
 * binding always has every field set, and no field changes afterwards.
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

public final class AdapterShopAssortDoughItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * bind does not look this up as a child: it assigns the root itself here, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llShopGroupContent;

  @NonNull
  public final TextView tvCollage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescrip;

  @NonNull
  public final TextView tvGoodsOnShelfStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTagprice;

  private AdapterShopAssortDoughItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llShopGroupContent,
      @NonNull TextView tvCollage, @NonNull TextView tvDate, @NonNull TextView tvDescrip,
      @NonNull TextView tvGoodsOnShelfStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvTagprice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llShopGroupContent = llShopGroupContent;
    this.tvCollage = tvCollage;
    this.tvDate = tvDate;
    this.tvDescrip = tvDescrip;
    this.tvGoodsOnShelfStatus = tvGoodsOnShelfStatus;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTagprice = tvTagprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopAssortDoughItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopAssortDoughItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root, which
    // bind needs, while the parent still shapes its layout params. Attaching is then done by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shop_assort_dough_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopAssortDoughItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the id of the first view
    // found missing, and later lookups are never tried.
    int id;
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // This is a cast rather than a lookup. It leaves id unchanged, and if the root is not a
      // LinearLayout it throws ClassCastException instead of the missing-view error.
      LinearLayout llShopGroupContent = (LinearLayout) rootView;

      id = R.id.tv_collage;
      TextView tvCollage = (TextView) rootView.findViewById(id);
      if (tvCollage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_descrip;
      TextView tvDescrip = (TextView) rootView.findViewById(id);
      if (tvDescrip == null) {
        break missingId;
      }

      id = R.id.tv_goodsOnShelfStatus;
      TextView tvGoodsOnShelfStatus = (TextView) rootView.findViewById(id);
      if (tvGoodsOnShelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_tagprice;
      TextView tvTagprice = (TextView) rootView.findViewById(id);
      if (tvTagprice == null) {
        break missingId;
      }

      return new AdapterShopAssortDoughItemBinding((LinearLayout) rootView, imgProduct,
          llShopGroupContent, tvCollage, tvDate, tvDescrip, tvGoodsOnShelfStatus, tvPrice,
          tvProductName, tvTagprice);
    }
    // For example, a layout without tv_date leaves the block with id = R.id.tv_date, and the
    // message ends with the full resource name of that id, one ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
