/*
 * Declares the view references for the shop-store search screen and the static factories that
 * produce them. The inflate overloads route to ViewDataBinding.inflateInternal, and the bind
 * overloads to the base bind, both keyed by activity_search_shop_store. Callers therefore receive
 * the concrete subclass chosen by the data binding mapper. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public abstract class ActivitySearchShopStoreBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Six final fields, each set once by the constructor from views the subclass resolves;
     * tfHistory and tfHot share a type and differ only by the slot that fills them.
     */
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tfHistory;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tfHot;

    /**
     * _localFieldCount goes to ViewDataBinding; the subclass passes 0 because no observable fields
     * are tracked.
     */
    protected ActivitySearchShopStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llHistory
        , android.widget.LinearLayout llMain
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvGoods
        , com.zhy.view.flowlayout.TagFlowLayout tfHistory
        , com.zhy.view.flowlayout.TagFlowLayout tfHot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHistory = llHistory;
        this.llMain = llMain;
        this.refreshLayout = refreshLayout;
        this.rvGoods = rvGoods;
        this.tfHistory = tfHistory;
        this.tfHot = tfHot;
    }

    @NonNull
    public static ActivitySearchShopStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and gets no container layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchShopStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchShopStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The cast holds because the mapper returns the generated subclass for this layout id.
        return (ActivitySearchShopStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_shop_store, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySearchShopStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySearchShopStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_shop_store, null, false, component);
    }

    public static ActivitySearchShopStoreBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchShopStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchShopStoreBinding)bind(component, view, R.layout.activity_search_shop_store);
    }
}
