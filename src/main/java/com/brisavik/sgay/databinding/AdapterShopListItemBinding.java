/*
 * Binds the adapter_shop_list_item layout to typed fields, including a RoundedImageView, a
 * RatingBar from the com.hedgehog.ratingbar library and a TagFlowLayout. Either inflate overload
 * builds the layout and passes its root to bind. bind checks nine children by id in a fixed order,
 * takes one more reference from the root itself, and passes everything to the private constructor.
 * A missing child stops bind with a NullPointerException naming that child's id.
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

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AdapterShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivShopImg;

  @NonNull
  public final ImageView ivShopLevel;

  /**
   * This is the library RatingBar imported above, not android.widget.RatingBar, so only that
   * library's methods apply to it.
   */
  @NonNull
  public final RatingBar ratScore;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rlAuntContent;

  @NonNull
  public final TagFlowLayout tfProduct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFollowFlag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShopName;

  private AdapterShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivShopImg, @NonNull ImageView ivShopLevel,
      @NonNull RatingBar ratScore, @NonNull LinearLayout rlAuntContent,
      @NonNull TagFlowLayout tfProduct, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvFollowFlag, @NonNull TextView tvScore, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopImg = ivShopImg;
    this.ivShopLevel = ivShopLevel;
    this.ratScore = ratScore;
    this.rlAuntContent = rlAuntContent;
    this.tfProduct = tfProduct;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFollowFlag = tvFollowFlag;
    this.tvScore = tvScore;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root for bind,
    // and the parent only supplies layout params. If attachToParent is true, addView is called on
    // parent, so it must not be null.
    View root = inflater.inflate(R.layout.adapter_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still names the first missing view.
    missingId: {
      id = R.id.iv_shop_img;
      // Casting the found view to RoundedImageView throws ClassCastException if the layout puts a
      // different view type under this id.
      RoundedImageView ivShopImg = (RoundedImageView) rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.iv_shop_level;
      ImageView ivShopLevel = (ImageView) rootView.findViewById(id);
      if (ivShopLevel == null) {
        break missingId;
      }

      id = R.id.rat_score;
      RatingBar ratScore = (RatingBar) rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so id keeps R.id.rat_score until tf_product
      // is looked up next.
      LinearLayout rlAuntContent = (LinearLayout) rootView;

      id = R.id.tf_product;
      TagFlowLayout tfProduct = (TagFlowLayout) rootView.findViewById(id);
      if (tfProduct == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_follow_flag;
      TextView tvFollowFlag = (TextView) rootView.findViewById(id);
      if (tvFollowFlag == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new AdapterShopListItemBinding((LinearLayout) rootView, ivShopImg, ivShopLevel,
          ratScore, rlAuntContent, tfProduct, tvAddress, tvDistance, tvFollowFlag, tvScore,
          tvShopName);
    }
    // For example, if tv_follow_flag is missing, the six earlier lookups succeed, id stays
    // R.id.tv_follow_flag, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
