// Stand-in for XUpdate's UpdateManager (not served by any registry): runs one version check
// through the app's http service, parser, checker hooks and prompter, then downloads the new
// package (checking its MD5) and hands it to the system installer.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.Md5Utils;

import java.io.File;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {

    private static final String TAG = "XUpdate";

    private final Context context;
    private final String updateUrl;
    private final IUpdateChecker checker;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final IUpdateHttpService httpService;
    private String downloadingUrl;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.checker = builder.checker != null ? builder.checker : new DefaultUpdateChecker();
        this.parser = builder.parser;
        this.prompter = builder.prompter;
        this.httpService = XUpdate.get().httpService();
    }

    /** Asks the http service for the latest version and prompts when there is one. */
    public void update() {
        if (httpService == null || parser == null || prompter == null) {
            Log.e(TAG, "update check needs XUpdate.get().setIUpdateHttpService(..), a parser and a prompter");
            return;
        }
        checker.onBeforeCheck();
        // The request goes straight to the http service as a GET, so a custom checker's
        // checkVersion is never called. In XUpdate, the checker's checkVersion is what makes this
        // request.
        httpService.asyncGet(updateUrl, new TreeMap<>(XUpdate.get().params()), new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                checker.onAfterCheck();
                parse(result);
            }

            @Override
            public void onError(Throwable throwable) {
                checker.onAfterCheck();
                // A failed check is only logged here, while XUpdate passes check errors on to its
                // update-failure listener.
                Log.e(TAG, "version check failed", throwable);
            }
        });
    }

    private void parse(String result) {
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(result, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        found(updateEntity);
                    }
                });
            } else {
                found(parser.parseJson(result));
            }
        } catch (Exception e) {
            Log.e(TAG, "version answer not understood", e);
        }
    }

    private void found(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            Log.e(TAG, "version answer not understood: " + updateUrl);
        } else if (updateEntity.isHasUpdate()) {
            // A fresh default PromptEntity is always passed, so no prompt option reaches the
            // prompter. In XUpdate the builder fills this entity, including its background-update
            // setting.
            prompter.showPrompt(updateEntity, this, new PromptEntity());
        } else {
            checker.noNewVersion(null);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startDownload(final UpdateEntity updateEntity, final OnFileDownloadListener downloadListener) {
        final String url = updateEntity.getDownloadUrl();
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String dir = new File(new File(cacheDir, "xupdate"), String.valueOf(updateEntity.getVersionName())).getPath();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        downloadingUrl = url;
        httpService.download(url, dir, name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                downloadListener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                downloadListener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                downloadingUrl = null;
                String md5 = updateEntity.getMd5();
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(Md5Utils.getFileMD5(file))) {
                    downloadListener.onError(new IllegalStateException("downloaded file fails its MD5 check"));
                    return;
                }
                if (downloadListener.onCompleted(file)) {
                    install(file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                downloadingUrl = null;
                downloadListener.onError(throwable);
            }
        });
    }

    /** Hands the package to the system installer. */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A plain file Uri is handed to the installer, while XUpdate installs through a
        // FileProvider content Uri on Android 7 and later, where startActivity rejects a file Uri
        // and the catch below only logs it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "no installer for " + file, e);
        }
    }

    @Override
    public void cancelDownload() {
        if (downloadingUrl != null) {
            httpService.cancelDownload(downloadingUrl);
            downloadingUrl = null;
        }
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdateChecker checker;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The check and the download run in the foreground here either way. */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            return this;
        }

        public Builder updateChecker(IUpdateChecker updateChecker) {
            this.checker = updateChecker;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.parser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.prompter = updatePrompter;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
