/*
 * View-binding holder for rv_pointloglist_item that keeps a group-title LinearLayout and three
 * TextViews with the root RelativeLayout. inflate creates the layout without attaching it, adds it
 * to the parent on request, and passes it to bind. bind resolves each view by id in order and
 * either builds the holder or throws NullPointerException with the resource name of the first
 * missing view.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class RvPointloglistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGroupTitle;

  @NonNull
  public final TextView tvPointlogMoney;

  @NonNull
  public final TextView tvPointlogTime;

  @NonNull
  public final TextView tvPointlogTitle;

  /**
   * Private: bind is the only caller, once all four views are found.
   */
  private RvPointloglistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGroupTitle, @NonNull TextView tvPointlogMoney,
      @NonNull TextView tvPointlogTime, @NonNull TextView tvPointlogTitle) {
    this.rootView = rootView;
    this.llGroupTitle = llGroupTitle;
    this.tvPointlogMoney = tvPointlogMoney;
    this.tvPointlogTime = tvPointlogTime;
    this.tvPointlogTitle = tvPointlogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPointloglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPointloglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.rv_pointloglist_item, parent, false);
    // An attachToParent of true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPointloglistItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Searched first, so a missing group title is reported even when the text views are also
      // absent.
      id = R.id.ll_group_title;
      LinearLayout llGroupTitle = rootView.findViewById(id);
      if (llGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_pointlog_money;
      TextView tvPointlogMoney = rootView.findViewById(id);
      if (tvPointlogMoney == null) {
        break missingId;
      }

      id = R.id.tv_pointlog_time;
      TextView tvPointlogTime = rootView.findViewById(id);
      if (tvPointlogTime == null) {
        break missingId;
      }

      id = R.id.tv_pointlog_title;
      TextView tvPointlogTitle = rootView.findViewById(id);
      if (tvPointlogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RvPointloglistItemBinding((RelativeLayout) rootView, llGroupTitle, tvPointlogMoney,
          tvPointlogTime, tvPointlogTitle);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
