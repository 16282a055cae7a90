/*
 * Concrete binding for activity_set_password that maps the inflated view tree into the fields
 * declared by its parent and keeps them in step with the LoginViewModel. A bit mask in mDirtyFlags
 * records what changed: the included title binding, the view model, or a full invalidation.
 * Setters and change callbacks set bits and request a rebind; executeBindings later takes and
 * clears the mask under the object lock and does only the affected work, which here is attaching
 * the model's text watcher to the password field and then rebinding the included title. The
 * constructor calls invalidateAll, so the first pass covers everything.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the same count passed to mapBindings: slot 0 is the root, 1 the password
        // field, 2 the included title binding, and 3 to 9 the views registered by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The normal_login_title_ll include sits under the view in slot 0 and is stored in slot 2
        // as its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"normal_login_title_ll"},
            new int[] {2},
            new int[] {R.layout.normal_login_title_ll});
        // Maps view IDs to slots in the bindings array; the constructor casts each slot to its
        // field type, so a slot number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.iv_can_see, 4);
        sViewsWithIds.put(R.id.tv_finish, 5);
        sViewsWithIds.put(R.id.ll_forget, 6);
        sViewsWithIds.put(R.id.tv_forget, 7);
        sViewsWithIds.put(R.id.ll_call, 8);
        sViewsWithIds.put(R.id.tv_call, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; the single tracked field is llTitle, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.etPassword.setTag(null);
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all state so the first pass attaches the watcher field even
        // if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone marks everything stale, and it lies inside
                // the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's mask or the included binding has something
            // to apply.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the view model; any other ID returns false so callers can tell this
        // layout does not declare that variable.
        if (1 == variableId) {
            setViewModel((com.brisavik.sgay.model.login.vm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brisavik.sgay.model.login.vm.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2; e.g. from a mask of 0, setting a model gives 0x2, and 0x2 & 0x6 is
            // nonzero, so the next pass reads the watcher from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalLoginTitleLlBinding LlTitle, int fieldId) {
        // Only field ID 0 on the title binding sets 0x1; other IDs return false and add no work.
        // Since 0x6 excludes 0x1, this bit alone does not touch the password field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes made while this pass runs set fresh
            // bits and are picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;

        // 0x6 combines the view-model bit and the invalidate-all bit. With a null model the
        // watcher stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.etPassword.addTextChangedListener(viewModelTextWatcher);
        }
        // The included title binding applies its own pending work after this binding's.
        executeBindingsOn(llTitle);
    }

    /**
     * This initial value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
