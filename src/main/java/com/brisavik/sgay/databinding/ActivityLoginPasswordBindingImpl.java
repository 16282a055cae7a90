/*
 * Maps the ten slots of activity_login_password onto its views and two included bindings, then
 * ties phone and tvPassword to viewModel.username and viewModel.password. Each observed field owns
 * a bit of mDirtyFlags. onFieldChange sets bits 0x1 to 0x8, setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings copies and clears the flags and refreshes only the
 * views whose mask meets a set bit. It installs the text watchers on a full rebind and finally
 * runs the included title and agreement bindings.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.BR;
import com.brisavik.sgay.R;

/**
 * Keeps the phone and password fields and viewModel.username / password in step.
 */
public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes normal_login_title_ll at 3 and normal_login_aggressment at
        // 4. phone and tvPassword are absent from the id map, so they take 1 and 2 through their
        // binding tags. The five ids below take 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"normal_login_title_ll", "normal_login_aggressment"},
            new int[] {3, 4},
            new int[] {R.layout.normal_login_title_ll, R.layout.normal_login_aggressment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear1, 5);
        sViewsWithIds.put(R.id.iv_visitable, 6);
        sViewsWithIds.put(R.id.tv_sms_code, 7);
        sViewsWithIds.put(R.id.tv_forget, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    // Copies what the user types in phone into viewModel.username.
    private androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // With no view model, or a null username field, the typed text stays only in the view.
            if (viewModel != null && viewModel.username != null) {
                viewModel.username.set(text);
            }
        }
    };
    // Copies what the user types in tvPassword into viewModel.password.
    private androidx.databinding.InverseBindingListener tvPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // The same guard applies to password: a missing model or field drops the update.
            if (viewModel != null && viewModel.password != null) {
                viewModel.password.set(text);
            }
        }
    };

    public ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are declared. After the two included bindings come 2 username and
        // 3 password, as the updateRegistration calls below assign.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.brisavik.sgay.databinding.NormalLoginAggressmentBinding) bindings[4]
            , (com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]);
        setContainedBinding(this.llTitle);
        setContainedBinding(this.llAgree);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to find the two views this binding writes to.
        this.phone.setTag(null);
        this.tvPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask of executeBindings, so this refreshes both fields and installs
            // the text watchers.
            mDirtyFlags = 0x20L;
        }
        llTitle.invalidateAll();
        llAgree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        if (llAgree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value that is not a LoginViewModel makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.brisavik.sgay.model.login.vm.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.brisavik.sgay.model.login.vm.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in both field masks, so a new model re-reads phone and tvPassword. The field
            // is assigned first so that the pass sees it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0..1 are the included bindings, then the observed view-model fields.
        if (fieldId != BR._all) {
            return false;
        }
        // Slots outside 0 to 3 are not tracked, so changes on them are ignored.
        if (localFieldId < 0 || localFieldId >= 4) {
            return false;
        }
        synchronized(this) {
            // Example: a change to password on slot 3 sets 1L << 3 = 0x8. Then 0x8 & 0x38 is
            // non-zero, so tvPassword is refreshed; 0x8 & 0x34 is zero, so phone is left alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during the pass set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
        // 0x34 combines the full rebind 0x20, the view model 0x10 and username 0x4.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> username = viewModel != null ? viewModel.username : null;
            // Points slot 2 at the current username field so that its later changes come back
            // through onFieldChange. A missing model or field gives null text.
            updateRegistration(2, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, username != null ? username.get() : null);
        }
        // Follows the same pattern with password's bit 0x8 and slot 3.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> password = viewModel != null ? viewModel.password : null;
            updateRegistration(3, password);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, password != null ? password.get() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are installed once; they read the current view model when called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, null, null, null, tvPasswordAttrChanged);
        }
        // The included bindings run after this binding's own views, on every pass.
        executeBindingsOn(llTitle);
        executeBindingsOn(llAgree);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner, so all three observe one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
        llAgree.setLifecycleOwner(lifecycleOwner);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
