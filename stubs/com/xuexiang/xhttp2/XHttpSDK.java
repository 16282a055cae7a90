// Stand-in for XHttp2's XHttpSDK (not served by any registry): keeps running requests by tag so
// they can be cancelled.
package com.xuexiang.xhttp2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public final class XHttpSDK {

    private static final Map<Object, Disposable> REQUESTS = new HashMap<>();

    private XHttpSDK() {
    }

    public static synchronized void addRequest(Object tagKey, Disposable disposable) {
        Disposable previous = REQUESTS.put(tagKey, disposable);
        if (previous != null && previous != disposable) {
            previous.dispose();
        }
    }

    public static synchronized void cancelRequest(Object tagKey) {
        Disposable disposable = REQUESTS.remove(tagKey);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
