/*
 * Implements the address-selection binding with two included layouts. The static tables tell
 * mapBindings to place the included title and city-search views in slots 1 and 2 as their own
 * bindings, and four id-tagged views in slots 3 to 6. The constructor registers both nested
 * bindings as children, so invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to them. Change reports from the children set dirty bits, and executeBindings clears
 * the bits and runs each child's bindings.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.R;

public class ActivitySelectAddressBindingImpl extends ActivitySelectAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 7, the slot count given to mapBindings. setIncludes on index 0 says the root
        // holds includes tagged normal_title and normal_city_search, which become bindings in
        // slots 1 and 2 using the listed layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"normal_title", "normal_city_search"},
            new int[] {1, 2},
            new int[] {R.layout.normal_title, R.layout.normal_city_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_cur_address, 3);
        sViewsWithIds.put(R.id.tv_cur_address, 4);
        sViewsWithIds.put(R.id.tv_again_location, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is llTitle and field 1 is llSearch, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brisavik.sgay.databinding.NormalCitySearchBinding) bindings[2]
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the children as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.llSearch);
        setContainedBinding(this.llTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the three mapped flags (0x1 title, 0x2 search, 0x4 viewModel);
                // any nonzero value counts as pending.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so one call refreshes the whole included tree.
        llTitle.invalidateAll();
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
        // Pending work in either child also counts, so callers see the state of the whole tree.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        if (llSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.brisavik.sgay.model.address.vm.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and does not request a rebind.
     */
    public void setViewModel(@Nullable com.brisavik.sgay.model.address.vm.AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties observers inside the included layouts to the same owner as this binding.
        llTitle.setLifecycleOwner(lifecycleOwner);
        llSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids fall through to false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalTitleBinding) object, fieldId);
            case 1 :
                return onChangeLlSearch((com.brisavik.sgay.databinding.NormalCitySearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalTitleBinding LlTitle, int fieldId) {
        // fieldId 0 is BR._all, a change of the whole child. The matching bit is set, and
        // returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlSearch(com.brisavik.sgay.databinding.NormalCitySearchBinding LlSearch, int fieldId) {
        // Same rule as onChangeLlTitle, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
        executeBindingsOn(llSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): llSearch
        flag 2 (0x4L): viewModel
        flag mapping end*/
}
