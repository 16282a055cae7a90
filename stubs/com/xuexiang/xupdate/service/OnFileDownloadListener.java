// Stand-in for XUpdate's OnFileDownloadListener (not served by any registry).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress runs from 0 to 1; total is the file size in bytes. */
    void onProgress(float progress, long total);

    /** Returns true to go on and install the file. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
