/*
 * Connects the home layout with tabs to its typed fields. The static tables assign each of fifteen
 * slots either to a view id or to the included search bar. The constructor fills the fields from
 * those slots, registers the search bar as a child binding and forces a first bind. Dirty flags,
 * changed inside synchronized(this), record pending work; executeBindings clears them and then
 * runs the child's bindings.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavik.sgay.BR;

public class FragmentNewHomeMain2BindingImpl extends FragmentNewHomeMain2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the container of the include, 2 the included search bar, and 3 to
        // 14 the id views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"normal_top_search_show"},
            new int[] {2},
            new int[] {com.brisavik.sgay.R.layout.normal_top_search_show});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.rl_collectState, 3);
        sViewsWithIds.put(com.brisavik.sgay.R.id.img_promotion_head, 4);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_promotionName, 5);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_collectOrSign, 6);
        sViewsWithIds.put(com.brisavik.sgay.R.id.rl_couponState, 7);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_couponTime, 8);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_toUse, 9);
        sViewsWithIds.put(com.brisavik.sgay.R.id.refreshLayout, 10);
        sViewsWithIds.put(com.brisavik.sgay.R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(com.brisavik.sgay.R.id.ll_top, 12);
        sViewsWithIds.put(com.brisavik.sgay.R.id.tabLayout, 13);
        sViewsWithIds.put(com.brisavik.sgay.R.id.viewpager, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentNewHomeMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by these slots; the private
        // constructor casts each entry into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setContainedBinding below fills
        // with llSearch.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (com.brisavik.sgay.databinding.NormalTopSearchShowBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        setContainedBinding(this.llSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns, so the flags are all ones here;
        // invalidateAll replaces them with 0x2 and schedules a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound along with this one.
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
        // Even with no flags set here, pending work in the search bar still counts as pending.
        if (llSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes under the same lifecycle.
        llSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLlSearch((com.brisavik.sgay.databinding.NormalTopSearchShowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlSearch(com.brisavik.sgay.databinding.NormalTopSearchShowBinding LlSearch, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during its bind
            // sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
