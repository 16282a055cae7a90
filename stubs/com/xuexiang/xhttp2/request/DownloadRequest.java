// Stand-in for XHttp2's DownloadRequest (not served by any registry): downloads a URL with OkHttp
// into savePath/saveName on an IO thread and reports progress and the result on the main thread.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private String savePath;
    private String saveName;
    private boolean useBaseUrl = true;
    private String baseUrl;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public DownloadRequest isUseBaseUrl(boolean useBaseUrl) {
        this.useBaseUrl = useBaseUrl;
        return this;
    }

    public DownloadRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** An absolute url is used as it is; a relative one is resolved against baseUrl. */
    private HttpUrl target() {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null && !useBaseUrl) {
            return absolute;
        }
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (base != null) {
            HttpUrl resolved = base.resolve(url);
            if (resolved != null) {
                return resolved;
            }
        }
        if (absolute != null) {
            return absolute;
        }
        throw new IllegalArgumentException("bad download url: " + url);
    }

    private String fileName() {
        if (saveName != null && !saveName.isEmpty()) {
            return saveName;
        }
        String path = target().encodedPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        return last.isEmpty() ? "download" : last;
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        Observable<long[]> download = Observable.create(emitter -> {
            File dir = new File(savePath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + savePath);
            }
            File file = new File(dir, fileName());
            Call call = CLIENT.newCall(new Request.Builder().url(target()).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new HttpStatusException(response.code());
                }
                long total = body.contentLength();
                long done = 0;
                long reported = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // report each whole percent (or each 64 KB when the size is unknown)
                        long step = total > 0 ? done * 100 / total : done / 65536;
                        if (step != reported) {
                            reported = step;
                            emitter.onNext(new long[]{done, total});
                        }
                    }
                }
                emitter.onNext(new long[]{done, total > 0 ? total : done, 1});
                emitter.onComplete();
            }
        });
        final String[] savedPath = {null};
        return download.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    boolean finished = progress.length > 2;
                    callBack.update(progress[0], progress[1], finished);
                    if (finished) {
                        savedPath[0] = new File(savePath, fileName()).getAbsolutePath();
                    }
                }, error -> callBack.onError(new ApiException(error,
                        error instanceof HttpStatusException ? ((HttpStatusException) error).code : -1)),
                        () -> callBack.onComplete(savedPath[0]));
    }

    private static final class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
