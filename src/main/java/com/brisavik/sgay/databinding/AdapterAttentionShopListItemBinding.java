/*
 * Binds the adapter_attention_shop_list_item layout, a LinearLayout row showing a shop image,
 * name, address, score text and a RatingBar from the hedgehog library. inflate passes the inflated
 * root to bind, which looks up six child views by id in a fixed order and builds the instance. The
 * first lookup that returns null stops the sequence and produces an exception naming that id.
 * rlAuntContent is not looked up at all but is the root itself, so it and getRoot return the same
 * object.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;

public final class AdapterAttentionShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivShopImg;

  @NonNull
  public final LinearLayout llShareCode;

  @NonNull
  public final RatingBar ratScore;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an id lookup, so
   * changing its layout params or children changes the whole row.
   */
  @NonNull
  public final LinearLayout rlAuntContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShopName;

  private AdapterAttentionShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivShopImg, @NonNull LinearLayout llShareCode,
      @NonNull RatingBar ratScore, @NonNull LinearLayout rlAuntContent, @NonNull TextView tvAddress,
      @NonNull TextView tvScore, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopImg = ivShopImg;
    this.llShareCode = llShareCode;
    this.ratScore = ratScore;
    this.rlAuntContent = rlAuntContent;
    this.tvAddress = tvAddress;
    this.tvScore = tvScore;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttentionShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttentionShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_attention_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttentionShopListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shop_img;
      RoundedImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.ll_share_code;
      LinearLayout llShareCode = rootView.findViewById(id);
      if (llShareCode == null) {
        break missingId;
      }

      id = R.id.rat_score;
      RatingBar ratScore = rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      // No findViewById here: the root is cast directly, so this step cannot fail with a missing
      // id. A root that is not a LinearLayout throws ClassCastException at this point, before
      // tv_address is tried.
      LinearLayout rlAuntContent = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Seven references are passed besides the root: the six found by id plus the root again
      // under a second name.
      return new AdapterAttentionShopListItemBinding((LinearLayout) rootView, ivShopImg,
          llShareCode, ratScore, rlAuntContent, tvAddress, tvScore, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
