/*
 * Binds a LoginViewModel to a registration screen made of three input fields, a send-code text
 * view and two included layouts. Changes to observable fields and calls to setViewModel set bits
 * in mDirtyFlags, and requestRebind schedules executeBindings. That pass snapshots and clears the
 * bits, reads the matching view model fields, and then updates only the affected views. Text typed
 * into the three inputs flows back into the view model through the inverse listeners, which are
 * attached on a full pass. Bits 0x1 and 0x20 track the included bindings, 0x2 to 0x80 the
 * observable fields, 0x100 the view model, and 0x200 a full invalidate.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRegisterUserBindingImpl extends ActivityRegisterUserBinding  {

    /**
     * Describes the two included layouts, both nested under the root at binding index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, 1 to 4 are the tagged views, 5 and 6 are the includes,
        // and 7 and 8 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"normal_title", "normal_login_aggressment"},
            new int[] {5, 6},
            new int[] {com.brisavik.sgay.R.layout.normal_title,
                com.brisavik.sgay.R.layout.normal_login_aggressment});
        // These views are reached only by id, with no binding expression on them, and are stored
        // in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brisavik.sgay.R.id.tv_register_user, 7);
        sViewsWithIds.put(com.brisavik.sgay.R.id.ll_call, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes and copies that text into viewModel.password. The
        // edit is dropped if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;



            // The _1 flag is reused: it first holds the view model check and then the field check,
            // so the set below runs only when both are non-null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelJavaLangObjectNull_1 = viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNull_1) {


                viewModelPassword = viewModel.password;

                viewModelJavaLangObjectNull_1 = (viewModelPassword) != (null);
            }
            if (viewModelJavaLangObjectNull_1) {




                // Setting the field notifies this binding, which sets bit 0x40 and schedules
                // another pass that writes the same text back to etPassword.
                viewModelPassword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etPhone and viewModel.username. Here a separate flag holds the field
        // null check, and the set runs only when both the view model and username are non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameGetJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelJavaLangObjectNull_1 = viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNull_1) {



                viewModelUsername = viewModel.username;

                viewModelUsernameGetJavaLangObjectNull = (viewModelUsername) != (null);
            }
            if (viewModelUsernameGetJavaLangObjectNull) {




                viewModelUsername.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etVerificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etVerificationCode and viewModel.verifyCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            // viewModel
            com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelJavaLangObjectNull_1 = viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNull_1) {


                viewModelVerifyCode = viewModel.verifyCode;

                viewModelJavaLangObjectNull_1 = (viewModelVerifyCode) != (null);
            }
            if (viewModelJavaLangObjectNull_1) {




                viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root and fills a nine-slot array by tag, include and id; the private
     * constructor then unpacks that array.
     */
    public ActivityRegisterUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local slots, ids 0 to 7, that are routed through
        // onFieldChange. The order of the array slots here must match the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 8
            , (com.sgay.weight.weight.InputEditText) bindings[4]
            , (com.sgay.weight.weight.InputEditText) bindings[1]
            , (com.sgay.weight.weight.InputEditText) bindings[3]
            , (com.brisavik.sgay.databinding.NormalLoginAggressmentBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.brisavik.sgay.databinding.NormalTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings matched on, so these views no longer carry a binding
        // tag.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerificationCode.setTag(null);
        // Registers the two included bindings as children of this one.
        setContainedBinding(this.llAgree);
        setContainedBinding(this.llTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetVerificationCode.setTag(null);
        // Marks the root with this binding so that the binding can be found again from the root
        // view.
        setRootTag(root);
        // Schedules a full first pass over every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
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
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.llTitle.setLifecycleOwner(lifecycleOwner);
        this.llAgree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlAgree((com.brisavik.sgay.databinding.NormalLoginAggressmentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSendBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCodeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendBtnBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeLlTitle((com.brisavik.sgay.databinding.NormalTitleBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 7 report no change.
        return false;
    }
    private boolean onChangeLlAgree(com.brisavik.sgay.databinding.NormalLoginAggressmentBinding LlAgree, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the bit;
        // any other property id returns false. The same rule holds in every handler below.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelSendBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelSendBtnText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelSendCodeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelSendBtnBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSendBtnBg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeLlTitle(com.brisavik.sgay.databinding.NormalTitleBinding LlTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Applies pending view model state in two phases: first it reads each field whose bit is set
     * into locals, then it writes those values to the views.
     */
    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        com.brisavik.sgay.model.login.vm.LoginViewModel viewModel = mViewModel;
        // Stays 0 when the view model or the field is null, and safeUnbox also maps a null Integer
        // value to 0.
        int viewModelSendCodeColorGetJavaLangObjectNullSafeUnboxJavaLangIntegerViewModelSendCodeColorGetViewModelSendCodeColorInt0 = 0;
        android.graphics.drawable.Drawable viewModelSendBtnBgGet = null;
        java.lang.String viewModelSendBtnTextGet = null;
        android.text.TextWatcher viewModelInt2ViewModelTextWatcher = null;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSendBtnBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendBtnText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeColor = null;

        // 0x3de is every bit except the include bits 0x1 and 0x20, so a change that is only inside
        // an included layout skips all reads.
        if ((dirtyFlags & 0x3deL) != 0) {


            // Each block runs when its own field bit, the view model bit or the full bit is set.
            // For example, a new sendBtnText value sets 0x2, which 0x302 matches.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendBtnText
                        viewModelSendBtnText = viewModel.sendBtnText;
                    }
                    // Moves slot 1's listener to the current observable, so after a view model
                    // swap the old field no longer triggers passes; a null observable leaves the
                    // slot with no listener.
                    updateRegistration(1, viewModelSendBtnText);


                    if (viewModelSendBtnText != null) {
                        // read viewModel.sendBtnText.get()
                        viewModelSendBtnTextGet = viewModelSendBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeColor
                        viewModelSendCodeColor = viewModel.sendCodeColor;
                    }
                    updateRegistration(2, viewModelSendCodeColor);


                    if (viewModelSendCodeColor != null) {
                        // read viewModel.sendCodeColor.get()
                        viewModelSendCodeColorGetJavaLangObjectNullSafeUnboxJavaLangIntegerViewModelSendCodeColorGetViewModelSendCodeColorInt0 = ViewDataBinding.safeUnbox(viewModelSendCodeColor.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(3, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendBtnBg
                        viewModelSendBtnBg = viewModel.sendBtnBg;
                    }
                    updateRegistration(4, viewModelSendBtnBg);


                    if (viewModelSendBtnBg != null) {
                        // read viewModel.sendBtnBg.get()
                        viewModelSendBtnBgGet = viewModelSendBtnBg.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(7, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            // textWatcher is a plain field rather than an observable, so it is re-read only on a
            // view model change or a full invalidate.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelInt2ViewModelTextWatcher = viewModel.textWatcher;
                    }
            }
        }
        // Writes happen after all reads. A password change on its own (0x40) reaches only this
        // setText.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Only the full bit attaches the inverse listeners, so they are added after construction
        // or invalidateAll and not on every view model change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
        }
        // Adds viewModel.textWatcher to etPhone whenever the view model bit or the full bit is
        // set.
        if ((dirtyFlags & 0x300L) != 0) {

            this.etPhone.addTextChangedListener(viewModelInt2ViewModelTextWatcher);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewModelVerifyCodeGet);
        }
        // The send-code view takes its background, text and colour from three separate fields,
        // each with its own bit, so each can change without touching the other two.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGetVerificationCode, viewModelSendBtnBgGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVerificationCode, viewModelSendBtnTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.tvGetVerificationCode.setTextColor(viewModelSendCodeColorGetJavaLangObjectNullSafeUnboxJavaLangIntegerViewModelSendCodeColorGetViewModelSendCodeColorInt0);
        }
        // The included layouts then run their own pending bindings.
        executeBindingsOn(llTitle);
        executeBindingsOn(llAgree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
