/*
 * Implements the big-image binding. It has no variables or expressions, so it only manages
 * dirty-flag bookkeeping. The public constructor maps the root's tagged views into an array and
 * passes element 0 to the superclass as ivBigImg. It then clears that view's tag, stores the
 * binding on the root, and schedules a first rebind. executeBindings just resets the dirty flags,
 * so once that rebind runs, hasPendingBindings reports false.
 */
package com.brisavik.sgay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeFragmentBigImgBindingImpl extends LayoutHomeFragmentBigImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows this to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeFragmentBigImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 1 is the number of bound views to collect. With no includes and no ID-only
        // views, the lookup relies on tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFragmentBigImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            );
        // Clears the tag that mapBindings used for locating the view, now that the reference is
        // held in ivBigImg.
        this.ivBigImg.setTag(null);
        // Records this binding on the root so that a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's own lock, matching hasPendingBindings
        // and executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given 0 local fields, so no field change needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no expressions to apply to the view.
            mDirtyFlags = 0;
        }
    }
}
