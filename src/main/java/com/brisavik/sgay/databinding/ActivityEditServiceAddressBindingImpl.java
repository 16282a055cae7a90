/*
 * Concrete binding for the edit-service-address layout, built in three steps. Static tables map
 * the view ids and the one included title layout to slots in an 11-entry array, mapBindings fills
 * that array from the view tree, and the private constructor hands the slots to the parent's
 * fields. The layout has no variables and no observed fields, so its only dirty state is one
 * "rebind everything" bit, and each rebind just forwards to the included title binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to that child so it
 * stays in step with this binding.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class ActivityEditServiceAddressBindingImpl extends ActivityEditServiceAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: slot 0 is the root, slot 1 the include, and slots 2 to 10
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root, slot 0, contains the include tagged "normal_title", and that include's binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"normal_title"},
            new int[] {1},
            new int[] {R.layout.normal_title});
        // Each put maps a view id to its slot index; these indices must match the casts in the
        // private constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_address, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.ll_address_details, 4);
        sViewsWithIds.put(R.id.et_address_details, 5);
        sViewsWithIds.put(R.id.ll_house_area, 6);
        sViewsWithIds.put(R.id.et_house_area, 7);
        sViewsWithIds.put(R.id.switch_default, 8);
        sViewsWithIds.put(R.id.tv_save_address, 9);
        sViewsWithIds.put(R.id.tv_delete_address, 10);
    }
    // views
    @NonNull
    private final com.brisavik.sgay.databinding.NormalTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityEditServiceAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object[] of views and included bindings,
        // indexed as the static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditServiceAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes nothing; arguments follow the
        // parent's parameter order, so bindings[10] is tvDeleteAddress and bindings[9] is
        // tvSaveAddress.
        super(bindingComponent, root, 0
            , (com.sgay.weight.weight.InputEditText) bindings[5]
            , (com.sgay.weight.weight.InputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sgay.weight.weight.switchbtn.WeChatSwitchBtn) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1];
        // Registering the include as a contained binding ties its rebinds and lifecycle to this
        // one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding has; the flag mapping below names it null,
                // and it means "rebind everything".
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if either this binding or the included title still has work that has
        // not run.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id is ignored and the call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before rebinding, so a change that arrives during the pass sets
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Only the included title has anything to bind.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
