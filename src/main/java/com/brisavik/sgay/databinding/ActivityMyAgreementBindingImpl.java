/*
 * Connects an inflated activity_my_agreement tree to its binding. Construction gathers the root
 * LinearLayout, the included title binding and the web view into a three-slot array, then requests
 * a first rebind. Dirty state is one long flag word changed under this object's monitor. Bit 0x1
 * marks a whole change reported by the title binding, and bit 0x2 marks a full invalidation. The
 * layout binds no expressions, so executeBindings only clears the flags and runs the title
 * binding's pending work.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.BR;
import com.brisavik.sgay.R;

public class ActivityMyAgreementBindingImpl extends ActivityMyAgreementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged normal_title, whose binding goes into slot 1
        // and is inflated from R.layout.normal_title. The size 3 equals the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"normal_title"},
            new int[] {1},
            new int[] {R.layout.normal_title});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag; the web view fills slot 2.
        sViewsWithIds.put(R.id.web, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills 3 slots: 0 is the root LinearLayout, 1 is the title
        // binding, 2 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the title binding, the only id
        // onFieldChange acts on.
        super(bindingComponent, root, 1
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[2]);
        // Registers this binding as the title binding's container, so the title's changes are
        // reported up through this one.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served mapBindings in finding this view; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment overwrites rather than ORs, so a pending 0x1 bit is dropped, since
            // the full-invalidation bit covers it. The title binding is invalidated too.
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
        // Pending work inside the title binding counts even when this binding's own flags are 0.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables; any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same lifecycle owner as this one.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole change of an included binding marks it dirty.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // Field id 0 is the title binding. Setting bit 0x1 and returning true reports
                    // that a rebind is needed; any other id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before work starts, so a change that arrives during the pass sets
            // a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
