/*
 * Produces the concrete shop-store search binding. mapBindings fills a 7-slot array: the root
 * LinearLayout at 0, a view at 1 and five id-tagged views at 2 to 6. The constructor casts the
 * slots into the parent and wraps slot 1 in its own LayoutShopStoreSearchTitleBinding when it is
 * present. It then tags the root and schedules a rebind. With no variables, execution only clears
 * the dirty flag.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.R;

public class ActivitySearchShopStoreBindingImpl extends ActivitySearchShopStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1 is read separately in the constructor as the title
        // view.
        sViewsWithIds.put(R.id.ll_history, 2);
        sViewsWithIds.put(R.id.tf_history, 3);
        sViewsWithIds.put(R.id.tf_hot, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_goods, 6);
    }
    /**
     * Stays null when slot 1 was not filled, so any use of it must check for null.
     */
    @Nullable
    private final com.brisavik.sgay.databinding.LayoutShopStoreSearchTitleBinding mboundView0;

    public ActivitySearchShopStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the title view and five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchShopStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            );
        this.llMain.setTag(null);
        // The nested binding is created by bind on the view already in this tree, not by inflating
        // a new one.
        this.mboundView0 = bindings[1] != null ? com.brisavik.sgay.databinding.LayoutShopStoreSearchTitleBinding.bind((View) bindings[1]) : null;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked here; the title binding's pending state is
            // not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole execution.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
