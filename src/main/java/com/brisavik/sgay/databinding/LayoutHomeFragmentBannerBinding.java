/*
 * Binds the layout_home_fragment_banner layout, a LinearLayout root containing a BGABanner.
 * inflate builds the root without attaching it, adds it to the parent only on request, then calls
 * bind. bind finds the banner by ID and throws a NullPointerException naming banner_content if it
 * is absent.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brisavik.sgay.R;

public final class LayoutHomeFragmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerContent;

  private LayoutHomeFragmentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_fragment_banner, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFragmentBannerBinding bind(@NonNull View rootView) {
    // The view found under banner_content must be a BGABanner from the bingoogolapple library; a
    // different view type fails at this assignment.
    BGABanner bannerContent = rootView.findViewById(R.id.banner_content);
    if (bannerContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the banner is found, so a missing banner is reported before
    // a wrong root type.
    return new LayoutHomeFragmentBannerBinding((LinearLayout) rootView, bannerContent);
  }
}
