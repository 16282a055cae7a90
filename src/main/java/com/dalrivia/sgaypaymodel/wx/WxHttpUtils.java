/*
 * Encodes a bitmap as lossless PNG bytes for use as a share thumbnail, optionally recycling the
 * source bitmap.
 */
package com.dalrivia.sgaypaymodel.wx;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片转换
 */
public final class WxHttpUtils {

    private WxHttpUtils() {
    }

    /**
     * Bitmap 转 PNG 字节（微信缩略图），needRecycle 为 true 时转换后回收 Bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written every byte into the stream, so the returned
        // array stays valid; the caller must not use bmp again.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
