// Stand-in for XUpdate's IUpdateChecker (not served by any registry): the hooks around a version
// check.
package com.xuexiang.xupdate.proxy;

public interface IUpdateChecker {

    void onBeforeCheck();

    void onAfterCheck();

    /** The check found no newer version (throwable is null then) or could not be completed. */
    void noNewVersion(Throwable throwable);
}
