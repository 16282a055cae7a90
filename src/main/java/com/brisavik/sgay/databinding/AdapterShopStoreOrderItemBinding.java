/*
 * Binds the adapter_shop_store_order_item layout to typed fields: a nested RecyclerView, three
 * button text views, a status text and a price text, with the LinearLayout root exposed twice. The
 * inflate overloads create the tree and pass its root to bind. bind resolves every child by id in
 * sequence and returns an instance only when all are present. Otherwise it throws with the
 * resource name of the first id it failed to find.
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

public final class AdapterShopStoreOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root here instead of looking up a
     * child view.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvOrderBtn1;

    @NonNull
    public final TextView tvOrderBtn2;

    @NonNull
    public final TextView tvOrderBtn3;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvRealPrice;

    private AdapterShopStoreOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemView, @NonNull RecyclerView rv, @NonNull TextView tvOrderBtn1,
            @NonNull TextView tvOrderBtn2, @NonNull TextView tvOrderBtn3,
            @NonNull TextView tvOrderStatus, @NonNull TextView tvRealPrice) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.rv = rv;
        this.tvOrderBtn1 = tvOrderBtn1;
        this.tvOrderBtn2 = tvOrderBtn2;
        this.tvOrderBtn3 = tvOrderBtn3;
        this.tvOrderStatus = tvOrderStatus;
        this.tvRealPrice = tvRealPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopStoreOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's own layout attributes from the XML
        // are not applied to it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopStoreOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself, so the return value is always the
        // layout root; with attachToParent true it is added manually, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.adapter_shop_store_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopStoreOrderItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Casting before the lookups means a root that is not a LinearLayout throws a
            // ClassCastException, not the missing-view exception.
            LinearLayout itemView = (LinearLayout) rootView;

            // This id comes from the com.sgay.weight R class rather than the app's own R;
            // findViewById compares only the integer, so the layout's RecyclerView must carry that
            // id value.
            id = com.sgay.weight.R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_order_btn1;
            TextView tvOrderBtn1 = rootView.findViewById(id);
            if (tvOrderBtn1 == null) {
                break missingId;
            }

            id = R.id.tv_order_btn2;
            TextView tvOrderBtn2 = rootView.findViewById(id);
            if (tvOrderBtn2 == null) {
                break missingId;
            }

            id = R.id.tv_order_btn3;
            TextView tvOrderBtn3 = rootView.findViewById(id);
            if (tvOrderBtn3 == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView tvRealPrice = rootView.findViewById(id);
            if (tvRealPrice == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as itemView, so
            // getRoot() and itemView return the same view.
            return new AdapterShopStoreOrderItemBinding((LinearLayout) rootView, itemView, rv,
                    tvOrderBtn1, tvOrderBtn2, tvOrderBtn3, tvOrderStatus, tvRealPrice);
        }
        // id still holds the value from the lookup that failed, and getResourceName turns it into
        // a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
