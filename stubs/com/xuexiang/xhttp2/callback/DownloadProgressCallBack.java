// Stand-in for XHttp2's DownloadProgressCallBack (not served by any registry): what a download
// reports, on the main thread.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {

    public DownloadProgressCallBack() {
    }

    public abstract void onStart();

    public abstract void update(long downLoadSize, long totalSize, boolean done);

    /** path is the saved file. */
    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
