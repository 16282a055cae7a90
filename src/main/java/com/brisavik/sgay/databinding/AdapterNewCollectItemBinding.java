/*
 * Wraps the adapter_new_collect_item layout, exposing its image, container and text views as
 * public final fields. A caller obtains an instance through inflate, which builds the view tree
 * and then delegates to bind, or through bind on a root it already has. bind searches the tree
 * once per required id and throws on the first one not found, so a returned holder never has an
 * absent child. The root LinearLayout serves as llNewCollectContent as well as rootView.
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

public final class AdapterNewCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNewCollectShare;

  @NonNull
  public final ImageView iconPromotionShopCollect;

  @NonNull
  public final ImageView imgCollect;

  /**
   * Refers to the root itself, the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout llNewCollectContent;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGoodsOnShelfStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagprice;

  private AdapterNewCollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNewCollectShare, @NonNull ImageView iconPromotionShopCollect,
      @NonNull ImageView imgCollect, @NonNull LinearLayout llNewCollectContent,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCollectName, @NonNull TextView tvDescribe,
      @NonNull TextView tvGoodsOnShelfStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvTagprice) {
    this.rootView = rootView;
    this.iconNewCollectShare = iconNewCollectShare;
    this.iconPromotionShopCollect = iconPromotionShopCollect;
    this.imgCollect = imgCollect;
    this.llNewCollectContent = llNewCollectContent;
    this.llPrice = llPrice;
    this.tvCollectName = tvCollectName;
    this.tvDescribe = tvDescribe;
    this.tvGoodsOnShelfStatus = tvGoodsOnShelfStatus;
    this.tvPrice = tvPrice;
    this.tvTagprice = tvTagprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the returned root is detached
    // and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot lets the parent only shape the layout params; attaching
    // happens separately through addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_new_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewCollectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.icon_new_collect_share;
      // A view found under this id but of another type makes the cast throw ClassCastException
      // before the null check is reached.
      ImageView iconNewCollectShare = (ImageView) rootView.findViewById(id);
      if (iconNewCollectShare == null) {
        break missingId;
      }

      id = R.id.icon_promotion_shop_collect;
      ImageView iconPromotionShopCollect = (ImageView) rootView.findViewById(id);
      if (iconPromotionShopCollect == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      // Assigned from the root with no search, so this field can never trigger the missing-view
      // path.
      LinearLayout llNewCollectContent = (LinearLayout) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_collect_name;
      TextView tvCollectName = (TextView) rootView.findViewById(id);
      if (tvCollectName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_goodsOnShelfStatus;
      TextView tvGoodsOnShelfStatus = (TextView) rootView.findViewById(id);
      if (tvGoodsOnShelfStatus == null) {
        break missingId;
      }

      // This id is taken from the com.sgay.weight R class, unlike the others, which come from this
      // package's R.
      id = com.sgay.weight.R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tagprice;
      TextView tvTagprice = (TextView) rootView.findViewById(id);
      if (tvTagprice == null) {
        break missingId;
      }

      // Three ImageView and five TextView parameters share types, so swapping two arguments here
      // would still compile but wire the wrong views.
      return new AdapterNewCollectItemBinding((LinearLayout) rootView, iconNewCollectShare,
          iconPromotionShopCollect, imgCollect, llNewCollectContent, llPrice, tvCollectName,
          tvDescribe, tvGoodsOnShelfStatus, tvPrice, tvTagprice);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
