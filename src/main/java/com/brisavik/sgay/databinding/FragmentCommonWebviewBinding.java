package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.view.XHWebView;

/**
 * A view binding class for the layout file {@code res/layout/fragment_common_webview.xml}.
 * 
 * Generated from: {@link com.brisavik.sgay.R.layout#fragment_common_webview}
 */
public final class FragmentCommonWebviewBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts it, so the layout root must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final XHWebView web;

    private FragmentCommonWebviewBinding(LinearLayout rootView, ProgressBar progressbar,
            XHWebView web) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.web = web;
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
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the view gets no container layout params and is not attached.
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
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind runs on the layout's own root. With
        // a null parent and attachToParent true, addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_common_webview, parent, false);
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
    public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. After break, it names the first required view
        // that was not found.
        int id;
        missingId: {
            id = R.id.progressbar;
            // The lookup searches rootView and its whole subtree. A view of another type with this
            // id fails the assignment with a ClassCastException.
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.web;
            XHWebView web = rootView.findViewById(id);
            if (web == null) {
                break missingId;
            }

            return new FragmentCommonWebviewBinding((LinearLayout) rootView, progressbar, web);
        }
        // Builds the message from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
