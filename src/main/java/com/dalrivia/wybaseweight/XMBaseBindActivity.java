/*
 * Also keeps the activity in AppManager for its whole life. A main-thread Handler lets subclasses
 * post delayed MessageEntity messages to themselves with sendMsg and handle them in msgManagement,
 * and pending messages are dropped on destroy. The status bar is white with dark icons unless
 * initToolBar is overridden.
 */
package com.dalrivia.wybaseweight;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brisavik.sgay.utils.AppManager;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;

/**
 * DataBinding + ViewModel 的 Activity 基类。
 * onCreate 顺序：setContentView(initContentView()) 得到 binding → initViewModel() →
 * 绑定 initVariableId()（非 0 时）→ viewModel.onCreate() → initToolBar() → initData() → initViewObservable()。
 */
public abstract class XMBaseBindActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected B binding;
    protected VM viewModel;

    /**
     * Bound to the main looper, so msgManagement runs on the UI thread whichever thread calls
     * sendMsg; the cast holds because only sendMsg posts to this private handler.
     */
    private final Handler msgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            msgManagement(msg.what, (MessageEntity) msg.obj);
        }
    };

    /**
     * 布局 id
     */
    public abstract int initContentView();

    /**
     * ViewModel 在布局中的变量 id（BR），0 表示不绑定
     */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and before the layout and view model are set up.
        AppManager.getAppManager().addActivity(this);
        initViewDataBinding();
        initToolBar();
        initData();
        initViewObservable();
    }

    private void initViewDataBinding() {
        // When binding is null, the layout is still set but no lifecycle owner or variable is
        // applied.
        binding = DataBindingUtil.setContentView(this, initContentView());
        // Called after the content view exists, so a subclass may look up views while building its
        // view model.
        viewModel = initViewModel();
        if (binding != null) {
            binding.setLifecycleOwner(this);
            int variableId = initVariableId();
            if (variableId != 0) {
                binding.setVariable(variableId, viewModel);
            }
        }
        if (viewModel != null) {
            viewModel.onCreate();
        }
    }

    /**
     * 默认状态栏：白底深色图标
     */
    public void initToolBar() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);
    }

    /**
     * 初始化数据，binding 与 viewModel 已可用
     */
    public void initData() {
    }

    /**
     * 监听 ViewModel 的数据变化
     */
    public void initViewObservable() {
    }

    /**
     * 延时 delayMillis 毫秒后在主线程调用 msgManagement(what, msg)
     */
    public void sendMsg(int what, long delayMillis, MessageEntity msg) {
        // what reaches msgManagement unchanged; a delay of 0 still runs later on the main loop,
        // never inline.
        msgHandler.sendMessageDelayed(msgHandler.obtainMessage(what, msg), delayMillis);
    }

    /**
     * 处理 sendMsg 发出的消息
     */
    public void msgManagement(int what, MessageEntity msg) {
    }

    /**
     * 打开拨号界面
     */
    public void call(String phone) {
        PhoneCaller.call(this, phone);
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages first stops delayed msgManagement calls from reaching a
        // destroyed activity.
        msgHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        if (binding != null) {
            binding.unbind();
        }
    }
}
