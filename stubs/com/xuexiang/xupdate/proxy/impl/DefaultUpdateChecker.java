// Stand-in for XUpdate's DefaultUpdateChecker (not served by any registry): the default hooks
// around a version check; they log.
package com.xuexiang.xupdate.proxy.impl;

import android.util.Log;

import com.xuexiang.xupdate.proxy.IUpdateChecker;

public class DefaultUpdateChecker implements IUpdateChecker {

    private static final String TAG = "XUpdate";

    public DefaultUpdateChecker() {
    }

    @Override
    public void onBeforeCheck() {
        Log.d(TAG, "checking for a new version");
    }

    @Override
    public void onAfterCheck() {
        Log.d(TAG, "version check done");
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        Log.i(TAG, "no new version" + (throwable != null ? ": " + throwable.getMessage() : ""));
    }
}
