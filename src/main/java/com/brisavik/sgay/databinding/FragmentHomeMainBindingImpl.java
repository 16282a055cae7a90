/*
 * Concrete binding for the home main layout, which also owns a nested binding for the included
 * normal_top_search_show layout. The static tables place the include at slot 2 inside the
 * LinearLayout at slot 1, and plain views at slots 3 and 4. mapBindings fills the five-slot array,
 * and the constructor registers the nested binding as contained. Invalidating, checking for
 * pending work, setting the lifecycle owner and executing bindings are each forwarded to llSearch.
 * A change reported by the nested binding arrives as local field 0 and sets bit 0x1L, while bit
 * 0x2L marks a full invalidation.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.BR;
import com.brisavik.sgay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the inner LinearLayout, 2 is the include, 3 is
        // refreshLayout and 4 is rv.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 is the layout that holds the include. The tag, slot and layout arrays are
        // parallel, so normal_top_search_show with its layout id goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"normal_top_search_show"},
            new int[] {2},
            new int[] {R.layout.normal_top_search_show});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(com.sgay.weight.R.id.rv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field: the nested binding is observed as local field 0, and
        // onFieldChange below depends on that.
        super(bindingComponent, root, 1
            , (NormalTopSearchShowBinding) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks llSearch as contained in this binding, which ties the nested binding's rebinds to
        // this one.
        setContainedBinding(this.llSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit, and this assignment replaces any earlier
                // value, including 0x1L.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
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
        // Work pending only in the nested binding still counts: if the flags here are 0 but
        // llSearch is dirty, this returns true.
        if (llSearch.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout follows the same lifecycle owner as this binding.
        llSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is llSearch, which matches the one-field count given to the
                // constructor.
                return onChangeLlSearch((com.brisavik.sgay.databinding.NormalTopSearchShowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlSearch(com.brisavik.sgay.databinding.NormalTopSearchShowBinding llSearch, int fieldId) {
        switch (fieldId) {
            // Only an all-fields change from the nested binding sets 0x1L; any other field id
            // returns false and leaves the flags unchanged.
            case BR._all: {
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
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the nested binding runs its own pass.
        executeBindingsOn(llSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
