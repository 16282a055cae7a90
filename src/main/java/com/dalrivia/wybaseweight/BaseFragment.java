/*
 * Owns a binding and a view model for the life of the fragment's view. Both are rebuilt each time
 * onCreateView runs, the binding uses the fragment as its lifecycle owner, and the binding is
 * unbound when the view is destroyed.
 */
package com.dalrivia.wybaseweight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * DataBinding + ViewModel 的 Fragment 基类。
 * onCreateView：加载 initContentView() 得到 binding → initViewModel() → 绑定 initVariableId()（非 0 时）→ viewModel.onCreate()；
 * onViewCreated：initToolBar() → initData()。
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected B binding;
    protected VM viewModel;

    public abstract int initContentView();

    /**
     * ViewModel 在布局中的变量 id（BR），0 表示不绑定
     */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // initViewModel runs on every onCreateView, so coming back from the back stack creates a
        // new view model unless the subclass caches one.
        viewModel = initViewModel();
        // The fragment itself, not its view lifecycle, is the owner, so bound LiveData follows the
        // fragment's lifecycle.
        binding.setLifecycleOwner(this);
        int variableId = initVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        // A null view model is allowed: onCreate is skipped, and any bound variable is set to
        // null.
        if (viewModel != null) {
            viewModel.onCreate();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        initData();
    }

    public void initToolBar() {
    }

    /**
     * 初始化数据，binding 与 viewModel 已可用
     */
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Releases the binding from the destroyed view; the field keeps the old binding until
            // the next onCreateView replaces it.
            binding.unbind();
        }
    }
}
