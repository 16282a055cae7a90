package com.dalrivia.sgayidcardcheck.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers of the ID-card module.
 */
public class CheckIdCardUtils {

    private CheckIdCardUtils() {
    }

    /**
     * The bitmap as JPEG bytes (full quality); an empty array for no bitmap.
     */
    public static byte[] bmp2byteArr(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
