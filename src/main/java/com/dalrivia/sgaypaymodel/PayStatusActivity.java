/*
 * Shows a payment outcome page chosen by the "type" int extra: 0 success, 1 unknown, -1 failure,
 * -2 cancel. The page then returns to the caller through setResult with a "resulttype" extra: 2
 * from the failure page and 1 from the others. The success page counts down ten seconds and
 * returns on its own. The unknown page opens PayResultDialog, whose callbacks either return or
 * open PayProblemActivity. The back key is disabled, so leaving goes through goBack; onDestroy
 * dismisses the dialog and disposes the countdown.
 */
package com.dalrivia.sgaypaymodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrivia.sgaypaymodel.weight.PayResultDialog;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PayStatusActivity extends AppCompatActivity {
    private TextView tvSuccessTime,tvTitle;
    /**
     * The -3 start value is always replaced in onCreate.
     */
    private int payResultType = -3;
    private PayResultDialog dialog;
    private Disposable mdDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
        UcropEyes.setStatusBarLightMode(this,0xFFFFFFFF);
        // A missing extra defaults to -1, which shows the failure page.
        payResultType = getIntent().getIntExtra("type",-1);
        tvSuccessTime = findViewById(R.id.tv_success_time);
        tvTitle = findViewById(R.id.tv_title);
        if(payResultType == 0){
            // 支付成功
            findViewById(R.id.rl_right).setOnClickListener(view -> goBack(1));
            findViewById(R.id.ll_success).setVisibility(View.VISIBLE);
            tvTitle.setText("支付完成");
            // intervalRange(0, 11, 0, 1s) emits 0 through 10 at one-second steps starting at once.
            // The text goes from 10s to 0s, and completion calls goBack(1) about ten seconds after
            // opening. Emissions are observed on the main thread because they update a TextView.
            mdDisposable = Flowable.intervalRange(0,11,0,1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            tvSuccessTime.setText("请稍后，"+(10-aLong)+"s 后自动返回");
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            goBack(1);
                        }
                    }).subscribe();
        }else if(payResultType == 1){
            // 支付状态未知
            findViewById(R.id.rl_right).setOnClickListener(view -> goBack(1));
            findViewById(R.id.ll_wait).setVisibility(View.VISIBLE);
            tvTitle.setText("支付");
            // The null check keeps a second dialog from being created for this instance.
            if(dialog == null){
                dialog = new PayResultDialog(PayStatusActivity.this);
                dialog.setResult(new PayResultDialog.PayDialogResult() {
                    @Override
                    public void finish() {
                        goBack(1);
                    }

                    @Override
                    public void error() {
                        // Opens the problem screen on top and leaves this activity in place behind
                        // it.
                        goErrorUI();
                    }
                });
                dialog.show();
            }
        }else if(payResultType == -1){
            // 支付失败
            findViewById(R.id.rl_right).setOnClickListener(view -> goBack(2));
            findViewById(R.id.ll_fail).setVisibility(View.VISIBLE);
            tvTitle.setText("支付失败");
            findViewById(R.id.tv_error_pay).setOnClickListener(view -> goBack(2));
        }else if(payResultType == -2){
            // 用户取消
            findViewById(R.id.rl_right).setOnClickListener(view -> goBack(1));
            findViewById(R.id.ll_cancel).setVisibility(View.VISIBLE);
            tvTitle.setText("支付取消");
        }
    }

    private void goErrorUI() {
        startActivity(new Intent(PayStatusActivity.this,PayProblemActivity.class));
    }

    /**
     * Left empty so the back key does nothing; the user must use the on-screen controls or wait
     * for the countdown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity window. Disposing stops a
        // pending countdown from calling goBack after destruction.
        if(dialog != null){
            dialog.dismiss();
        }
        if(mdDisposable != null){
            mdDisposable.dispose();
        }
    }

    /**
     * Always reports RESULT_OK; the caller tells the outcomes apart only by the resulttype extra,
     * 1 or 2.
     */
    private void goBack(int resulttype) {
        Intent intent = new Intent();
        intent.putExtra("resulttype",resulttype);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
