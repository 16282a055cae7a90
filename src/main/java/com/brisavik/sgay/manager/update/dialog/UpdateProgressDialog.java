/*
 * Shows a prompt to upgrade to the version in an UpdateEntity and runs its download through the
 * IUpdateProxy, with one button that both starts and cancels. setData must be called before the
 * dialog is shown, because onCreate reads both values to fill the title and message. Clicking
 * update starts the download with a listener whose callbacks switch the progress row and the
 * buttons between states. For a forced update the ignore button stays hidden and the dialog stays
 * open after completion; otherwise completion dismisses it. onStart sizes the window to four
 * fifths of the shorter screen side.
 */
package com.brisavik.sgay.manager.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisavik.sgay.R;
import com.brisavik.sgayupdate.update.download.DownloadUtils;
import com.sgay.weight.utils.NormalToastHelper;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

public class UpdateProgressDialog extends AlertDialog {

    private DownloadUtils downloadUtils;
    private ProgressBar mProgressBar;
    /**
     * Used for the error toast and cast to Activity in onStart, so it must be an Activity or
     * onStart throws ClassCastException.
     */
    private Context context;
    private TextView tvTitle, tvProgressPercent, tvUpdate, tvMessage, tvIgnore;
    private RelativeLayout rlProgress;
    private UpdateEntity updateEntity;
    private IUpdateProxy updateProxy;

    public UpdateProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run before the dialog is first shown, since onCreate dereferences both fields and fails
     * with a NullPointerException without them.
     */
    public void setData(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        this.updateEntity = updateEntity;
        this.updateProxy = updateProxy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_progress_dialog);
        // Neither outside touches nor the back key close the dialog, so it closes only through the
        // dismiss calls below.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        mProgressBar = findViewById(R.id.pb_progress);
        // The bar holds a percentage, matching the 0 to 1 fraction times 100 set in onProgress.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        tvTitle = findViewById(R.id.tv_title);
        rlProgress = findViewById(R.id.rl_progress);
        tvProgressPercent = findViewById(R.id.tv_progress_percent);
        tvMessage = findViewById(R.id.tv_message);
        tvUpdate = findViewById(R.id.tv_update);
        tvIgnore = findViewById(R.id.tv_ignore);

        tvTitle.setText("是否升级到" + updateEntity.getVersionName() + "版本？");
        String updateInfo = UpdateUtils.getDisplayUpdateInfo(updateProxy.getContext(), updateEntity);
        tvMessage.setText(updateInfo);

        // Forced updates give no way to skip.
        if (updateEntity.isForce()) {
            tvIgnore.setVisibility(View.GONE);
        }

        tvUpdate.setOnClickListener(v -> {
            // The button's label is its state: it reads the cancel text only after onStart of a
            // non-forced download, so the same button then cancels instead of starting.
            if (tvUpdate.getText().toString().equals("取消更新")) {
                updateProxy.cancelDownload();
                dismiss();
            } else {
                updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        rlProgress.setVisibility(View.VISIBLE);
                        // A forced download hides the button so it cannot be cancelled; a
                        // non-forced one relabels it to cancel and hides ignore.
                        if (updateEntity.isForce()) {
                            tvUpdate.setVisibility(View.GONE);
                        } else {
                            tvUpdate.setText("取消更新");
                            tvIgnore.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // progress is a fraction, so 0.456 becomes 46.
                        mProgressBar.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        mProgressBar.setProgress(100);
                        // A forced update keeps the dialog open and shows the button again with
                        // its label unchanged, so a click starts the download anew.
                        if (updateEntity.isForce()) {
                            tvUpdate.setVisibility(View.VISIBLE);
                        } else {
                            dismiss();
                        }
                        return true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        NormalToastHelper.showNormalErrorToast(context, "下载失败");

                        // Restoring the start label makes the next click download again rather
                        // than cancel.
                        tvUpdate.setVisibility(View.VISIBLE);
                        tvUpdate.setText("立即更新");
                        if (!updateEntity.isForce()) {
                            tvIgnore.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        //取消更新操作
        tvIgnore.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽度自适应
        int width = dm.widthPixels;
        //高度自适应
        int height = dm.heightPixels;
        // use the shorter screen side
        if (width> height){
            width = height;
        }
        // Integer math on the shorter side, e.g. a 1080 by 2340 screen gives 1080 * 4 / 5 = 864
        // pixels wide.
        int w = width * 4 / 5;
        getWindow().setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Offsets the window 100 pixels negatively on the vertical axis from its gravity position.
        lp.y = -100;
        lp.dimAmount = 0.5f;//设置阴影度
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Numbers each entry from 1 and joins them with newlines, writing the numbered text back into
     * the passed array; {"a","b"} returns "1.a\n2.b" and an empty array returns an empty string.
     */
    private String getStringData(String[] string) {
        String stringData = "";
        for (int i = 0; i < string.length; i++) {
            string[i] = (i + 1) + "." + string[i];
            if (i == string.length - 1) {
                stringData += string[i];
            } else {
                stringData += string[i] + "\n";
            }

        }
        return stringData;
    }
}
