/*
 * The concrete sheet keeps one ResultHandler and passes each successful upload's two lists to it
 * unchanged.
 */
package com.sgay.weight.dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Bottom sheet to take or pick one photo; reports the picked file and its compressed upload key to
 * {@link ResultHandler}.
 */
public class BottomPhotoZipDialogFragment extends BasePhotoZipDialogFragment {

    private ResultHandler resultHandler;

    /**
     * setResultHandler should be called on the returned fragment; until a handler is set,
     * deliveries are dropped.
     */
    public static BottomPhotoZipDialogFragment showDialog(AppCompatActivity activity, String token, int type) {
        BottomPhotoZipDialogFragment fragment = new BottomPhotoZipDialogFragment();
        fragment.setArguments(arguments(token, type));
        fragment.show(activity.getSupportFragmentManager(), "BottomPhotoZipDialogFragment");
        return fragment;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    protected void deliver(List<String> urls, List<String> zipUrls) {
        // With no handler set, the result is discarded silently; the picked and compressed files
        // stay in the cache.
        if (resultHandler != null) {
            resultHandler.handleUrl(urls, zipUrls);
        }
    }

    /**
     * deliver here calls only the overload that takes two lists.
     */
    public interface ResultHandler {
        void handleUrl(List<String> urls, List<String> zipUrls);

        void handleUrl(String url);
    }
}
