/*
 * Concrete binding for the city list layout. A static table maps five view ids to slots 1 to 5,
 * mapBindings fills a six-slot array from the root, and the private constructor hands those slots
 * to the parent's fields. The layout has no variables or observable fields, so the dirty-flag
 * cycle tracks a single bit. invalidateAll sets that bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.sgay.weight.stick.widget.StickyHeaderLayout;
import com.sgay.weight.weight.city.CitySideLetterBar;

public class FragmentAddressCityListBindingImpl extends FragmentAddressCityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, which is why the numbering starts at 1 and mapBindings
        // is given a size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_history, 1);
        sViewsWithIds.put(R.id.list_history, 2);
        sViewsWithIds.put(R.id.sticky_layout, 3);
        // The id for rv comes from the com.sgay.weight R class rather than the app's own R class.
        sViewsWithIds.put(com.sgay.weight.R.id.rv, 4);
        sViewsWithIds.put(R.id.side_letter_bar, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAddressCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its slot; index 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddressCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields. The array indices must match the slots in the static
        // table; for example, slot 2 is list_history and goes to listHistory.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (CitySideLetterBar) bindings[5]
            , (StickyHeaderLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so this both marks a full rebind and overwrites any
                // earlier value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
