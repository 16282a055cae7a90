/*
 * Wraps the fragment_home_search_new layout so callers get its child views as typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id, then either builds the holder or throws, naming the
 * first id it could not find. The root is cast to LinearLayout and kept twice, as the private
 * rootView and as llMain.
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

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeSearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder returned by NewTopSearchShowBinding.bind for the layout_search view; anything that call
   * throws passes through bind unchanged.
   */
  @NonNull
  public final NewTopSearchShowBinding layoutSearch;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNearShop;

  private FragmentHomeSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull NewTopSearchShowBinding layoutSearch, @NonNull LinearLayout llMain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvNearShop) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.llMain = llMain;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvNearShop = tvNearShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it by a
   * direct addView call.
   */
  @NonNull
  public static FragmentHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still shapes the root's
    // layout params, and attachment happens once, just below.
    View root = inflater.inflate(R.layout.fragment_home_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id pointing at the first view
    // that was not found.
    missingId: {
      id = R.id.layout_search;
      View layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }
      NewTopSearchShowBinding binding_layoutSearch = NewTopSearchShowBinding.bind(layoutSearch);

      // llMain needs no lookup because it is the root itself; if the root is not a LinearLayout,
      // this cast throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = com.brisavik.sgay.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id comes from com.sgay.weight.R rather than the app's R, but the search still runs
      // only inside rootView's tree.
      id = com.sgay.weight.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_near_shop;
      TextView tvNearShop = rootView.findViewById(id);
      if (tvNearShop == null) {
        break missingId;
      }

      return new FragmentHomeSearchNewBinding((LinearLayout) rootView, binding_layoutSearch,
          llMain, refreshLayout, rv, tvNearShop);
    }
    // Example: if tv_near_shop is absent, id still holds R.id.tv_near_shop, and the message ends
    // with its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
