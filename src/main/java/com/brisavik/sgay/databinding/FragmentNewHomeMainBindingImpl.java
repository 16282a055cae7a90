/*
 * Binds a layout with two LinearLayouts and an included search-bar binding to typed fields of its
 * base class. The constructor resolves nine view slots once. State checks and rebinds also pass
 * through the included binding llSearch, whose changes are tracked in a bit mask guarded by this
 * object's monitor. This class holds no bound variables of its own, so a rebind only clears the
 * mask and runs llSearch.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.BR;

public class FragmentNewHomeMainBindingImpl extends FragmentNewHomeMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 and 1 are the LinearLayouts kept here, 2 is the included layout placed
        // inside slot 1, and 3 to 8 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"normal_top_search_show"},
            new int[] {2},
            new int[] {com.brisavik.sgay.R.layout.normal_top_search_show});
        // Maps each resource id to its slot in the bindings array; for example, civ_logo maps to
        // 4, which the constructor casts to CircleImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.ll_top, 3);
        sViewsWithIds.put(com.brisavik.sgay.R.id.civ_logo, 4);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_category_style, 5);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_type_style, 6);
        sViewsWithIds.put(com.brisavik.sgay.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.sgay.weight.R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit 0x1 records a change reported by llSearch and 0x2 a full invalidation; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is llSearch, handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (com.brisavik.sgay.databinding.NormalTopSearchShowBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers llSearch as a child so that its rebind requests go through this binding.
        setContainedBinding(this.llSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because it touches llSearch and schedules a rebind, both of which need every
        // field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlSearch((com.brisavik.sgay.databinding.NormalTopSearchShowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change to the whole of llSearch, sets bit 0x1 and returns true; any other
     * field id is ignored.
     */
    private boolean onChangeLlSearch(com.brisavik.sgay.databinding.NormalTopSearchShowBinding LlSearch, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a rebind here only pushes pending work into the included
        // binding.
        executeBindingsOn(llSearch);
    }

    /**
     * Returns true for every variable id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
