/*
 * Makes every subclass supply its content view through initFragmentView, which onCreateView
 * returns unchanged.
 */
package com.dalrivia.wybaseweight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment 基类：内容由 initFragmentView 提供（子类也可以直接重写 onCreateView）
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever initFragmentView returns, null included, becomes this fragment's view.
        return initFragmentView(inflater, container, savedInstanceState);
    }
}
