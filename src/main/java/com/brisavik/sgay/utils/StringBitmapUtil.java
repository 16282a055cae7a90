package com.brisavik.sgay.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * base64 字符串转图片
 */
public class StringBitmapUtil {

    /**
     * Decodes base64 image text, with or without a "data:image/...;base64," prefix. Returns null
     * when the text is not valid base64 image data.
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        String data = string;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
