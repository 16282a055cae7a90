/*
 * Maps the adapter_shop_collect_item layout, whose root is an EasySwipeMenuLayout, onto typed
 * fields. The inflate overloads build that layout and route its root through bind, which finds
 * seven children by id in a fixed order and passes them, with the root, to the private
 * constructor. bind throws on the first child it cannot find, so no binding is ever built with a
 * null field.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.brisavik.sgay.R;

public final class AdapterShopCollectItemBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView imgCheckStatus;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llShopCollectContent;

  @NonNull
  public final TextView tvGoodsOnShelfStatus;

  @NonNull
  public final TextView tvShare;

  private AdapterShopCollectItemBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView imgCheckStatus, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llShopCollectContent, @NonNull TextView tvGoodsOnShelfStatus,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgCheckStatus = imgCheckStatus;
    this.llCollect = llCollect;
    this.llDelete = llDelete;
    this.llRight = llRight;
    this.llShopCollectContent = llShopCollectContent;
    this.tvGoodsOnShelfStatus = tvGoodsOnShelfStatus;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is this layout's root rather than the parent.
    // The view is added to parent afterwards, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shop_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.img_check_status;
      ImageView imgCheckStatus = (ImageView) rootView.findViewById(id);
      if (imgCheckStatus == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_shop_collect_content;
      LinearLayout llShopCollectContent = (LinearLayout) rootView.findViewById(id);
      if (llShopCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_goodsOnShelfStatus;
      TextView tvGoodsOnShelfStatus = (TextView) rootView.findViewById(id);
      if (tvGoodsOnShelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type throws ClassCastException here,
      // only after all seven lookups have passed.
      return new AdapterShopCollectItemBinding((EasySwipeMenuLayout) rootView, imgCheckStatus,
          llCollect, llDelete, llRight, llShopCollectContent, tvGoodsOnShelfStatus, tvShare);
    }
    // For example, if ll_delete is absent, img_check_status and ll_collect are found, id stays
    // R.id.ll_delete, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
