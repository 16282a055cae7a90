/*
 * A static help screen: it shows its layout, passes opaque white to
 * UcropEyes.setStatusBarLightMode, and finishes when the back view is tapped.
 */
package com.dalrivia.sgaypaymodel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrivia.wybaseweight.inittoobar.UcropEyes;

/**
 * 支付遇到问题时的说明页
 */
public class PayProblemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_problem);
        UcropEyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        findViewById(R.id.pay_tv_problem_back).setOnClickListener(view -> finish());
    }
}
