/*
 * View-binding holder for the rv_demand_item layout that keeps seven TextViews alongside the root
 * RelativeLayout. inflate builds the view tree unattached, optionally adds it to the given parent,
 * and hands it to bind. bind finds each TextView by id in a fixed order and throws
 * NullPointerException naming the first id that is absent, so a holder exists only when every
 * field is non-null.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class RvDemandItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAuntorderid;

  @NonNull
  public final TextView tvDemandTitle;

  @NonNull
  public final TextView tvEndPayTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaynum;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private: only bind constructs this, after every lookup has succeeded.
   */
  private RvDemandItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAuntorderid,
      @NonNull TextView tvDemandTitle, @NonNull TextView tvEndPayTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvPayType, @NonNull TextView tvPaynum, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvAuntorderid = tvAuntorderid;
    this.tvDemandTitle = tvDemandTitle;
    this.tvEndPayTime = tvEndPayTime;
    this.tvEndTime = tvEndTime;
    this.tvPayType = tvPayType;
    this.tvPaynum = tvPaynum;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDemandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching, so inflate returns
    // this layout's root.
    View root = inflater.inflate(R.layout.rv_demand_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDemandItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order through tv_startTime, and the first null ends the search, so
      // later ids are never checked.
      id = R.id.tv_auntorderid;
      TextView tvAuntorderid = rootView.findViewById(id);
      if (tvAuntorderid == null) {
        break missingId;
      }

      id = R.id.tv_demand_title;
      TextView tvDemandTitle = rootView.findViewById(id);
      if (tvDemandTitle == null) {
        break missingId;
      }

      // This id's mixed-case spelling must match the layout exactly, or the lookup returns null
      // and bind throws.
      id = R.id.tv_end_pay_Time;
      TextView tvEndPayTime = rootView.findViewById(id);
      if (tvEndPayTime == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paynum;
      TextView tvPaynum = rootView.findViewById(id);
      if (tvPaynum == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type raises ClassCastException here.
      return new RvDemandItemBinding((RelativeLayout) rootView, tvAuntorderid, tvDemandTitle,
          tvEndPayTime, tvEndTime, tvPayType, tvPaynum, tvStartTime);
    }
    // The variable id holds the failed lookup, so if tv_pay_type is missing, the exception names
    // tv_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
