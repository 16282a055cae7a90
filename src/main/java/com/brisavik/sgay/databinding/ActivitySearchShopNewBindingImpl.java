/*
 * Builds the concrete binding for the newer shop search layout. A static table assigns seventeen
 * id-tagged views to slots 1 to 17. The constructor has mapBindings walk the inflated tree into an
 * 18-slot array, casts each slot and passes them to the abstract parent in its parameter order. It
 * then tags the root and schedules a first rebind. The layout has no variables, so the dirty flag
 * is the only state, and executeBindings merely clears it.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.R;

public class ActivitySearchShopNewBindingImpl extends ActivitySearchShopNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the bindings array; slot 0 is left for the root, which
        // becomes llMain.
        sViewsWithIds.put(R.id.ll_left, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.search_txt, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.tv_shopStoreSearch, 7);
        // tv_cancel and rv resolve through other modules' R classes, so those ids must exist in
        // the merged resources for these entries to match views in the layout.
        sViewsWithIds.put(com.dalrivia.sgaypaymodel.R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.ll_head, 9);
        sViewsWithIds.put(R.id.icon_search_domestic_service, 10);
        sViewsWithIds.put(R.id.icon_search_auntSelection, 11);
        sViewsWithIds.put(R.id.icon_search_shop_store, 12);
        sViewsWithIds.put(R.id.ll_history, 13);
        sViewsWithIds.put(R.id.tf_history, 14);
        sViewsWithIds.put(R.id.tf_hot, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(com.sgay.weight.R.id.rv, 17);
    }

    public ActivitySearchShopNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = 17 mapped ids + the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySearchShopNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: iconSearchAuntSelection
        // reads slot 11 while iconSearchDomesticService reads slot 10. Adding a view therefore
        // needs matching edits in the id table, this list and the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.sgay.weight.weight.InputEditText) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[14]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // llMain is the root view from slot 0; its plain tag is cleared before setRootTag stores
        // this binding on the root.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag; requestRebind then schedules executeBindings rather than
                // running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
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
            // Nothing to evaluate; clearing the flag is what makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
