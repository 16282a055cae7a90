/*
 * Activity base that does no layout work itself; each instance is added to AppManager in onCreate
 * after super.onCreate and removed in onDestroy after super.onDestroy.
 */
package com.dalrivia.wybaseweight.xm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brisavik.sgay.utils.AppManager;

/**
 * 不带任何界面初始化的 Activity 基类（子类可先 requestWindowFeature 再 setContentView）
 */
public class XMNullBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
