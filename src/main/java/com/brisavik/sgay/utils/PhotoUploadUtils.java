package com.brisavik.sgay.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brisavik.sgay.manager.base.NormalStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拍照/相册选图，压缩后用七牛上传凭证上传（TakePhotoActivity 与 BottomPhotoMulti2DialogFragment 共用）。
 * <p>
 * Photos go to Qiniu's form-upload host with the token from getQiuNiuToken; the host can be
 * changed with the system property {@code sgay.qiniu.upload}. Each uploaded key becomes a full
 * URL through NormalStringUtils.getQiuniuUrl.
 */
public class PhotoUploadUtils {

    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_ALBUM = 0x5102;

    private static final String DEFAULT_UPLOAD_HOST = "https://upload.qiniup.com";
    private static final int MAX_EDGE = 1280;
    private static OkHttpClient client;

    /**
     * 拍照输出文件（应用缓存目录）
     */
    public static File newCameraFile(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Camera intent writing into out through the app's FileProvider
     * (authority "&lt;package&gt;.fileprovider").
     */
    public static Intent cameraIntent(Context context, File out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 相册选图；multiple 为 true 时可多选
     */
    public static Intent albumIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /**
     * Copies the images an album result points at into cache files, keeping at most max of them.
     */
    public static List<File> readAlbumResult(Context context, Intent data, int max) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            if (files.size() >= max) {
                break;
            }
            File out = newCameraFile(context);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
                files.add(out);
            } catch (IOException | SecurityException e) {
                out.delete();
            }
        }
        return files;
    }

    /**
     * 压缩：长边超过 1280 像素的缩小，统一存为 JPEG（质量 80）。Returns the source file when it is not
     * a decodable image.
     */
    public static File compress(Context context, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return source;
        }
        File out = new File(source.getParentFile(), "zip_" + source.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (IOException e) {
            return source;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Uploads the files one after another with token; the callback runs on the main thread with
     * the local paths and the uploaded URLs in the same order, or with the first error.
     */
    public static void upload(String token, String folder, List<File> files, UploadCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> paths = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        uploadNext(token, folder, files, 0, paths, urls, main, callBack);
    }

    private static void uploadNext(String token, String folder, List<File> files, int index,
                                   List<String> paths, List<String> urls, Handler main, UploadCallBack callBack) {
        if (index >= files.size()) {
            main.post(() -> callBack.onSuccess(paths, urls));
            return;
        }
        File file = files.get(index);
        String key = folder + "/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(uploadHost()).post(body).build();
        httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError("图片上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                String savedKey = null;
                if (response.isSuccessful()) {
                    try {
                        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                        savedKey = json.has("key") ? json.get("key").getAsString() : key;
                    } catch (RuntimeException e) {
                        savedKey = null;
                    }
                }
                response.close();
                if (savedKey == null) {
                    main.post(() -> callBack.onError("图片上传失败"));
                    return;
                }
                paths.add(file.getPath());
                urls.add(NormalStringUtils.getQiuniuUrl(savedKey));
                uploadNext(token, folder, files, index + 1, paths, urls, main, callBack);
            }
        });
    }

    private static String uploadHost() {
        String host = System.getProperty("sgay.qiniu.upload");
        return host == null || host.isEmpty() ? DEFAULT_UPLOAD_HOST : host;
    }

    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public interface UploadCallBack {
        void onSuccess(List<String> localPaths, List<String> urls);

        void onError(String message);
    }
}
