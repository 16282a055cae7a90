/*
 * After a download, a two-button dialog asks whether to open the file; confirming hands the file
 * and context held by DownloadUtils$1 to getPdfFile, which passes a content uri to a PDF viewer or
 * shows a toast when that fails.
 */
package com.brisavik.sgay.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.sgay.weight.dialog.NormalDoubleDialog;
import com.sgay.weight.utils.NormalToastHelper;

import java.io.File;

/**
 * 下载文件的打开
 */
public class DownloadUtils {

    /**
     * 下载完成后询问是否打开文件
     */
    public static void showOpenFileDialog(Context context, File file) {
        NormalDoubleDialog dialog = new NormalDoubleDialog(context, "提示", "文件已下载完成，是否打开？", "打开", "取消");
        // The callback keeps the file and context, so the dialog needs no other state to open the
        // file later.
        dialog.setOnChange(new DownloadUtils$1(file, context));
        dialog.show();
    }

    /**
     * 用系统中能查看 PDF 的应用打开文件。The file is shared through the app's FileProvider
     * (authority "&lt;package&gt;.takephoto.fileprovider"); with no provider or no viewer a toast explains.
     */
    public static void getPdfFile(Context context, File file) {
        if (file == null || !file.exists()) {
            NormalToastHelper.showNormalErrorToast(context, "文件不存在");
            return;
        }
        try {
            // Throws IllegalArgumentException when the file lies outside the provider's configured
            // paths; the catch below turns that into the toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".takephoto.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // Lets the viewer app read the uri without holding storage permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            NormalToastHelper.showNormalWarnToast(context, "没有可以打开该文件的应用");
        }
    }

    static class DownloadUtils$1 implements NormalDoubleDialog.OnCallBack {

        final File val$file;
        final Context val$context;

        DownloadUtils$1(File file, Context context) {
            val$file = file;
            val$context = context;
        }

        @Override
        public void onConfirm() {
            Log.e("Tag","file4--->" + val$file.getPath());
            DownloadUtils.getPdfFile(val$context, val$file);
        }

        /**
         * Cancelling only closes the dialog.
         */
        @Override
        public void onCancel() {

        }
    }
}
