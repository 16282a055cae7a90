/*
 * Declares the typed view references for the newer shop search screen and the static entry points
 * that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_search_shop_new layout. Each bind overload ends in the base bind with the same layout
 * id. The data binding mapper then builds the concrete subclass, whose constructor passes every
 * resolved view into this class's constructor. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivitySearchShopNewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * All eighteen view fields are final and assigned once, in the constructor, from views the
     * subclass has already cast out of its mapped array.
     */
    @NonNull
    public final android.widget.ImageView iconSearchAuntSelection;
    @NonNull
    public final android.widget.ImageView iconSearchDomesticService;
    @NonNull
    public final android.widget.ImageView iconSearchShopStore;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.LinearLayout llHead;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llLeft;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    /**
     * The refresh container and RecyclerView are only held here; this class sets no adapter,
     * listener or refresh behaviour on them.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.sgay.weight.weight.InputEditText searchTxt;
    /**
     * tfHistory and tfHot share a type, so they are told apart only by which slot the subclass
     * passes into each constructor parameter.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tfHistory;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tfHot;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvShopStoreSearch;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its table of observed local fields;
     * the subclass passes 0 because this layout observes nothing. The parameter order here fixes
     * the order in which the subclass must pass its cast views.
     */
    protected ActivitySearchShopNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconSearchAuntSelection
        , android.widget.ImageView iconSearchDomesticService
        , android.widget.ImageView iconSearchShopStore
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivSearch
        , android.widget.LinearLayout llHead
        , android.widget.LinearLayout llHistory
        , android.widget.LinearLayout llLeft
        , android.widget.LinearLayout llMain
        , android.widget.LinearLayout llSearch
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
        , com.sgay.weight.weight.InputEditText searchTxt
        , com.zhy.view.flowlayout.TagFlowLayout tfHistory
        , com.zhy.view.flowlayout.TagFlowLayout tfHot
        , android.widget.TextView tvCancel
        , android.widget.TextView tvShopStoreSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSearchAuntSelection = iconSearchAuntSelection;
        this.iconSearchDomesticService = iconSearchDomesticService;
        this.iconSearchShopStore = iconSearchShopStore;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.llHead = llHead;
        this.llHistory = llHistory;
        this.llLeft = llLeft;
        this.llMain = llMain;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.searchTxt = searchTxt;
        this.tfHistory = tfHistory;
        this.tfHot = tfHot;
        this.tvCancel = tvCancel;
        this.tvShopStoreSearch = tvShopStoreSearch;
    }

    @NonNull
    public static ActivitySearchShopNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component; the detached inflate gives the root no layout params
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchShopNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Use this overload to attach to a parent or to have the parent's layout params applied to
        // the root.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchShopNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflation goes through the data binding machinery rather than LayoutInflater alone, so
        // the returned object is the generated subclass registered for this layout id.
        return (ActivitySearchShopNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_shop_new, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySearchShopNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parented form with a null parent and attachToParent false.
        return (ActivitySearchShopNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_shop_new, null, false, component);
    }

    public static ActivitySearchShopNewBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, bound with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchShopNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning this layout's generated subclass for the given
        // layout id.
        return (ActivitySearchShopNewBinding)bind(component, view, R.layout.activity_search_shop_new);
    }
}
