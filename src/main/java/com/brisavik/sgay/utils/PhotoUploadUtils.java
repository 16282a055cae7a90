/*
 * Builds camera and album intents, copies or compresses the chosen image into new JPEG files under
 * cache/takephoto, and returns those files. A caller starts cameraIntent with a file from newFile,
 * or starts albumIntent and passes its result through readAlbumResult, then hands either file to
 * compress; each step makes a new file and leaves the earlier one in place.
 */
package com.brisavik.sgay.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册取图与压缩（TakePhotoActivity 使用）。
 * <p>
 * Works like the photo dialogs of com.sgay.weight: files live in the cache dir "takephoto" that the
 * FileProvider "&lt;package&gt;.takephoto.fileprovider" shares with the camera app, a photo is
 * compressed to a JPEG of at most 1280 px, and the compressed file's name is its upload key (the
 * upload is BasePhotoZipDialogFragment.upload).
 */
public class PhotoUploadUtils {

    private static final String TAG = "PhotoUploadUtils";
    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_ALBUM = 0x5102;
    private static final int MAX_SIDE = 1280;

    /**
     * 新建缓存图片文件
     */
    public static File newFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names are the prefix plus the millisecond time, so two calls with one prefix in the same
        // millisecond name the same file.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 拍照 intent，照片写入 out
     */
    public static Intent cameraIntent(Context context, File out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".takephoto.fileprovider", out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through the FileProvider URI, so it needs write as well as read
        // permission on it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 相册选图 intent
     */
    public static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Copies the picked image into a cache file; null when it cannot be read.
     */
    public static File readAlbumResult(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        File out = newFile(context, "PICK_");
        // Both streams close on every exit from the try block, including the early null return.
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "reading the picked image failed", e);
            return null;
        }
    }

    /**
     * 压缩：长边不超过 1280 像素，JPEG 质量 80；不是图片时返回 null
     */
    public static File compress(Context context, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        decode(source, bounds);
        int sample = 1;
        // Doubles the sample until the long side divided by it, rounded up, fits 1280; e.g. 4000
        // px gives 4000, 2000, then 1000 at sample 4.
        while ((Math.max(bounds.outWidth, bounds.outHeight) + sample - 1) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            return null;
        }
        File out = newFile(context, "ZIP_");
        try (OutputStream os = new FileOutputStream(out)) {
            // Returns the new file only when Bitmap.compress reports success.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os) ? out : null;
        } catch (IOException e) {
            return null;
        } finally {
            // Runs after the return value is computed, freeing the decoded pixels on success and
            // on failure.
            bitmap.recycle();
        }
    }

    /**
     * Null when the file cannot be opened or is not a decodable image; with inJustDecodeBounds set
     * it is always null.
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
