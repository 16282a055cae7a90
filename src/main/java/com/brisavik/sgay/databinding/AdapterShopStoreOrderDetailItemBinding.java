package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

/**
 * A view binding class for the layout file {@code adapter_shop_store_order_detail_item.xml}.
 */
public final class AdapterShopStoreOrderDetailItemBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.img_after_sales_type}.
   */
  @NonNull
  public final ImageView imgAfterSalesType;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.img_product}.
   */
  @NonNull
  public final RoundedImageView imgProduct;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.layout_goods}.
   */
  @NonNull
  public final RelativeLayout layoutGoods;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.ll_bottom}.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.ll_goods_name}.
   */
  @NonNull
  public final FrameLayout llGoodsName;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.ll_goods_specifications}.
   */
  @NonNull
  public final FrameLayout llGoodsSpecifications;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_after_sales_status}.
   */
  @NonNull
  public final TextView tvAfterSalesStatus;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_after_sales_type}.
   */
  @NonNull
  public final TextView tvAfterSalesType;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_goods_name}.
   */
  @NonNull
  public final TextView tvGoodsName;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_item_btn1}.
   */
  @NonNull
  public final TextView tvItemBtn1;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_item_btn2}.
   */
  @NonNull
  public final TextView tvItemBtn2;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_price}.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_nums}.
   */
  @NonNull
  public final TextView tvProductNums;

  /**
   * A view that is bound to the element in the layout file
   * which has the id {@code R.id.tv_product_specifications}.
   */
  @NonNull
  public final TextView tvProductSpecifications;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private AdapterShopStoreOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAfterSalesType, @NonNull RoundedImageView imgProduct,
      @NonNull RelativeLayout layoutGoods, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout llGoodsName, @NonNull FrameLayout llGoodsSpecifications,
      @NonNull TextView tvAfterSalesStatus, @NonNull TextView tvAfterSalesType,
      @NonNull TextView tvGoodsName, @NonNull TextView tvItemBtn1, @NonNull TextView tvItemBtn2,
      @NonNull TextView tvPrice, @NonNull TextView tvProductNums,
      @NonNull TextView tvProductSpecifications) {
    this.rootView = rootView;
    this.imgAfterSalesType = imgAfterSalesType;
    this.imgProduct = imgProduct;
    this.layoutGoods = layoutGoods;
    this.llBottom = llBottom;
    this.llGoodsName = llGoodsName;
    this.llGoodsSpecifications = llGoodsSpecifications;
    this.tvAfterSalesStatus = tvAfterSalesStatus;
    this.tvAfterSalesType = tvAfterSalesType;
    this.tvGoodsName = tvGoodsName;
    this.tvItemBtn1 = tvItemBtn1;
    this.tvItemBtn2 = tvItemBtn2;
    this.tvPrice = tvPrice;
    this.tvProductNums = tvProductNums;
    this.tvProductSpecifications = tvProductSpecifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopStoreOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Inside a
    // RecyclerView the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopStoreOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater is told not to attach.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_shop_store_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopStoreOrderDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The views are looked up in a fixed order, and the first one not found ends the block with
    // its id. Reordering these steps changes which id the error reports when several are missing.
    missingId: {
      id = R.id.img_after_sales_type;
      ImageView imgAfterSalesType = rootView.findViewById(id);
      if (imgAfterSalesType == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      RelativeLayout layoutGoods = rootView.findViewById(id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_goods_name;
      FrameLayout llGoodsName = rootView.findViewById(id);
      if (llGoodsName == null) {
        break missingId;
      }

      id = R.id.ll_goods_specifications;
      FrameLayout llGoodsSpecifications = rootView.findViewById(id);
      if (llGoodsSpecifications == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_status;
      TextView tvAfterSalesStatus = rootView.findViewById(id);
      if (tvAfterSalesStatus == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_type;
      TextView tvAfterSalesType = rootView.findViewById(id);
      if (tvAfterSalesType == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_btn1;
      TextView tvItemBtn1 = rootView.findViewById(id);
      if (tvItemBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_item_btn2;
      TextView tvItemBtn2 = rootView.findViewById(id);
      if (tvItemBtn2 == null) {
        break missingId;
      }

      // This id comes from com.sgay.weight.R, not this app's R, so the layout must use that exact
      // id for the lookup to succeed.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_nums;
      TextView tvProductNums = rootView.findViewById(id);
      if (tvProductNums == null) {
        break missingId;
      }

      id = R.id.tv_product_specifications;
      TextView tvProductSpecifications = rootView.findViewById(id);
      if (tvProductSpecifications == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException rather than the missing-view error.
      return new AdapterShopStoreOrderDetailItemBinding((LinearLayout) rootView, imgAfterSalesType,
          imgProduct, layoutGoods, llBottom, llGoodsName, llGoodsSpecifications,
          tvAfterSalesStatus, tvAfterSalesType, tvGoodsName, tvItemBtn1, tvItemBtn2, tvPrice,
          tvProductNums, tvProductSpecifications);
    }
    // getResourceName turns the failing id into its "package:id/name" form for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
