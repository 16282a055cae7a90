/*
 * Concrete two-way binding for the forget-password screen. The constructor resolves views through
 * static tables, and executeBindings then reads five observable fields of the view model,
 * registering each in its own local slot. A change to any of them sets a bit in mDirtyFlags, and
 * the next executeBindings clears the flags once, re-reads only the fields whose bit or the
 * view-model bit is set, and writes the values into the phone and code inputs and the send-code
 * button. Two inverse listeners copy what the user types in phone and code back into
 * viewModel.username and viewModel.verifyCode. Every read or write of mDirtyFlags happens under
 * the instance lock.
 */
package com.brisavik.sgay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.R;

public class ActivityForgetBindingImpl extends ActivityForgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: 0 is the root, 1 the inner layout holding the include, 2 to 4 the
        // phone, send button and code views, 5 the include, and 6 to 9 the views with ids listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include tagged normal_login_title_ll sits inside slot 1, and its binding is stored
        // in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"normal_login_title_ll"},
            new int[] {5},
            new int[] {R.layout.normal_login_title_ll});
        // Slots 2 to 4 are not listed here; they are found through their tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear1, 6);
        sViewsWithIds.put(R.id.iv_clear2, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_call, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // viewModel
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;

            // The checks guard against input that arrives before setViewModel, or a model whose
            // verifyCode was never created.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCodeJavaLangObjectNull = (viewModel.verifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    viewModel.verifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the code listener, but it carries the phone field's text into viewModel.username.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // viewModel
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsernameJavaLangObjectNull = (viewModel.username) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    // Setting username makes its observer mark 0x4L and rebind phone with the same
                    // text; TextViewBindingAdapter.setText leaves a view unchanged when the text
                    // is equal, so this does not loop.
                    viewModel.username.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local field slots match cases 0 to 5 in onFieldChange; the views are cast from
        // the slot indices set out in the static tables.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared now that mapBindings has located these views.
        this.code.setTag(null);
        // Ties the title include's rebinds and lifecycle to this binding.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phone.setTag(null);
        this.sendCodeBtn.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x80L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L is flag 7, which every field mask contains (for example 0xc1L), so the
                // next pass re-reads and rewrites everything and also installs the inverse
                // listeners, which are guarded by 0x80L alone.
                mDirtyFlags = 0x80L;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if this binding or the included title has work that has not run.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding uses for viewModel, the same one passed to
        // notifyPropertyChanged below; any other id makes the method return false.
        if (1 == variableId) {
            setViewModel((com.brisavik.sgay.model.login.vm.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brisavik.sgay.model.login.vm.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40L marks the model itself as replaced; every field mask includes it, so the next
            // pass reads all fields from the new model and moves the observers to them.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of the viewModel property, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which executeBindings registered the observable, and each
        // handler sets that slot's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSendBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalLoginTitleLlBinding) object, fieldId);
            case 5 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelSendBtnText, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports; any other
        // property id is ignored, and returning false requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendBtnEnable(androidx.databinding.ObservableBoolean ViewModelIsSendBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalLoginTitleLlBinding LlTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change during this pass sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSendBtnTextGet = null;
        int viewModelSendCodeColorGet = 0;
        java.lang.String viewModelUsernameGet = null;
        boolean viewModelIsSendBtnEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSendBtnEnable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeColor = null;
        java.lang.String viewModelVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendBtnText = null;
        com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;

        // 0xefL covers every bit except llTitle's 0x10L; for example, if only verifyCode changed
        // (0x20L), the outer test passes but among the inner blocks only the 0xe0L one matches, so
        // just verifyCode is re-read.
        if ((dirtyFlags & 0xefL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                // The text watcher is read only on the first pass or after the model is replaced.
                if ((dirtyFlags & 0xc0L) != 0 && viewModelJavaLangObjectNull) {

                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.sendBtnText
                        viewModelSendBtnText = viewModel.sendBtnText;
                    }
                    // updateRegistration moves slot 0's observer to the current sendBtnText, or
                    // removes it when that is null, so an old model's field stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelSendBtnText);
                    if (viewModelSendBtnText != null) {
                        // read viewModel.sendBtnText.get()
                        viewModelSendBtnTextGet = viewModelSendBtnText.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.sendCodeColor
                        viewModelSendCodeColor = viewModel.sendCodeColor;
                    }
                    updateRegistration(1, viewModelSendCodeColor);
                    // read viewModel.sendCodeColor.get()
                    viewModelSendCodeColorGet = ViewDataBinding.safeUnbox(viewModelSendCodeColor != null ? viewModelSendCodeColor.get() : null);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(2, viewModelUsername);
                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isSendBtnEnable
                        viewModelIsSendBtnEnable = viewModel.isSendBtnEnable;
                    }
                    updateRegistration(3, viewModelIsSendBtnEnable);
                    if (viewModelIsSendBtnEnable != null) {
                        // read viewModel.isSendBtnEnable.get()
                        viewModelIsSendBtnEnableGet = viewModelIsSendBtnEnable.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(5, viewModelVerifyCode);
                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                }
        }
        // Runs on the first pass and whenever the view model is replaced.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.code.addTextChangedListener(viewModelTextWatcher);
            this.phone.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The code field is rewritten only when verifyCode, the model or the initial flag is
            // dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only when 0x80L is set, in practice the first pass: it installs the inverse
            // listeners so typing in code and phone flows back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The phone field follows viewModel.username; if the field or the model is null, it is
            // set to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // With no model, the button is disabled, because viewModelIsSendBtnEnableGet stays
            // false.
            this.sendCodeBtn.setEnabled(viewModelIsSendBtnEnableGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each button property is written only when its own field bit, the model bit or the
            // initial bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeBtn, viewModelSendBtnTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The colour comes from sendCodeColor after unboxing, 0 when absent.
            this.sendCodeBtn.setTextColor(viewModelSendCodeColorGet);
        }
        // The included title is rebound at the end of every pass, whatever flags were set.
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sendBtnText
        flag 1 (0x2L): viewModel.sendCodeColor
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.isSendBtnEnable
        flag 4 (0x10L): llTitle
        flag 5 (0x20L): viewModel.verifyCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
