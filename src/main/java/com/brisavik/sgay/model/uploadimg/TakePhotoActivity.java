/*
 * Lets the user take a camera photo or pick one from the album, then uploads it. onCreate reads
 * the request tag and upload token and restores any pending camera file path. onClick sends the
 * user to the camera, which asks for permission first, or to the album picker, or closes the
 * screen. onActivityResult picks the source file, compresses it through PhotoUploadUtils and
 * uploads it with BasePhotoZipDialogFragment. Only the upload's completion callback posts the
 * event and closes the screen.
 */
package com.brisavik.sgay.model.uploadimg;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.base.NormalStringUtils;
import com.brisavik.sgay.utils.PhotoUploadUtils;
import com.dalrivia.wybaseweight.xm.XMBaseActivity;
import com.sgay.weight.dialog.BasePhotoZipDialogFragment;
import com.sgay.weight.utils.NormalToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照 / 从相册选择一张照片，压缩后上传七牛。
 * <p>
 * Started with the extras "tag" (echoed back) and "token" (Qiniu upload token). The image URL
 * comes back as TakePhotoEvent(tag, [url]) and the screen closes; cancelling just closes it.
 */
public class TakePhotoActivity extends XMBaseActivity implements View.OnClickListener {

    private int tag;
    private String token;
    /**
     * Set just before the camera starts and read in onActivityResult. It is saved and restored
     * through the instance state so it survives the activity being recreated while the camera app
     * is in front.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        tag = getIntent().getIntExtra("tag", 0);
        token = getIntent().getStringExtra("token");
        // Rebuilds the pending camera file only when a path was saved, so a fresh start leaves
        // cameraFile null.
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            cameraFile = new File(savedInstanceState.getString("camera_file"));
        }
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_local_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            takePhoto();
        } else if (id == R.id.tv_local_photo) {
            try {
                startActivityForResult(PhotoUploadUtils.albumIntent(), PhotoUploadUtils.REQUEST_ALBUM);
            } catch (ActivityNotFoundException e) {
                NormalToastHelper.showNormalWarnToast(this, "未找到相册");
            }
        } else {
            // Any other clicked view, which here means tv_cancel or ll_cancel, closes the screen
            // with no event posted.
            finish();
        }
    }

    private void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The lambda runs after the user answers the permission prompt. A refusal only shows a
        // toast and leaves cameraFile as it was.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                NormalToastHelper.showNormalWarnToast(this, "请前往手机设置中心开启相机权限");
                return;
            }
            // Creates a new file for each attempt, replacing any earlier one before the camera
            // starts.
            cameraFile = PhotoUploadUtils.newFile(this, "IMG_");
            try {
                startActivityForResult(PhotoUploadUtils.cameraIntent(this, cameraFile), PhotoUploadUtils.REQUEST_CAMERA);
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                NormalToastHelper.showNormalWarnToast(this, "无法打开相机");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here without finishing, so the screen stays open for
        // another try.
        if (resultCode != RESULT_OK) {
            return;
        }
        File source = null;
        // The length check makes a camera that reports OK but writes nothing fall through with a
        // null source and end in the read-failure toast. A result for any other request code also
        // leaves source null.
        if (requestCode == PhotoUploadUtils.REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
            source = cameraFile;
        } else if (requestCode == PhotoUploadUtils.REQUEST_ALBUM) {
            source = PhotoUploadUtils.readAlbumResult(this, data);
        }
        // The error toast covers both a missing source and a null result from compression.
        File zipped = source == null ? null : PhotoUploadUtils.compress(this, source);
        if (zipped == null) {
            NormalToastHelper.showNormalErrorToast(this, "图片读取失败");
            return;
        }
        final File upload = zipped;
        BasePhotoZipDialogFragment.upload(this, upload, token, () -> {
            List<String> urls = new ArrayList<>();
            // The URL is built from the compressed file's name alone, not from anything the upload
            // returns. The event therefore always carries exactly one URL.
            urls.add(NormalStringUtils.getQiuniuUrl(upload.getName()));
            EventBus.getDefault().post(new TakePhotoEvent(tag, urls));
            finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including cancel and the post-upload close, uses the slide-down exit
        // animation with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_down_out);
    }
}
