/*
 * Serves the update library's HTTP needs: version checks go through the app's Retrofit API and
 * file downloads through XHttp, with each result relayed to the library's callback. asyncGet reads
 * versionName from the params, sends it with the current user token and hands the response back as
 * JSON text. download registers its Disposable under the URL, which is the key cancelDownload uses
 * to stop it, so both calls need the same URL string.
 */
package com.brisavik.sgay.manager.update.http;

import com.brisavik.sgay.data.response.VersionResponse;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.utils.FileUtils;
import com.brisavik.sgay.utils.GsonUtils;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;
import com.sgay.httputils.manager.NormalContants;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.DownloadRequest;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.Disposable;

public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * Set by the constructors; the no-argument one passes false.
     */
    private boolean mIsPostJson;

    public OKHttpUpdateHttpService() {
        this(false);
    }

    public OKHttpUpdateHttpService(boolean isPostJson) {
        mIsPostJson = isPostJson;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // A non-String value throws ClassCastException; a missing key sends null.
        String versionName = (String) params.get("versionName");
        // The token is read from the user data singleton at the moment of the call.
        RetrofitHelper.getApiService()
                .getUpdateVersion(UserDataManager.getInstance().getToken(), versionName)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<VersionResponse>() {
                    @Override
                    public void onResult(VersionResponse versionResponse) {
                        // The callback takes a String, so the parsed response is serialized back
                        // to JSON text.
                        String s = GsonUtils.GsonString(versionResponse);
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callBack.onError(e);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {

    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        DownloadRequest downloadRequest = XHttp.downLoad(url).savePath(path).saveName(fileName)
                .isUseBaseUrl(false)
                .baseUrl(NormalContants.getBASE_URL());
        Disposable downloadCall = downloadRequest.execute(new DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void update(long downLoadSize, long totalSize, boolean done) {
                // The long is cast to float before dividing, so 512 of 2048 bytes gives 0.25; a
                // totalSize of 0 yields NaN or infinity rather than an exception.
                callback.onProgress((float) downLoadSize / totalSize, totalSize);
            }

            @Override
            public void onComplete(String path) {
                // The reported saved path is turned into a File for the callback.
                callback.onSuccess(FileUtils.getFileByPath(path));
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
        // Registered under the url so that cancelDownload with the same url can find and stop it.
        XHttpSDK.addRequest(url, downloadCall);
    }

    @Override
    public void cancelDownload(String url) {
        XHttpSDK.cancelRequest(url);
    }

    /**
     * Copies params into a TreeMap sorted by key, with each value replaced by its toString text; a
     * null value throws NullPointerException.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> result = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }
}
