package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sgay.weight.weight.InputEditText;

/**
 * A view binding class for the layout file {@code res/layout/fragment_home_search.xml}.
 * 
 * Generated from: {@link com.brisavik.sgay.R.layout#fragment_home_search}
 */
public final class FragmentHomeSearchBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. The same object is also exposed as llMain.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final InputEditText searchTxt;

    @NonNull
    public final TextView tvCity;

    /**
     * All nine views are required. llMain is the root view itself, not a separate child.
     */
    private FragmentHomeSearchBinding(LinearLayout rootView, ImageView ivClear, ImageView ivSearch,
            LinearLayout llCity, LinearLayout llMain, LinearLayout llSearch,
            SmartRefreshLayout refreshLayout, RecyclerView rv, InputEditText searchTxt,
            TextView tvCity) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.llCity = llCity;
        this.llMain = llMain;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.searchTxt = searchTxt;
        this.tvCity = tvCity;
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
    public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the view is not attached and gets no container layout params.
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
    public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind works on this layout's root. attachToParent true with a null
        // parent makes addView throw a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_home_search, parent, false);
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
    public static FragmentHomeSearchBinding bind(@NonNull View rootView) {
        // id keeps the id currently looked up. The exception names the first required view found
        // missing, in field order.
        int id;
        missingId: {
            id = R.id.iv_clear;
            // findViewById searches rootView and its descendants. A view of another class with
            // this id fails with a ClassCastException.
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            // llMain is the root view itself. It is neither looked up nor null-checked, and id is
            // left unchanged. A non-LinearLayout root throws a ClassCastException here.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This id comes from com.sgay.weight.R, not this app's R. The layout must use that
            // same resource.
            id = com.sgay.weight.R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.search_txt;
            InputEditText searchTxt = rootView.findViewById(id);
            if (searchTxt == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            // rootView is passed twice: once as the binding root and once as llMain.
            return new FragmentHomeSearchBinding((LinearLayout) rootView, ivClear, ivSearch, llCity,
                    llMain, llSearch, refreshLayout, rv, searchTxt, tvCity);
        }
        // Converts the missing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
