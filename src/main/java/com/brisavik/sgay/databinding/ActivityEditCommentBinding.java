/*
 * Exposes seven required children of the activity_edit_comment layout as final typed fields under
 * a LinearLayout root. Either inflate method creates the tree and hands it to bind. bind looks
 * each id up in field order, stops at the first one missing and throws a NullPointerException
 * carrying that id's resource name, so every field of a returned binding is non-null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisavik.sgay.R;
import com.brisavik.sgay.view.MyRatingBar;
import com.sgay.weight.weight.InputEditText;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditText etComment;

  @NonNull
  public final ImageView iconShopLevelGold;

  @NonNull
  public final RoundedImageView ivShopLogo;

  @NonNull
  public final MyRatingBar ratScore;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only bind calls this, after all seven lookups have succeeded; tvAmount and tvCommit share a
   * type and sit next to each other, so their order must match bind's call.
   */
  private ActivityEditCommentBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditText etComment, @NonNull ImageView iconShopLevelGold,
      @NonNull RoundedImageView ivShopLogo, @NonNull MyRatingBar ratScore,
      @NonNull TextView tvAmount, @NonNull TextView tvCommit, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.iconShopLevelGold = iconShopLevelGold;
    this.ivShopLogo = ivShopLogo;
    this.ratScore = ratScore;
    this.tvAmount = tvAmount;
    this.tvCommit = tvCommit;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    // Attaching requires a non-null parent; the view is added before bind runs, so it stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_comment;
      InputEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.icon_shop_level_gold;
      ImageView iconShopLevelGold = rootView.findViewById(id);
      if (iconShopLevelGold == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      RoundedImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.rat_score;
      // Typed as MyRatingBar, so a view with this id but of another class fails the implicit cast
      // with ClassCastException instead of the missing-id error.
      MyRatingBar ratScore = rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      // The tv_amount and tv_commit ids come from com.sgay.weight.R rather than the app's R, so
      // the layout must use the ids that module declares.
      id = com.sgay.weight.R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed.
      return new ActivityEditCommentBinding((LinearLayout) rootView, etComment, iconShopLevelGold,
          ivShopLogo, ratScore, tvAmount, tvCommit, tvShopName);
    }
    // Converts the failed id into its package:type/entry name for the message; if these resources
    // do not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
