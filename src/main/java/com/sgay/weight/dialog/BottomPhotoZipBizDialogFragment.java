package com.sgay.weight.dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Bottom sheet to take or pick one business photo (e.g. a branch image); reports the picked file
 * and its compressed upload key to {@link ResultHandler}.
 */
public class BottomPhotoZipBizDialogFragment extends BasePhotoZipDialogFragment {

    private ResultHandler resultHandler;

    public static BottomPhotoZipBizDialogFragment showDialog(AppCompatActivity activity, String token, int type) {
        BottomPhotoZipBizDialogFragment fragment = new BottomPhotoZipBizDialogFragment();
        fragment.setArguments(arguments(token, type));
        fragment.show(activity.getSupportFragmentManager(), "BottomPhotoZipBizDialogFragment");
        return fragment;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    protected void deliver(List<String> urls, List<String> zipUrls) {
        if (resultHandler != null) {
            resultHandler.handleUrl(urls, zipUrls);
        }
    }

    public interface ResultHandler {
        void handleUrl(List<String> urls, List<String> zipUrls);

        void handleUrl(String url);
    }
}
