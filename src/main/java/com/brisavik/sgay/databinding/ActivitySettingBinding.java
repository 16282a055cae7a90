/*
 * Gives typed access to the views of the activity_setting layout: eight LinearLayout rows and two
 * TextViews under a LinearLayout root. Both inflate overloads inflate the layout and hand the
 * result to bind, which is also the entry point for a view inflated elsewhere. bind checks the ten
 * IDs one at a time in a fixed order and throws on the first absent one. So a layout edit that
 * drops or renames any of them fails when the binding is created, not later when a field is used.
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

import com.brisavik.sgay.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGetMd5;

  @NonNull
  public final LinearLayout llIcp;

  @NonNull
  public final LinearLayout llSwitchEnvironment;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * Private so instances come only from bind, which has already confirmed that every view argument
   * was found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCancelAccount, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llGetMd5, @NonNull LinearLayout llIcp,
      @NonNull LinearLayout llSwitchEnvironment, @NonNull TextView tvEnvironment,
      @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llCancelAccount = llCancelAccount;
    this.llChangePwd = llChangePwd;
    this.llCheckUpdate = llCheckUpdate;
    this.llClose = llClose;
    this.llGetMd5 = llGetMd5;
    this.llIcp = llIcp;
    this.llSwitchEnvironment = llSwitchEnvironment;
    this.tvEnvironment = tvEnvironment;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by addView only when requested; with attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the missing view; e.g. if
    // ll_icp is absent, the first six lookups succeed, id is R.id.ll_icp, and the message carries
    // its resource name.
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = rootView.findViewById(id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_changePwd;
      LinearLayout llChangePwd = rootView.findViewById(id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_get_md5;
      LinearLayout llGetMd5 = rootView.findViewById(id);
      if (llGetMd5 == null) {
        break missingId;
      }

      id = R.id.ll_icp;
      LinearLayout llIcp = rootView.findViewById(id);
      if (llIcp == null) {
        break missingId;
      }

      id = R.id.ll_switch_environment;
      LinearLayout llSwitchEnvironment = rootView.findViewById(id);
      if (llSwitchEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivitySettingBinding((LinearLayout) rootView, llAbout, llCancelAccount,
          llChangePwd, llCheckUpdate, llClose, llGetMd5, llIcp, llSwitchEnvironment, tvEnvironment,
          tvLoginOut);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
