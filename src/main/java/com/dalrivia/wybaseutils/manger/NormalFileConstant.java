/*
 * Gives the absolute path of the app's folder inside the public Pictures directory, with a
 * trailing separator so that file names can be appended directly.
 */
package com.dalrivia.wybaseutils.manger;

import android.os.Environment;

import java.io.File;

/**
 * 文件保存路径
 */
public final class NormalFileConstant {

    private static final String APP_DIR = "sgay";

    private NormalFileConstant() {
    }

    /**
     * 图片保存的根目录（系统相册目录下的应用文件夹），以 "/" 结尾
     */
    public static String getSaveImagePathRoot() {
        // The path is only computed here; nothing is created.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(pictures, APP_DIR).getAbsolutePath() + File.separator;
    }
}
