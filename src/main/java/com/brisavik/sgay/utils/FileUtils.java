/*
 * Turns a path string into a File, treating a null, empty or whitespace-only path as no file.
 */
package com.brisavik.sgay.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 根据文件路径获取文件；空路径返回 null
     */
    public static File getFileByPath(String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * True for null, "" or whitespace such as "  \t"; any other character makes it false.
     */
    private static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
