package com.brisavik.sgay.utils;

import android.content.Context;
import android.util.Log;

import com.sgay.weight.dialog.NormalDoubleDialog;

import java.io.File;

class DownloadUtils$1 implements NormalDoubleDialog.OnCallBack {

    /**
     * File and context are captured once at construction and used only on confirm.
     */
    final File val$file;
    final Context val$context;

    DownloadUtils$1(File file, Context context) {
        val$file = file;
        val$context = context;
    }

    @Override
    public void onConfirm() {
        // Confirming hands the captured file to getPdfFile; cancelling does nothing.
        Log.e("Tag","file4--->" + val$file.getPath());
        DownloadUtils.getPdfFile(val$context, val$file);
    }

    @Override
    public void onCancel() {

    }
}
