/*
 * Concrete data binding for activity_tc_detail that maps the inflated tree into an included
 * NormalTitleBinding and an XHWebView, and tracks rebind state in a single dirty-flag word. The
 * static tables tell mapBindings where the include and the ID-bearing view fall among three
 * binding slots. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the included title binding. A change reported by that binding sets the flag that
 * hasPendingBindings reads, and the layout declares no variables, so setVariable stores nothing.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.BR;

public class ActivityTcDetailBindingImpl extends ActivityTcDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the normal_title include placed under the
        // root, and 2 is the web view found by ID; these indexes match the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"normal_title"},
            new int[] {1},
            new int[] {com.brisavik.sgay.R.layout.normal_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.web, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTcDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a three-entry array from sIncludes and
        // sViewsWithIds; the private constructor then reads entries 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTcDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for llTitle, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1]
            , (com.brisavik.sgay.view.XHWebView) bindings[2]
            );
        // Marks the title binding as contained in this one, so its rebinding is driven from here.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L lies one bit above the only mapped flag (0x1L for llTitle), so a full
                // invalidation marks state dirty without recording a title change; any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; otherwise the answer comes from the
            // included title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalTitleBinding llTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Any change the title binding reports sets bit 0x1L, which keeps
                        // hasPendingBindings true until executeBindings clears the word.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mDirtyFlags starts with every bit set, so a new instance counts as pending even before
     * invalidateAll replaces the value with 0x2L.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the same lock the writers use, before the only work runs,
            // which is rebinding the included title.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
    flag mapping end*/
}
