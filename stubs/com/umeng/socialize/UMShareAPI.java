// Stand-in for Umeng share's UMShareAPI (not served by any registry). Sharing is a host service:
// this keeps a log of what the app asked for (getRequests()), and does nothing else.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share is ever in flight, so a returning activity result has nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("activity result " + requestCode + "/" + resultCode);
    }

    void record(String request) {
        Log.i("UMShare", request);
        requests.add(request);
    }

    /** What the app has asked of the share service so far, oldest first. */
    public List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
