/*
 * Gives direct access to the views of dialog_collect_promotion_home, whose root is a
 * RelativeLayout. The views are a button, a close image, a tips LinearLayout, a sign-tips text
 * view and a title. The two inflate methods create the tree and delegate to bind. bind looks up
 * the five children in declaration order and throws, with the resource name of the first id that
 * finds nothing.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class DialogCollectPromotionHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCollectTips;

  @NonNull
  public final TextView tvSignTips;

  /**
   * Typed as AppCompatTextView, so the view behind tv_title must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCollectPromotionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull ImageView ivClose, @NonNull LinearLayout llCollectTips,
      @NonNull TextView tvSignTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.ivClose = ivClose;
    this.llCollectTips = llCollectTips;
    this.tvSignTips = tvSignTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectPromotionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the result stands alone until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectPromotionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the root is added at most once. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_collect_promotion_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectPromotionHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is looked up first, so a layout without it reports button regardless of which
      // other views exist.
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_collect_tips;
      LinearLayout llCollectTips = (LinearLayout) rootView.findViewById(id);
      if (llCollectTips == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = (TextView) rootView.findViewById(id);
      if (tvSignTips == null) {
        break missingId;
      }

      // The title id is borrowed from another package's R class. The cast to AppCompatTextView
      // fails with ClassCastException when the found view is some other TextView.
      id = com.dalrivia.sgayidcardcheck.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new DialogCollectPromotionHomeBinding((RelativeLayout) rootView, button, ivClose,
          llCollectTips, tvSignTips, tvTitle);
    }
    // Reached only via break. Example: when ll_collect_tips is absent, id holds that id and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
