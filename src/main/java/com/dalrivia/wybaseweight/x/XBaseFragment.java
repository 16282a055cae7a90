/*
 * Two flags control getFreshData: viewCreated is true from onViewCreated until onDestroyView, and
 * resumedOnce becomes true after the first onResume, so the first showing loads only through
 * initData. Unlike BaseFragment, the view model is created once per fragment instance and kept
 * when the view is rebuilt, while a binding is made from each newly inflated view.
 */
package com.dalrivia.wybaseweight.x;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalrivia.wybaseweight.BaseViewModel;
import com.dalrivia.wybaseweight.PhoneCaller;

/**
 * ViewModel 的 Fragment 基类。
 * onCreateView：initViewModel() → 加载 initContentView() 得到 realView → initMianView(realView)；
 * onViewCreated：initData()。
 * 再次可见时（重新回到前台，或在 ViewPager 中切换到本页）调用 getFreshData() 刷新。
 */
public abstract class XBaseFragment<VM extends BaseViewModel> extends Fragment {

    protected VM viewModel;

    /**
     * 加载出的根布局
     */
    protected View realView;

    private boolean viewCreated;
    private boolean resumedOnce;

    public abstract int initContentView();

    /**
     * ViewModel 在布局中的变量 id（BR），0 表示不绑定
     */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    /**
     * 布局加载完成，查找控件
     */
    public abstract void initMianView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept across onDestroyView and onCreateView cycles, so returning from the back stack
        // reuses the view model, and its onCreate runs only once.
        if (viewModel == null) {
            viewModel = initViewModel();
            if (viewModel != null) {
                viewModel.onCreate();
            }
        }
        realView = inflater.inflate(initContentView(), container, false);
        int variableId = initVariableId();
        // Binding is attempted only when a variable id is given; 0 leaves the layout unbound, and
        // no lifecycle owner is ever set on this binding.
        if (variableId != 0) {
            ViewDataBinding binding = DataBindingUtil.bind(realView);
            if (binding != null) {
                binding.setVariable(variableId, viewModel);
            }
        }
        initMianView(realView);
        return realView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initData();
    }

    /**
     * 初始化数据，realView 已可用
     */
    public void initData() {
    }

    /**
     * 再次可见时刷新数据
     */
    public void getFreshData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets resumedOnce. Later ones refresh if the page is the visible
        // tab and not hidden, so coming back from another activity refreshes, while the first
        // display does not.
        if (resumedOnce && getUserVisibleHint() && !isHidden()) {
            getFreshData();
        }
        resumedOnce = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers ViewPager page switches, which change the hint without a new onResume; a hint
        // that arrives before the view exists or before the fragment is resumed is ignored.
        if (isVisibleToUser && viewCreated && isResumed()) {
            getFreshData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a visibility hint arriving while there is no view does not trigger a
        // refresh.
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     * 打开拨号界面
     */
    public void call(String phone) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        PhoneCaller.call(requireContext(), phone);
    }
}
