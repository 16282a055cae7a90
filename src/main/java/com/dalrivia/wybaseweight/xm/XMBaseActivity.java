/*
 * Minimal activity base that keeps AppManager's activity list in step with this activity's life
 * and offers the shared status bar and dial helpers. Unlike XMBaseBindActivity it sets no layout
 * and never calls initToolBar itself, so subclasses call it when they want the default status bar.
 */
package com.dalrivia.wybaseweight.xm;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brisavik.sgay.utils.AppManager;
import com.dalrivia.wybaseweight.PhoneCaller;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;

/**
 * 普通 Activity 基类：子类在 onCreate 中自行 setContentView。
 * 创建时加入 AppManager 的 Activity 栈，销毁时移除；本身是 LifecycleOwner，
 * 可直接作为 ObserableUtils.bindToLifecycle 的 context。
 */
public class XMBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, mirroring the registration made after super.onCreate.
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 默认状态栏：白底深色图标
     */
    public void initToolBar() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE);
    }

    /**
     * 打开拨号界面
     */
    public void call(String phone) {
        PhoneCaller.call(this, phone);
    }
}
