/*
 * Locates the eleven id-carrying views of activity_home in a binding array and hands them to the
 * parent constructor. The layout declares no variables and no observed fields. The one dirty bit
 * therefore only records that a rebind was asked for, and executeBindings has nothing to write
 * beyond clearing it.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root
        // LinearLayout, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.act_main_tab, 2);
        sViewsWithIds.put(R.id.act_main_tab_home, 3);
        sViewsWithIds.put(R.id.act_main_tab_customer, 4);
        sViewsWithIds.put(R.id.act_main_tab_add_demand, 5);
        sViewsWithIds.put(R.id.act_main_tab_store, 6);
        sViewsWithIds.put(R.id.act_main_tab_service, 7);
        sViewsWithIds.put(R.id.act_main_tab_shop_cart, 8);
        sViewsWithIds.put(R.id.act_main_tab_my, 9);
        sViewsWithIds.put(R.id.tv_unRead_nums_shop_cart, 10);
        sViewsWithIds.put(R.id.tv_unRead_nums_my, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared. The arguments follow the parent's parameter order,
        // not index order: actMainTabAddDemand, for example, receives bindings[5] because
        // act_main_tab_add_demand was put at 5.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on it finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initialisers run right after the super call and before invalidateAll in the
     * constructor body, so this all-ones value is always replaced by 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
