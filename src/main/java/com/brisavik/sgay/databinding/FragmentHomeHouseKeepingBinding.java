package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sgay.weight.weight.InputEditText;

/**
 * A view binding class for the layout file {@code res/layout/fragment_home_house_keeping.xml}.
 * 
 * Generated from: {@link com.brisavik.sgay.R.layout#fragment_home_house_keeping}
 */
public final class FragmentHomeHouseKeepingBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. It must be a LinearLayout for the cast in bind.
     */
    private final LinearLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final InputEditText searchTxt;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    /**
     * All eight views are required and non-null. bind throws before constructing the binding if
     * any is absent.
     */
    private FragmentHomeHouseKeepingBinding(LinearLayout rootView,
            CollapsingToolbarLayout collapsingToolbar, ImageView ivClear, ImageView ivSearch,
            LinearLayout llSearch, SmartRefreshLayout refreshLayout, InputEditText searchTxt,
            TabLayout tabLayout, ViewPager viewpager) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.searchTxt = searchTxt;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The {@link LayoutInflater} instance to use.
     * 
     * @return The binding with inflated layout.
     *
     * @throws NullPointerException If the {@link LayoutInflater} is {@code null}.
     */
    @NonNull
    public static FragmentHomeHouseKeepingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The {@link LayoutInflater} instance to use.
     * @param parent Optional parent to be used to obtain {@link LayoutParams} configuration.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * 
     * @return The binding with inflated layout.
     *
     * @throws NullPointerException If the {@link LayoutInflater} is {@code null}.
     */
    @NonNull
    public static FragmentHomeHouseKeepingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind sees this layout's root and not the parent. parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_home_house_keeping, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given {@link View} to the binding.
     *
     * @param rootView The root {@link View} to bind to.
     * 
     * @return The binding.
     *
     * @throws NullPointerException If a required view is missing.
     */
    @NonNull
    public static FragmentHomeHouseKeepingBinding bind(@NonNull View rootView) {
        // The lookups run in field order, and id keeps the last id tried. If both iv_clear and
        // viewpager are missing, the exception names iv_clear, because the check stops at the
        // first failure.
        int id;
        missingId: {
            id = R.id.collapsing_toolbar;
            // findViewById searches rootView and its descendants. If the view found is of another
            // class, the assignment throws a ClassCastException instead of the
            // NullPointerException below.
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            // This id and tabLayout keep their camel-case resource names. The field names match
            // them unchanged.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_txt;
            InputEditText searchTxt = rootView.findViewById(id);
            if (searchTxt == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast of rootView fails unless the layout's root is a LinearLayout.
            return new FragmentHomeHouseKeepingBinding((LinearLayout) rootView, collapsingToolbar,
                    ivClear, ivSearch, llSearch, refreshLayout, searchTxt, tabLayout, viewpager);
        }
        // The message ends with the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
