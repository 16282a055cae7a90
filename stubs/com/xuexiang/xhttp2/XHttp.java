// Stand-in for XHttp2 (not served by any registry): the entry point for file downloads.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.DownloadRequest;

public final class XHttp {

    private XHttp() {
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
