/*
 * Maps the ten slots of activity_login_code onto its views and two included bindings, then ties
 * phone, code and sendCodeBtn to LoginViewModel fields. Each observed field owns one bit of
 * mDirtyFlags. onFieldChange sets that bit, setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings copies and clears the flags, then refreshes only the views whose mask meets a
 * set bit. Typed text flows back through the two InverseBindingListeners, and every pass ends by
 * running the included bindings.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.BR;
import com.brisavik.sgay.R;

/**
 * Keeps the phone and code fields and viewModel.username / verifyCode in step, and shows the send button state.
 */
public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes normal_login_title_ll at 4 and normal_login_aggressment at
        // 5. phone, code and sendCodeBtn are not in the id map, so mapBindings places them at 1 to
        // 3 by their binding tags. The four ids below take 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"normal_login_title_ll", "normal_login_aggressment"},
            new int[] {4, 5},
            new int[] {R.layout.normal_login_title_ll, R.layout.normal_login_aggressment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear1, 6);
        sViewsWithIds.put(R.id.iv_clear2, 7);
        sViewsWithIds.put(R.id.tv_login_password, 8);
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
    // Copies what the user types in code into viewModel.verifyCode.
    private androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // The same guard applies to verifyCode: a missing model or field drops the update.
            if (viewModel != null && viewModel.verifyCode != null) {
                viewModel.verifyCode.set(text);
            }
        }
    };

    public ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are declared. Beyond the two included bindings, they are 2
        // username, 3 verifyCode, 4 sendBtnText and 5 isSendBtnEnable, as the updateRegistration
        // calls below assign.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.brisavik.sgay.databinding.NormalLoginAggressmentBinding) bindings[5]
            , (com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]);
        setContainedBinding(this.llTitle);
        setContainedBinding(this.llAgree);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to find the three views this binding writes to.
        this.phone.setTag(null);
        this.code.setTag(null);
        this.sendCodeBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask of executeBindings, so this refreshes each bound view and
            // installs the text watchers.
            mDirtyFlags = 0x80L;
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
            // 0x40 is in all four field masks, so a new model re-reads every bound view. The field
            // is assigned first so that the pass sees it.
            mDirtyFlags |= 0x40L;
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
        // Slots outside 0 to 5 are not tracked, so changes on them are ignored.
        if (localFieldId < 0 || localFieldId >= 6) {
            return false;
        }
        synchronized(this) {
            // Example: a change to username on slot 2 sets 1L << 2 = 0x4. In executeBindings, 0x4
            // & 0xc4 is non-zero, so phone is refreshed; 0x4 & 0xc8 is zero, so code is left
            // alone.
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
        // 0xc4 combines the full rebind 0x80, the view model 0x40 and username 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> username = viewModel != null ? viewModel.username : null;
            // Points slot 2 at the current username field, so that field's later changes come back
            // through onFieldChange.
            updateRegistration(2, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, username != null ? username.get() : null);
        }
        // Follows the same pattern with verifyCode's bit 0x8 and slot 3.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> verifyCode = viewModel != null ? viewModel.verifyCode : null;
            updateRegistration(3, verifyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, verifyCode != null ? verifyCode.get() : null);
        }
        // sendBtnText uses bit 0x10 and slot 4; the button label follows it.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> sendBtnText = viewModel != null ? viewModel.sendBtnText : null;
            updateRegistration(4, sendBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeBtn, sendBtnText != null ? sendBtnText.get() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.ObservableBoolean isSendBtnEnable = viewModel != null ? viewModel.isSendBtnEnable : null;
            updateRegistration(5, isSendBtnEnable);
            // A missing model or flag leaves the button disabled, since enabling needs a non-null
            // field holding true.
            this.sendCodeBtn.setEnabled(isSendBtnEnable != null && isSendBtnEnable.get());
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners are installed once; they read the current view model when called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, null, null, null, codeAttrChanged);
        }
        // The included bindings run after this binding's own views, on every pass.
        executeBindingsOn(llTitle);
        executeBindingsOn(llAgree);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
        llAgree.setLifecycleOwner(lifecycleOwner);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
