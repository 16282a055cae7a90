/*
 * Binds the views of the adapter_shop_store_order_after_sales_item layout to typed fields, so a
 * list adapter can reach a nested RecyclerView and five text views without repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order. It either returns a fully populated instance or throws, naming the
 * first id it could not find.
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

public final class AdapterShopStoreOrderAfterSalesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the layout root itself instead of looking up a
     * child.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final TextView tvAfterSalesBtn;

    @NonNull
    public final TextView tvAfterSalesDec;

    @NonNull
    public final TextView tvAfterSalesType;

    @NonNull
    public final TextView tvProcess;

    @NonNull
    public final TextView tvProcessDesc;

    private AdapterShopStoreOrderAfterSalesItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemView, @NonNull RecyclerView rvProduct,
            @NonNull TextView tvAfterSalesBtn, @NonNull TextView tvAfterSalesDec,
            @NonNull TextView tvAfterSalesType, @NonNull TextView tvProcess,
            @NonNull TextView tvProcessDesc) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.rvProduct = rvProduct;
        this.tvAfterSalesBtn = tvAfterSalesBtn;
        this.tvAfterSalesDec = tvAfterSalesDec;
        this.tvAfterSalesType = tvAfterSalesType;
        this.tvProcess = tvProcess;
        this.tvProcessDesc = tvProcessDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopStoreOrderAfterSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopStoreOrderAfterSalesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, while a non-null parent still supplies layout params. The view is added
        // afterwards only on request, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_shop_store_order_after_sales_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopStoreOrderAfterSalesItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails here
            // with a ClassCastException rather than the missing-view exception below.
            LinearLayout itemView = (LinearLayout) rootView;

            // id is assigned before each lookup so that, after a break, it still holds the id
            // whose lookup returned null.
            id = R.id.rv_product;
            RecyclerView rvProduct = rootView.findViewById(id);
            if (rvProduct == null) {
                break missingId;
            }

            id = R.id.tv_after_sales_btn;
            TextView tvAfterSalesBtn = rootView.findViewById(id);
            if (tvAfterSalesBtn == null) {
                break missingId;
            }

            id = R.id.tv_after_sales_dec;
            TextView tvAfterSalesDec = rootView.findViewById(id);
            if (tvAfterSalesDec == null) {
                break missingId;
            }

            id = R.id.tv_after_sales_type;
            TextView tvAfterSalesType = rootView.findViewById(id);
            if (tvAfterSalesType == null) {
                break missingId;
            }

            id = R.id.tv_process;
            TextView tvProcess = rootView.findViewById(id);
            if (tvProcess == null) {
                break missingId;
            }

            id = R.id.tv_process_desc;
            TextView tvProcessDesc = rootView.findViewById(id);
            if (tvProcessDesc == null) {
                break missingId;
            }

            return new AdapterShopStoreOrderAfterSalesItemBinding((LinearLayout) rootView, itemView, rvProduct,
                    tvAfterSalesBtn, tvAfterSalesDec, tvAfterSalesType, tvProcess, tvProcessDesc);
        }
        // Turns the numeric id into its full resource name, so the message says which view the
        // layout lacks; for example, a layout without tv_process ends up reporting that id by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
