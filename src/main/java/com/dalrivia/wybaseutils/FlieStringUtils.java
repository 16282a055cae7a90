/*
 * Makes sure a directory path exists, creating it and any missing parent directories.
 */
package com.dalrivia.wybaseutils;

import java.io.File;

/**
 * 文件夹工具
 */
public final class FlieStringUtils {

    private FlieStringUtils() {
    }

    /**
     * 文件夹不存在时创建
     */
    public static void isExist(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its boolean result is not passed back to the
            // caller.
            dir.mkdirs();
        }
    }
}
