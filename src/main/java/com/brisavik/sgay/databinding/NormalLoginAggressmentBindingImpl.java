/*
 * Concrete binding for normal_login_aggressment. It collects the root and five id'd views into a
 * six-slot array and passes the five up as typed fields, reordering them to match the parent's
 * parameters. No variables are bound, so executeBindings only clears the pending flag.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class NormalLoginAggressmentBindingImpl extends NormalLoginAggressmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.tv_agree, 2);
        sViewsWithIds.put(R.id.tv_service_agress, 3);
        sViewsWithIds.put(R.id.tv_privacy_agress, 4);
        sViewsWithIds.put(R.id.tv_digital_certificate_agress, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public NormalLoginAggressmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five id'd views. The count must cover the highest slot number
        // in sViewsWithIds, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NormalLoginAggressmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last three slots are passed in reverse to match field order: bindings[5] becomes
        // tvDigitalCertificateAgress, bindings[4] tvPrivacyAgress and bindings[3] tvServiceAgress.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables; any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero local fields, so no observed change
        // can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
