/*
 * Concrete binding for the home-appliance layout. A static table assigns each of seventeen child
 * ids an array slot, and the constructor lets mapBindings fill an eighteen-slot array from the
 * root view, then passes the typed views to the parent. The root LinearLayout in slot 0 is kept
 * privately. After construction only a dirty flag is tracked, since the layout has no variables or
 * observed fields.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class LayoutNewHomeFragmentHomeApplianceCleanBindingImpl extends LayoutNewHomeFragmentHomeApplianceCleanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 hold the more and edit containers. Each product entry then takes five
        // consecutive slots (container, image, text, price, tag price): entry 1 uses 3 to 7, entry
        // 2 uses 8 to 12 and entry 3 uses 13 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_more, 1);
        sViewsWithIds.put(R.id.ll_edit, 2);
        sViewsWithIds.put(R.id.ll_home_appliance1, 3);
        sViewsWithIds.put(R.id.img_home_appliance_product1, 4);
        sViewsWithIds.put(R.id.tv_home_appliance1, 5);
        sViewsWithIds.put(R.id.tv_home_appliance_price1, 6);
        sViewsWithIds.put(R.id.tv_home_appliance_tagprice1, 7);
        sViewsWithIds.put(R.id.rl_home_appliance2, 8);
        sViewsWithIds.put(R.id.img_home_appliance_product2, 9);
        sViewsWithIds.put(R.id.tv_home_appliance2, 10);
        sViewsWithIds.put(R.id.tv_home_appliance_price2, 11);
        sViewsWithIds.put(R.id.tv_home_appliance_tagprice2, 12);
        sViewsWithIds.put(R.id.rl_home_appliance3, 13);
        sViewsWithIds.put(R.id.img_home_appliance_product3, 14);
        sViewsWithIds.put(R.id.tv_home_appliance3, 15);
        sViewsWithIds.put(R.id.tv_home_appliance_price3, 16);
        sViewsWithIds.put(R.id.tv_home_appliance_tagprice3, 17);
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutNewHomeFragmentHomeApplianceCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 18 equals the highest slot, 17, plus one for the root; adding a mapped id requires
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutNewHomeFragmentHomeApplianceCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from slots to fit the parent's type-then-name parameter order; for
        // example, tvHomeAppliance2 reads slot 10 and tvHomeApplianceTagprice3 reads slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only once every field is set.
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
        // There is nothing to write to views; clearing the flag makes hasPendingBindings report
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
