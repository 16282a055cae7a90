/*
 * Wires the common list layout's views from a single mapping pass and forwards rebinding to the
 * included title. The static tables tell mapBindings which array slot each view lands in. The
 * constructor hands those slots to the parent's fields, registers the title as a child and marks
 * the binding dirty. After that, a bitmask of pending work is kept under the object's lock, and
 * the only view updates run inside the title's own bindings.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCommonListBindingImpl extends ActivityCommonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 the included normal_title binding, and 2 to 5 the
        // views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"normal_title"},
            new int[] {1},
            new int[] {com.brisavik.sgay.R.layout.normal_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.brisavik.sgay.R.id.refresh_header, 3);
        sViewsWithIds.put(com.brisavik.sgay.R.id.content, 4);
        sViewsWithIds.put(com.brisavik.sgay.R.id.refresh_footer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array, so bindings[4] is the
        // RecyclerView and bindings[1] is the title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the included title, which onFieldChange knows
        // as local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[5]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root view's tag and then setting the root tag records this binding on the
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag. The title's 0x1 flag stays clear because the
                // title is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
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
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalTitleBinding LlTitle, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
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
            // Flags are cleared before the title executes, so a change arriving during that pass
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
