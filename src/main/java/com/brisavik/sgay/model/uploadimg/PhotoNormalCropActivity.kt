/*
 * Loads an image from a local file path, turns it upright and lets the user crop it. The cropped
 * bitmap is then posted as a byte array through EventBus. The intent supplies the path under
 * "url", a tag that is echoed back in the event, and a type that selects one of the three
 * companion constants. init builds the preview bitmap, wires the cancel, confirm and rotate
 * buttons, and applies crop options for the type. Confirming starts an asynchronous crop, whose
 * result arrives in onCropImageComplete.
 */
package com.brisavik.sgay.model.uploadimg

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.Window
import android.view.WindowManager

import com.brisavik.sgay.R
import com.dalrivia.sgayidcardcheck.NormalAlbumUtils
import com.dalrivia.sgayidcardcheck.util.CheckIdCardUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMNullBaseActivity
import com.sgay.takephoto.multiplecropanim.CropImageViewOptions
import com.sgay.takephoto.multiplecropanim.CropNormalImageView
import com.sgay.takephoto.multiplecropanim.CropNormalImageView.CropShape
import com.sgay.takephoto.multiplecropanim.CropNormalImageView.Guidelines
import com.sgay.takephoto.multiplecropanim.CropNormalImageView.OnCropImageCompleteListener
import com.sgay.takephoto.multiplecropanim.CropNormalImageView.OnSetImageUriCompleteListener
import com.sgay.takephoto.multiplecropanim.CropNormalImageView.ScaleType

import java.io.File

import kotlinx.android.synthetic.main.activity_photo_card_corp.*

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 裁剪图片库
 */
class PhotoNormalCropActivity : XMNullBaseActivity(), OnSetImageUriCompleteListener,
    OnCropImageCompleteListener {
    /**
     * Kept as a field so onDestroy can recycle it; stays null when the path is empty or the type
     * matches no constant.
     */
    private var bitmap //这是生成的bitma
            : Bitmap? = null
    private var localPath: String? = null
    private var cropImageViewOptions = CropImageViewOptions()


    /**
     * Both default to -1 when the intent lacks the extra; a type of -1 matches no constant, so no
     * preview is loaded and no crop options are applied.
     */
    private var tag = -1
    private var type = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to be called before setContentView, which is why the no-title
        // and fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_photo_card_corp)

        localPath = intent.getStringExtra("url")
        tag = intent.getIntExtra("tag", -1)
        type = intent.getIntExtra("type", -1)

        init()

    }


    private fun init() {

        //生成预览bitmap
        if (type == FIX_ASPECT_RATIO_1_1) {
            // The three type branches load the preview in the same way; only the crop options
            // further down differ by type.
            if (!StringUtils.isEmpty(localPath)) {
                // The file Uri is resolved back to a path so the rotation degree can be read. The
                // decoded bitmap is then rotated by that degree before display.
                val localUri = Uri.fromFile(File(localPath!!))
                val path = NormalAlbumUtils.getPath(this, localUri)   //路径
                val bitmap1 = NormalAlbumUtils.getBitmapFromUri(this, localUri)  //位图
                val degree = NormalAlbumUtils.getBitmapDegree(path) // 角度判断
                bitmap = NormalAlbumUtils.rotateBitmap(bitmap1, degree) //旋转图片
            }
        } else if (type == FIX_ASPECT_RATIO_5_3) {
            if (!StringUtils.isEmpty(localPath)) {
                val localUri = Uri.fromFile(File(localPath!!))
                val path = NormalAlbumUtils.getPath(this, localUri)   //路径
                val bitmap1 = NormalAlbumUtils.getBitmapFromUri(this, localUri)  //位图
                val degree = NormalAlbumUtils.getBitmapDegree(path) // 角度判断
                bitmap = NormalAlbumUtils.rotateBitmap(bitmap1, degree) //旋转图片
            }
        } else if (type == FIX_ASPECT_RATIO) {
            if (!StringUtils.isEmpty(localPath)) {
                val localUri = Uri.fromFile(File(localPath!!))
                val path = NormalAlbumUtils.getPath(this, localUri)   //路径
                val bitmap1 = NormalAlbumUtils.getBitmapFromUri(this, localUri)  //位图
                val degree = NormalAlbumUtils.getBitmapDegree(path) // 角度判断
                bitmap = NormalAlbumUtils.rotateBitmap(bitmap1, degree) //旋转图片
            }
        }

        // Set only when a bitmap was produced; otherwise no image is handed to the crop view.
        if (bitmap != null) {
            cropImageView.setImageBitmap(bitmap)
        }

        // Registering this activity routes the asynchronous crop result to onCropImageComplete.
        cropImageView.setOnSetImageUriCompleteListener(this)
        cropImageView.setOnCropImageCompleteListener(this)


        //取消
        iv_camera_result_cancel.setOnClickListener {
            finish()
        }



        // 确认裁剪图片获取bitmap
        iv_camera_result_ok.setOnClickListener {
            if (cropImageView != null) {
                // Cropping runs asynchronously, and the screen stays open until
                // onCropImageComplete reports success.
                cropImageView.getCroppedImageAsync()
            }
        }


        // 初始化
        val options = CropImageViewOptions()
        // Pair(2, 2) with fixAspectRatio true locks the frame to a square, since 2:2 is the same
        // ratio as 1:1; the next branch locks it to 5:3 instead.
        if (type == FIX_ASPECT_RATIO_1_1) {
            options.aspectRatio = Pair(2, 2)
            options.autoZoomEnabled = true
            options.cropShape = CropShape.RECTANGLE
            options.fixAspectRatio = true
            options.flipHorizontally = false
            options.flipVertically = false
            options.guidelines = Guidelines.ON_TOUCH
            options.maxZoomLevel = 8
            options.multitouch = false
            options.scaleType = ScaleType.FIT_CENTER
            options.showCropOverlay = true
            options.showProgressBar = true
            setCropImageViewOptions(options)
        } else if (type == FIX_ASPECT_RATIO_5_3) {
            options.aspectRatio = Pair(5, 3)
            options.autoZoomEnabled = true
            options.cropShape = CropShape.RECTANGLE
            options.fixAspectRatio = true
            options.flipHorizontally = false
            options.flipVertically = false
            options.guidelines = Guidelines.ON_TOUCH
            options.maxZoomLevel = 8
            options.multitouch = false
            options.scaleType = ScaleType.FIT_CENTER
            options.showCropOverlay = true
            options.showProgressBar = true
            setCropImageViewOptions(options)

        } else if (type == FIX_ASPECT_RATIO) {
            // No aspectRatio is set here, so the default from the new options object is passed on,
            // while fixAspectRatio false leaves the frame's proportions unlocked.
            options.autoZoomEnabled = true
            options.cropShape = CropShape.RECTANGLE
            options.fixAspectRatio = false
            options.flipHorizontally = false
            options.flipVertically = false
            options.guidelines = Guidelines.ON_TOUCH
            options.maxZoomLevel = 8
            options.multitouch = false
            options.scaleType = ScaleType.FIT_CENTER
            options.showCropOverlay = true
            options.showProgressBar = true
            setCropImageViewOptions(options)
        }


        iv_camera_lt.setOnClickListener {
            // Each tap rotates the image in the crop view by another 90 degrees.
            cropImageView.rotateImage(90)
        }

    }




    /**
     * Copies each options field onto the crop view; it reads aspectRatio.first and .second even
     * when the ratio is not fixed.
     */
    fun setCropImageViewOptions(options: CropImageViewOptions) {
        cropImageView.scaleType = options.scaleType
        cropImageView.cropShape = options.cropShape
        cropImageView.guidelines = options.guidelines
        cropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second)
        cropImageView.setFixedAspectRatio(options.fixAspectRatio)
        cropImageView.setMultiTouchEnabled(options.multitouch)
        cropImageView.setShowCropOverlay(options.showCropOverlay)
        cropImageView.setShowProgressBar(options.showProgressBar)
        cropImageView.setAutoZoomEnabled(options.autoZoomEnabled)
        cropImageView.maxZoom = options.maxZoomLevel
        cropImageView.setFlippedHorizontally(options.flipHorizontally)
        cropImageView.setFlippedVertically(options.flipVertically)
    }


    override fun onCropImageComplete(view: CropNormalImageView, result: CropNormalImageView.CropResult) {
        // Only a successful crop posts the event and closes the screen; on error the activity
        // stays open so the user can crop again.
        if (result.error == null) {
            // The event carries the tag from the intent and the cropped bitmap, converted to a
            // byte array by CheckIdCardUtils.
            EventBus.getDefault().post(PhotoNormalCopEnvent(tag, CheckIdCardUtils.bmp2byteArr(result.bitmap)))
            finish()
        }
    }

    // 释放bitmap
    override fun onDestroy() {
        super.onDestroy()
        // Recycles the preview bitmap after the activity is destroyed; this is the same bitmap
        // that was given to the crop view.
        if (bitmap != null) {
            bitmap!!.recycle()

        }
    }

    override fun onSetImageUriComplete(
        view: CropNormalImageView,
        uri: Uri,
        error: Exception
    ) {

    }


    companion object {
        /**
         * Values accepted in the "type" extra: 1 for a square crop, 2 for a 5:3 crop and 3 for a
         * free crop.
         */
        var FIX_ASPECT_RATIO_1_1 = 1
        var FIX_ASPECT_RATIO_5_3 = 2
        var FIX_ASPECT_RATIO = 3

    }
}
