// Stand-in for XUpdate (not served by any registry): the app-wide settings (the http service
// and the request parameters, set once at start-up, after init with the application) and newBuild() for one version check.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public final class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private final Map<String, Object> params = new TreeMap<>();
    private IUpdateHttpService httpService;
    private Application application;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    /** A parameter sent with every version check (for example the installed version name). */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.httpService = updateHttpService;
        return this;
    }

    /** Must run once with the application before any version check. */
    public void init(Application application) {
        this.application = application;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        if (INSTANCE.application == null) {
            throw new IllegalStateException("XUpdate.get().init(application) has not run");
        }
        return new UpdateManager.Builder(context);
    }

    Map<String, Object> params() {
        return params;
    }

    IUpdateHttpService httpService() {
        return httpService;
    }
}
