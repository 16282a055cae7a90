package com.brisavik.sgay.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;
import com.brisavik.sgay.utils.PhotoUploadUtils;
import com.sgay.weight.utils.NormalToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照 / 相册选图，压缩后上传七牛。
 * <p>
 * type 17 is the multi-image picker: together with the images already chosen (current) at most
 * six; other types pick one image. The uploaded images are stored under the folder "img_&lt;type&gt;".
 * On success handleUrl(local paths, uploaded URLs) is called and the sheet closes; a failed
 * upload shows a toast and keeps the sheet open.
 */
public class BottomPhotoMulti2DialogFragment extends BaseBottomSheetFragment implements View.OnClickListener {

    private static final String TAG = "BottomPhotoMulti2DialogFragment";
    public static final int TYPE_MULTI = 17;
    public static final int MAX_IMAGES = 6;

    private String token;
    private int type;
    private int currentCount;
    private File cameraFile;
    private boolean uploading;
    private ResultHandler resultHandler;

    public static BottomPhotoMulti2DialogFragment showDialog(FragmentActivity activity, String token, int type, List<String> current) {
        BottomPhotoMulti2DialogFragment fragment = new BottomPhotoMulti2DialogFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putInt("type", type);
        args.putInt("currentCount", current == null ? 0 : current.size());
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    public BottomPhotoMulti2DialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        token = args.getString("token");
        type = args.getInt("type");
        currentCount = args.getInt("currentCount");
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            cameraFile = new File(savedInstanceState.getString("camera_file"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getPath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_take_photo, container, false);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_local_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.ll_cancel).setOnClickListener(this);
        return view;
    }

    private int maxCount() {
        return type == TYPE_MULTI ? Math.max(MAX_IMAGES - currentCount, 0) : 1;
    }

    @Override
    public void onClick(View v) {
        if (uploading) {
            return;
        }
        int id = v.getId();
        if (maxCount() == 0 && (id == R.id.tv_take_photo || id == R.id.tv_local_photo)) {
            NormalToastHelper.showNormalWarnToast(getActivity(), "最多上传" + MAX_IMAGES + "张图片");
            return;
        }
        if (id == R.id.tv_take_photo) {
            takePhoto();
        } else if (id == R.id.tv_local_photo) {
            try {
                startActivityForResult(PhotoUploadUtils.albumIntent(maxCount() > 1), PhotoUploadUtils.REQUEST_ALBUM);
            } catch (ActivityNotFoundException e) {
                NormalToastHelper.showNormalWarnToast(getActivity(), "未找到相册");
            }
        } else {
            dismiss();
        }
    }

    private void takePhoto() {
        new RxPermissions(requireActivity()).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!isAdded()) {
                return;
            }
            if (!granted) {
                NormalToastHelper.showNormalWarnToast(getActivity(), "请前往手机设置中心开启相机权限");
                return;
            }
            cameraFile = PhotoUploadUtils.newCameraFile(requireContext());
            try {
                startActivityForResult(PhotoUploadUtils.cameraIntent(requireContext(), cameraFile), PhotoUploadUtils.REQUEST_CAMERA);
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                NormalToastHelper.showNormalWarnToast(getActivity(), "无法打开相机");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || getContext() == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        if (requestCode == PhotoUploadUtils.REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
            files.add(cameraFile);
        } else if (requestCode == PhotoUploadUtils.REQUEST_ALBUM) {
            files.addAll(PhotoUploadUtils.readAlbumResult(requireContext(), data, maxCount()));
        }
        if (files.isEmpty()) {
            return;
        }
        List<File> zipped = new ArrayList<>();
        for (File file : files) {
            zipped.add(PhotoUploadUtils.compress(requireContext(), file));
        }
        uploading = true;
        PhotoUploadUtils.upload(token, "img_" + type, zipped, new PhotoUploadUtils.UploadCallBack() {
            @Override
            public void onSuccess(List<String> localPaths, List<String> urls) {
                uploading = false;
                if (resultHandler != null) {
                    resultHandler.handleUrl(localPaths, urls);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(String message) {
                uploading = false;
                if (getActivity() != null) {
                    NormalToastHelper.showNormalErrorToast(getActivity(), message);
                }
            }
        });
    }

    public interface ResultHandler {
        /**
         * 上传成功：本地图片路径与上传后的图片地址，顺序一致
         */
        void handleUrl(List<String> urls, List<String> zipUrls);

        /**
         * 单个地址的回调
         */
        void handleUrl(String url);
    }
}
