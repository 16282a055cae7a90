/*
 * Binds the adapter_rv_edit_comment_item layout, whose LinearLayout root holds an InputEditText, a
 * RoundedImageView, a MyRatingBar, a RecyclerView and three TextViews. inflate builds the tree and
 * passes it to bind. bind checks the seven children one after another and stops at the first
 * missing one. It throws naming that one, so a binding object always has every field set to a real
 * view.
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
import com.brisavik.sgay.view.MyRatingBar;
import com.sgay.weight.weight.InputEditText;

public final class AdapterRvEditCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditText etComment;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final MyRatingBar ratScore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecificationName;

  private AdapterRvEditCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditText etComment, @NonNull RoundedImageView ivProduct,
      @NonNull MyRatingBar ratScore, @NonNull RecyclerView rv, @NonNull TextView tvAmount,
      @NonNull TextView tvProductName, @NonNull TextView tvSpecificationName) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivProduct = ivProduct;
    this.ratScore = ratScore;
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvProductName = tvProductName;
    this.tvSpecificationName = tvSpecificationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRvEditCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRvEditCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only provides layout params; the addView
    // step attaches it by hand, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.adapter_rv_edit_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRvEditCommentItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // The field etComment is filled from the view whose id is etScheduleName, so the field name
      // and the layout id differ; the error for this view names etScheduleName.
      id = R.id.etScheduleName;
      InputEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundedImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rat_score;
      MyRatingBar ratScore = rootView.findViewById(id);
      if (ratScore == null) {
        break missingId;
      }

      // rv and tv_amount are resolved through com.sgay.weight.R, not the app's R, so the layout
      // must use those library ids for these two views.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = com.sgay.weight.R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_specification_name;
      TextView tvSpecificationName = rootView.findViewById(id);
      if (tvSpecificationName == null) {
        break missingId;
      }

      // All seven lookups have passed by this point; the cast requires the layout's root element
      // to be a LinearLayout.
      return new AdapterRvEditCommentItemBinding((LinearLayout) rootView, etComment, ivProduct,
          ratScore, rv, tvAmount, tvProductName, tvSpecificationName);
    }
    // For example, if the rating bar is the only missing view, the break leaves id at
    // R.id.rat_score, the message names rat_score, and rv onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
