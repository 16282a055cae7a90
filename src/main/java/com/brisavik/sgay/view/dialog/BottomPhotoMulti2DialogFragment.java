package com.brisavik.sgay.view.dialog;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.manager.base.NormalStringUtils;
import com.sgay.weight.dialog.BasePhotoZipDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照 / 相册选图并上传七牛（与 com.sgay.weight 的 BottomPhotoZipDialogFragment 相同的选图与压缩）。
 * <p>
 * Unlike that dialog, the result carries full image URLs: handleUrl(picked file paths, image
 * URLs built from the upload keys with NormalStringUtils.getQiuniuUrl). current is the list of
 * images the caller already holds; callers keep their own limit of six.
 */
public class BottomPhotoMulti2DialogFragment extends BasePhotoZipDialogFragment {

    private static final String TAG = "BottomPhotoMulti2DialogFragment";

    private ResultHandler resultHandler;

    public static BottomPhotoMulti2DialogFragment showDialog(FragmentActivity activity, String token, int type, List<String> current) {
        BottomPhotoMulti2DialogFragment fragment = new BottomPhotoMulti2DialogFragment();
        fragment.setArguments(arguments(token, type));
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public BottomPhotoMulti2DialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void deliver(List<String> urls, List<String> zipUrls) {
        List<String> imageUrls = new ArrayList<>();
        for (String key : zipUrls) {
            imageUrls.add(NormalStringUtils.getQiuniuUrl(key));
        }
        if (resultHandler != null) {
            resultHandler.handleUrl(urls, imageUrls);
        }
    }

    public interface ResultHandler {
        /**
         * 选中的本地图片路径与上传后的图片地址，顺序一致
         */
        void handleUrl(List<String> urls, List<String> zipUrls);

        /**
         * 单个地址的回调
         */
        void handleUrl(String url);
    }
}
