/*
 * Moves images between the network, memory and the device gallery. getBitmap blocks on an HTTP
 * download and returns null on any failure, and the byte and zoom helpers work on bitmaps in
 * memory. saveImgToAlbum writes a JPEG through MediaStore on Android 10 and later. Otherwise, or
 * when that write fails, it writes a file under the path from NormalFileConstant and asks the
 * media scanner to index it.
 */
package com.dalrivia.wybaseutils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalrivia.wybaseutils.manger.NormalFileConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载、压缩与保存
 */
public final class ImageManagerUtils {

    private ImageManagerUtils() {
    }

    /**
     * 下载网络图片（阻塞，需在子线程调用）；失败返回 null
     */
    public static Bitmap getBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            // Connecting and reading each time out after 10 seconds; a timeout raises an
            // IOException, which ends in null.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            // Any status other than 200 yields null, including 3xx responses that were not
            // followed.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                // decodeStream itself returns null for data it cannot decode, so a null result
                // means either a failed download or an undecodable body.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return for a non-200 status.
                conn.disconnect();
            }
        }
    }

    /**
     * Bitmap 转 PNG 字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 图片（按 JPEG 计）大于 maxKb 时按比例缩小，使其约为 maxKb
     */
    public static Bitmap imageZoomByMaxSize(Bitmap bitmap, double maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Size is always measured as JPEG at quality 100, whatever format the bitmap is later
        // saved in.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double kb = out.toByteArray().length / 1024d;
        if (kb <= maxKb) {
            // At or under the limit, the same bitmap instance is returned, not a copy.
            return bitmap;
        }
        // File size grows roughly with pixel count (width times height), so each side is scaled by
        // the square root of the size ratio: 400 KB against a 100 KB limit gives ratio 4 and scale
        // 0.5, which halves both width and height.
        double scale = 1 / Math.sqrt(kb / maxKb);
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        // Filtering smooths the downscale; the input bitmap is left as it is and not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 以 JPEG 保存到系统相册，fileName 不带扩展名；成功返回 true
     */
    public static boolean saveImgToAlbum(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // .jpg is appended here, so a fileName that already has an extension ends up with two.
        String name = fileName + ".jpg";
        // From API 29 the image goes through MediaStore into Pictures/sgay instead of a direct
        // file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/sgay");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream or a failed compress falls through to deleting the entry and
                    // then to the file path below.
                    if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return true;
                    }
                } catch (IOException | RuntimeException e) {
                    // 写入失败时改为直接写文件
                }
                // The empty or partly written entry is removed before falling back, so a failed
                // write leaves no broken item in the gallery.
                resolver.delete(uri, null, null);
            }
        }
        // Reached below Android 10, and on Android 10 and later when the MediaStore insert or
        // write failed.
        File dir = new File(NormalFileConstant.getSaveImagePathRoot());
        // Fails only when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, name);
        // A file with the same name in this folder is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Scanning is asynchronous and has no callback, so the image may show up in the gallery
        // only some time after this returns true.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
