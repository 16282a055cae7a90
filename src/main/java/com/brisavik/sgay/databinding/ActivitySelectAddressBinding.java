/*
 * Declares the address-selection screen's views and its one bindable variable, an
 * AddressViewModel, plus static factories keyed by activity_select_address. Two fields are nested
 * bindings for included layouts rather than plain views. Subclasses implement setViewModel, and
 * getViewModel reads back whatever was last stored in mViewModel.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.address.vm.AddressViewModel;

public abstract class ActivitySelectAddressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout llCurAddress;
    /**
     * llSearch and llTitle are generated bindings of included layouts; their inner views are
     * reached through them, not through this class.
     */
    @NonNull
    public final NormalCitySearchBinding llSearch;
    @NonNull
    public final NormalTitleBinding llTitle;
    @NonNull
    public final TextView tvAgainLocation;
    @NonNull
    public final TextView tvCurAddress;
    // variables
    @Bindable
    protected AddressViewModel mViewModel;

    /**
     * The subclass passes 2 as _localFieldCount, one observed slot per nested binding.
     */
    protected ActivitySelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , LinearLayout llCurAddress
        , NormalCitySearchBinding llSearch
        , NormalTitleBinding llTitle
        , TextView tvAgainLocation
        , TextView tvCurAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.llCurAddress = llCurAddress;
        this.llSearch = llSearch;
        this.llTitle = llTitle;
        this.tvAgainLocation = tvAgainLocation;
        this.tvCurAddress = tvCurAddress;
    }
    /**
     * Abstract so that the generated subclass decides how storing the model relates to rebinding.
     */
    public abstract void setViewModel(@Nullable AddressViewModel viewModel);
    @Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Each default-component overload delegates to its deprecated counterpart with
        // DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // attachToParent is passed through; with a parent and false, the parent only supplies
        // layout params.
        return (ActivitySelectAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_address, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_address, null, false, component);
    }

    public static ActivitySelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated from this layout; the cast relies on the mapper returning this
        // layout's subclass.
        return (ActivitySelectAddressBinding)bind(component, view, R.layout.activity_select_address);
    }
}
