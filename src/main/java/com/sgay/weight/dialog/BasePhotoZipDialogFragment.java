/*
 * The flow is a chain of calls. A tap starts takePhoto or pickFromAlbum, which hand a system
 * intent to one of two launchers. Their results come back in onTakePhotoResult or onAlbumResult,
 * which turn the result into a local file. handlePicked compresses that file with zip, starts the
 * upload and closes the sheet at once. deliver therefore runs later on the main thread, after the
 * sheet is already dismissed. The only state shared across these steps is cameraFile, which the
 * camera result needs and which is saved and restored across recreation.
 */
package com.sgay.weight.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.sgay.httputils.manager.NormalContants;
import com.sgay.weight.R;
import com.sgay.weight.utils.NormalToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bottom sheet that takes a photo with the camera app or picks one from the album, then compresses
 * ("zips") it to a JPEG of at most {@link #MAX_SIDE} px, uploads that to the storage service
 * ({@link NormalContants#getUPLOAD_URL()}, a form upload with the token the dialog was given) and
 * hands both on: the picked file's path and the compressed file's upload key (its file name). A
 * failed upload shows an error toast and hands nothing on. Taking and picking are the device's part:
 * the system intents are started and their result is read.
 */
public abstract class BasePhotoZipDialogFragment extends DialogFragment {

    /**
     * Bundle keys written by arguments and read back in handlePicked, so both sides must use these
     * names.
     */
    protected static final String ARG_TOKEN = "token";
    protected static final String ARG_TYPE = "type";
    private static final String TAG = "PhotoZipDialog";
    private static final String STATE_CAMERA_FILE = "camera_file";
    /**
     * Limit for the longer side after compression; zip reaches it in two stages, power-of-two
     * sampling and then exact scaling.
     */
    static final int MAX_SIDE = 1280;
    static final int JPEG_QUALITY = 80;
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    /**
     * One static client serves every upload from every instance and from the static upload, so
     * they all share its connections and threads.
     */
    private static final OkHttpClient UPLOAD_CLIENT = new OkHttpClient();

    /**
     * Target of the camera's EXTRA_OUTPUT. It is set before launching and read when the result
     * comes back, which may be in a recreated fragment, hence the save and restore below.
     */
    private File cameraFile;

    /**
     * Registered as field initializers, so both launchers exist before the fragment is created, as
     * the activity-result API requires.
     */
    private final ActivityResultLauncher<Intent> takePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onTakePhotoResult(result);
                }
            });

    private final ActivityResultLauncher<Intent> albumLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onAlbumResult(result);
                }
            });

    protected static Bundle arguments(String token, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TOKEN, token);
        bundle.putInt(ARG_TYPE, type);
        return bundle;
    }

    /**
     * Receives the picked file paths and the compressed files' upload keys.
     */
    protected abstract void deliver(List<String> urls, List<String> zipUrls);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.weight_BottomDialog);
        // Restores the camera target so that a photo taken while the fragment was recreated is
        // still found in onTakePhotoResult.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weight_dialog_bottom_photo, container, false);
        view.findViewById(R.id.weight_tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        view.findViewById(R.id.weight_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromAlbum();
            }
        });
        view.findViewById(R.id.weight_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done here rather than in onCreateView because the dialog's window is in place once the
        // fragment starts; it pins the sheet to the bottom at full width.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void takePhoto() {
        Context context = requireContext();
        // A fresh cache file for each shot; it stays empty until the camera app writes into it.
        cameraFile = newFile(context, "IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority is the app's package name plus ".takephoto.fileprovider".
            // getUriForFile throws IllegalArgumentException when the provider cannot map the file,
            // and the intent then goes out without EXTRA_OUTPUT.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".takephoto.fileprovider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // Without the file provider the camera app returns a small bitmap in the "data" extra.
            Log.w(TAG, "no file provider, camera returns its preview bitmap", e);
        }
        launch(takePhotoLauncher, intent);
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        launch(albumLauncher, intent);
    }

    private void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // ActivityNotFoundException means no app handles the intent; either exception only
            // shows a warning toast, so the sheet stays open.
            NormalToastHelper.showNormalWarnToast(getContext(), "无法打开相机或相册");
        }
    }

    private void onTakePhotoResult(ActivityResult result) {
        // A cancelled result, or a fragment that is no longer attached, ends the flow with no
        // toast and no delivery.
        if (result.getResultCode() != Activity.RESULT_OK || getContext() == null) {
            return;
        }
        File source = null;
        Intent data = result.getData();
        try {
            // Sources are tried in order: the camera file if it was written (length above 0), then
            // a content uri in the result, then a thumbnail bitmap in the "data" extra. The
            // thumbnail is saved at quality 100 because zip compresses it again at JPEG_QUALITY.
            if (cameraFile != null && cameraFile.length() > 0) {
                source = cameraFile;
            } else if (data != null && data.getData() != null) {
                source = copyToFile(data.getData(), "IMG_");
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                source = cameraFile != null ? cameraFile : newFile(requireContext(), "IMG_");
                writeJpeg((Bitmap) data.getExtras().get("data"), source, 100);
            }
        } catch (IOException e) {
            Log.e(TAG, "reading the photo failed", e);
            source = null;
        }
        // A null source, whether nothing usable came back or reading failed, makes handlePicked
        // show the read-failure toast.
        handlePicked(source);
    }

    private void onAlbumResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || getContext() == null) {
            return;
        }
        Intent data = result.getData();
        File source = null;
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // A file uri is used in place. Any other scheme, such as content, is copied into
                // the cache first, because zip reads from a File.
                if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                    source = new File(uri.getPath());
                } else {
                    source = copyToFile(uri, "PICK_");
                }
            } catch (IOException e) {
                Log.e(TAG, "reading the picked image failed", e);
            }
        }
        handlePicked(source);
    }

    private void handlePicked(File source) {
        // zip also returns null for a file that does not decode as an image, so both cases share
        // the same toast.
        File zipped = source == null ? null : zip(requireContext(), source);
        if (zipped == null) {
            NormalToastHelper.showNormalErrorToast(getContext(), "图片读取失败");
            return;
        }
        List<String> urls = new ArrayList<>();
        urls.add(source.getAbsolutePath());
        List<String> zipUrls = new ArrayList<>();
        // The upload key is the compressed file's generated name, for example "ZIP_" plus the time
        // in milliseconds, "_", a random number below 10000 and ".jpg".
        zipUrls.add(zipped.getName());
        Bundle args = getArguments();
        Log.i(TAG, "upload " + zipped.getAbsolutePath() + " as " + zipped.getName()
                + " type=" + (args == null ? -1 : args.getInt(ARG_TYPE)));
        upload(zipped, args == null ? null : args.getString(ARG_TOKEN), urls, zipUrls);
        // Closed right after the upload is enqueued; the Runnable passed to upload keeps the list
        // references, so deliver still runs after dismissal.
        dismissAllowingStateLoss();
    }

    /**
     * Sends the compressed file off the main thread (form fields token, key, file); back on the
     * main thread delivers, or shows the error toast and delivers nothing.
     */
    private void upload(File zipped, String token, final List<String> urls, final List<String> zipUrls) {
        upload(requireContext(), zipped, token, new Runnable() {
            @Override
            public void run() {
                deliver(urls, zipUrls);
            }
        });
    }

    /**
     * The same upload for other screens (the app's TakePhotoActivity): runs delivered on the main
     * thread once the storage service took the file, else shows the error toast.
     */
    public static void upload(Context screen, File zipped, String token, final Runnable delivered) {
        // The application context is kept so the failure toast can still be shown after the
        // calling screen or the sheet is gone.
        final Context context = screen.getApplicationContext();
        final String key = zipped.getName();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, RequestBody.create(JPEG, zipped))
                .build();
        Request request = new Request.Builder().url(NormalContants.getUPLOAD_URL()).post(body).build();
        final Handler main = new Handler(Looper.getMainLooper());
        UPLOAD_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and every response both go through finish, so the result is
                // always handled on the main thread via the Handler.
                finish(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                finish(uploadError(response));
            }

            private void finish(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            delivered.run();
                        } else {
                            Log.e(TAG, "upload of " + key + " failed: " + error);
                            NormalToastHelper.showNormalErrorToast(context, "图片上传失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Null when the storage service took the file, else what went wrong.
     */
    private static String uploadError(Response response) {
        // Try-with-resources closes the body on every path, and a null body is allowed there.
        // Success needs HTTP 2xx, a body and JSON whose "code" is 200. A missing "code" reads as 0
        // and yields the "msg" text, which is "" when absent; that empty string is still non-null
        // and therefore counts as a failure.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                return "HTTP " + response.code();
            }
            JSONObject answer = new JSONObject(body.string());
            return answer.optInt("code") == 200 ? null : answer.optString("msg");
        } catch (IOException | JSONException e) {
            return e.toString();
        }
    }

    /**
     * Decodes the image scaled so that its longer side is at most MAX_SIDE and writes it as a JPEG.
     * Returns null when the file is not an image.
     */
    static File zip(Context context, File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap, only outWidth and outHeight; for a non-image
        // these are -1, so the loop below leaves sample at 1.
        decode(source, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubles the sample while halving still leaves at least MAX_SIDE. Example: a longer side
        // of 4000 gives 4000/2 = 2000 ≥ 1280, so sample becomes 2; then 4000/4 = 1000 < 1280
        // stops, and the decode yields 2000 px.
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The exact scale to MAX_SIDE keeps the aspect ratio: 2000x1500 scales by 0.64 to
        // 1280x960. Math.max(1, …) keeps a very thin image from getting a zero side.
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same object; recycling it would then destroy the
            // bitmap about to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = newFile(context, "ZIP_");
        try {
            writeJpeg(bitmap, out, JPEG_QUALITY);
            return out;
        } catch (IOException e) {
            Log.e(TAG, "compressing failed", e);
            return null;
        } finally {
            // Runs after the write in both outcomes, so the decoded pixels are freed whether or
            // not compression succeeded.
            bitmap.recycle();
        }
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
            return null;
        }
    }

    private File copyToFile(Uri uri, String prefix) throws IOException {
        File out = newFile(requireContext(), prefix);
        // openInputStream can return null, which is turned into an IOException so the callers'
        // catch blocks handle it like a read error.
        InputStream in = requireContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
        return out;
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            // compress reports failure by returning false, which becomes an IOException so callers
            // see one failure path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)) {
                throw new IOException("compress failed");
            }
        }
    }

    private static File newFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Time plus a random number below 10000 keeps names of files made in the same millisecond
        // apart in most cases, and these names become upload keys.
        return new File(dir, prefix + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }
}
