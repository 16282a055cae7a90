/*
 * Concrete binding for activity_pay that maps the inflated tree into the fields of
 * ActivityPayBinding and keeps the included title binding in step with it. The static tables tell
 * mapBindings which slot of a twelve-entry array each view or include fills, and the constructor
 * reads those slots. No variables are bound, so the only tracked state is mDirtyFlags: bit 1 marks
 * a full rebind and bit 0 a change in the title binding. Every access to these bits happens under
 * the instance lock, and executeBindings clears them before passing the work to the included
 * binding.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 for the root, 1 for the included title, and 2 through 11 for the views
        // with ids. The include entry says root slot 0 contains the normal_title layout, whose
        // binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"normal_title"},
            new int[] {1},
            new int[] {com.brisavik.sgay.R.layout.normal_title});
        // Maps each view id to the array slot mapBindings stores it in. The constructor's casts
        // must use the same indices; tv_phone, for instance, lands in slot 4 and is read as
        // bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.llHeader, 2);
        sViewsWithIds.put(com.brisavik.sgay.R.id.ivHeader, 3);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_phone, 4);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_amount, 5);
        sViewsWithIds.put(com.brisavik.sgay.R.id.rv_pay2, 6);
        sViewsWithIds.put(com.brisavik.sgay.R.id.rv_pay, 7);
        sViewsWithIds.put(com.brisavik.sgay.R.id.rv_pay_way, 8);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_need_know, 9);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_price, 10);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_commit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included title binding at local field
        // id 0. The argument order follows the parent constructor, not slot order; rvPay is
        // bindings[7] while rvPay2 is bindings[6].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the included binding so its change notifications arrive in onFieldChange with
        // local field id 0.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag data binding put on the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because field initializers run before this body, mDirtyFlags starts at all ones and is
        // set to 0x2 here, so the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending title flag is replaced by the full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, since its state is not covered by this
        // object's flags.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title binding counts as pending here, because executeBindings is
        // what flushes it.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id reports success.
        return true;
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
                // Local field 0 is the only observed field. Any other id returns false, which
                // signals that nothing became dirty.
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalTitleBinding LlTitle, int fieldId) {
        switch (fieldId) {
            case 0: { // BR._all
                synchronized(this) {
                        // OR keeps any full-rebind bit; after construction 0x2 becomes 0x3.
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
            // Flags are cleared under the lock before the work runs, so a change reported during
            // the rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Has the included title binding apply its own pending bindings.
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
