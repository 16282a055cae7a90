/*
 * Binds the adapter_shop_store_order_express_item layout to typed fields: its LinearLayout root
 * and three text views. The inflate overloads create the view tree and pass its root to bind. bind
 * fetches each text view by id, and any absent one aborts construction with an exception naming
 * the first missing id.
 */
package com.brisavik.sgay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisavik.sgay.R;

public final class AdapterShopStoreOrderExpressItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind reuses the cast root instead of searching for a child.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final TextView tvExpressMode;

    @NonNull
    public final TextView tvExpressNo;

    @NonNull
    public final TextView tvExpressNoCopy;

    private AdapterShopStoreOrderExpressItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemView, @NonNull TextView tvExpressMode,
            @NonNull TextView tvExpressNo, @NonNull TextView tvExpressNoCopy) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.tvExpressMode = tvExpressMode;
        this.tvExpressNo = tvExpressNo;
        this.tvExpressNoCopy = tvExpressNoCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopStoreOrderExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopStoreOrderExpressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root as the return value, while parent still provides layout
        // params; the root is added to the parent afterwards only when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_shop_store_order_express_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopStoreOrderExpressItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast happens first, so a root of another type fails with a ClassCastException
            // before any id is checked.
            LinearLayout itemView = (LinearLayout) rootView;

            id = R.id.tv_express_mode;
            TextView tvExpressMode = rootView.findViewById(id);
            if (tvExpressMode == null) {
                break missingId;
            }

            // Lookups run in field order and the first null stops the rest, so only one missing
            // view is reported even when several are absent.
            id = R.id.tv_express_no;
            TextView tvExpressNo = rootView.findViewById(id);
            if (tvExpressNo == null) {
                break missingId;
            }

            id = R.id.tv_express_no_copy;
            TextView tvExpressNoCopy = rootView.findViewById(id);
            if (tvExpressNoCopy == null) {
                break missingId;
            }

            return new AdapterShopStoreOrderExpressItemBinding((LinearLayout) rootView, itemView,
                    tvExpressMode, tvExpressNo, tvExpressNoCopy);
        }
        // Converts the stored id into its resource name so the exception message identifies the
        // missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
