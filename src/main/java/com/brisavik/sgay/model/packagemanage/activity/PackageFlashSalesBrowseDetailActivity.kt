/*
 * Shows the detail page of a flash-sale package: it reads a package id and a sale id from the
 * launching intent, asks PackageManageModel for the sale detail, and fills the header media,
 * prices, purchase limit, stock, detail images and a countdown from the result. onCreate runs
 * initModel, initView, initVideo and getData in that order, because getData needs the view model
 * and refreshUi needs the adapter and the countdown built in initView. The fields inventory and
 * timeStatus are written by refreshUi and by the countdown's finish handler, and they decide what
 * a tap on the buy button does. When the countdown of a not-yet-started sale ends, getData runs
 * again so the page is redrawn from the server's new state. The video player is paused, resumed
 * and released along with the activity lifecycle.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.adapter.CommonSingleImgListAdapter
import com.brisavik.sgay.model.common.dialog.ShowImagesViewPagerDialog
import com.brisavik.sgay.model.packagemanage.bean.SpikeListVo
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import kotlinx.android.synthetic.main.activity_package_flash_sales_browse_detail.*

class PackageFlashSalesBrowseDetailActivity : XMBaseActivity(), View.OnClickListener {

    // Both ids come from the intent extras in initModel; packagesSpikeId is the one sent with the
    // detail query, and both are passed on to BuyPackageActivity.
    private var packageId: String? = null
    private var packagesSpikeId: String? = null
    private var viewModel: PackageManageModel? = null
    // Built once in initView and never reassigned; refreshUi cancels it and then gives the same
    // object a new duration before starting it again.
    private var countDownUtil: CountDownUtil? = null
    // Stock from the latest detail response; while it is still null, before the first response,
    // onClick does not block the purchase on stock.
    private var inventory: Int? = null
    private var maxNum: Int? = null
    // Holds "Ongoing" or "NotStarted" from the server, or "End" set locally by the finish handler;
    // only "Ongoing" lets the buy button open the purchase screen.
    private var timeStatus: String? = null
    private var imgListAdapter: CommonSingleImgListAdapter? = null
    // Becomes true when the user starts or resumes the video and false when they stop it; onResume
    // resumes playback only while it is true.
    private var isUserDoPlay = false

    companion object {
        /**
         * Both ids travel as string extras under the keys initModel reads back; a null context
         * means nothing is started.
         */
        fun startActivity(activity: Context?, packageId: String?, packagesSpikeId: String?) {
            val intent = Intent(activity, PackageFlashSalesBrowseDetailActivity::class.java)
            intent.putExtra("packageId", packageId)
            intent.putExtra("packagesSpikeId", packagesSpikeId)
            activity?.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_now_buy) {
            // Checked before the status, so a sold-out sale shows the toast even while it is
            // ongoing.
            if (inventory != null && inventory == 0) {
                NormalToastHelper.showNormalErrorToast(this, "套餐已售完")
                return
            }
            // equals on a null String returns false, so a null, "NotStarted" or "End" status makes
            // the tap do nothing, with no message.
            if (timeStatus.equals("Ongoing")) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                BuyPackageActivity.startActivity(this, packageId, packagesSpikeId)
            }
        } else if (v.id == R.id.ll_call_phone) {
            call("13800000000")
        } else if (v.id == R.id.rl_back) {
            // Goes through onBackPressed, so a fullscreen video is closed first instead of the
            // page.
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_flash_sales_browse_detail)
        initModel()
        initView()
        initVideo()
        getData()
    }

    private fun initModel() {
        packageId = intent.getStringExtra("packageId")
        packagesSpikeId = intent.getStringExtra("packagesSpikeId")
        viewModel = PackageManageModel(this)
    }

    private fun initView() {
        rl_back.setOnClickListener(this)
        tv_now_buy.setOnClickListener(this)
        ll_call_phone.setOnClickListener(this)
        imgListAdapter = CommonSingleImgListAdapter(R.layout.adapter_common_image_item, null)
        rv_detail_imgs.layoutManager = LinearLayoutManager(this)
        rv_detail_imgs.adapter = imgListAdapter

        // The tick interval is fixed here, but the duration is set only in refreshUi from the
        // server's timestamp.
        countDownUtil = CountDownUtil.getCountDownTimer()
            .setCountDownInterval(1000)
            .setTickDelegate(object : CountDownUtil.TickDelegate {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,000 ms gives hour 1, a remainder of 125,000, minute 2 and
                    // second 5, shown as "01", "02", "05". Hours are not capped at 24, so 30 hours
                    // shows as "30".
                    val hour = millisUntilFinished / (60 * 60 * 1000)

                    val millisInHour = millisUntilFinished % (60 * 60 * 1000)

                    // 分钟
                    val minute = millisInHour / (60 * 1000)
                    val second = millisInHour % (60 * 1000) / 1000

                    // Each of the three fields is padded to two digits the same way: 0 becomes
                    // "00", 1 to 9 get a leading zero, and larger values are shown as they are.
                    if (hour == 0L) {
                        tv_hour.text = "00"
                    } else if (hour < 10) {
                        tv_hour.text = "0$hour"
                    } else {
                        tv_hour.text = hour.toString()
                    }

                    if (minute == 0L) {
                        tv_minute.text = "00"
                    } else if (minute < 10) {
                        tv_minute.text = "0$minute"
                    } else {
                        tv_minute.text = minute.toString()
                    }

                    if (second == 0L) {
                        tv_second.text = "00"
                    } else if (second < 10) {
                        tv_second.text = "0$second"
                    } else {
                        tv_second.text = second.toString()
                    }
                }
            })
            .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                override fun onFinish() {
                    // The field holds the status from the last refreshUi, read when the timer
                    // ends; any status other than "NotStarted" is treated as the sale ending.
                    if (timeStatus == "NotStarted") {
                        getData()
                    } else {
                        tv_hour.text = "00"
                        tv_minute.text = "00"
                        tv_second.text = "00"
                        timeStatus = "End"
                        tv_now_buy.text = "已结束"
                        tv_now_buy.background = resources.getDrawable(R.drawable.bg_tv_rush_to_no_buy)
                    }
                }
            })
    }

    // On success the whole page is redrawn. On error the countdown is cancelled and the page keeps
    // its last values.
    private fun getData() {
        // Needs initModel to have run first, or the !! throws.
        viewModel!!.queryPackageSpikeDetail(packagesSpikeId, object : BaseSubscriber<SpikeListVo>() {
            override fun onResult(t: SpikeListVo?) {
                refreshUi(t)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (countDownUtil != null) {
                    countDownUtil!!.cancelAndNull()
                }
            }
        })
    }

    private fun refreshUi(entity: SpikeListVo?) {
        // The single timer is reused, so it is stopped before the new response can restart it with
        // a different duration.
        if (countDownUtil != null) {
            countDownUtil!!.cancelAndNull()
        }

        //设置视频
        if (entity!!.video != null && entity.video!!.imageUrl != null) {
            iv_head.visibility = View.INVISIBLE
            video_player.visibility = View.VISIBLE
            val imgUrl: String? = entity.coverImage?.imageUrl
            GlideUtils.getInstance().displayNetImageNoCenterCrop(this, imgUrl, iv_head, R.mipmap.icon_main_product_default)
            val url: String? = entity.video!!.imageUrl
            // Per GSYVideoPlayer's setUp, true turns on caching while playing and the empty string
            // is the title, which initVideo hides anyway.
            video_player.setUp(url, true, "")
            //增加封面
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.adjustViewBounds = true
            GlideUtils.getInstance().displayNetImageNoCenterCrop(this, imgUrl, imageView, R.mipmap.icon_main_product_default)
            video_player.thumbImageView = imageView
        } else {
            // Without a video, the cover image is shown, and tapping it opens the image viewer
            // dialog with that one image.
            if (entity.coverImage != null && entity.coverImage!!.imageUrl != null) {
                iv_head.visibility = View.VISIBLE
                video_player.visibility = View.GONE
                GlideUtils.getInstance().displayNetImageNoCenterCrop(this, entity.coverImage!!.imageUrl, iv_head, R.mipmap.icon_main_product_default)

                val imgList = ArrayList<String?>()
                imgList.add(entity.coverImage!!.imageUrl)
                iv_head.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        ShowImagesViewPagerDialog(this, entity.coverImage!!.imageUrl, imgList).show()
                    }
                }
            }
        }

        //设置套餐介绍
        if (!StringUtils.isEmpty(entity.packageName)) {
            tv_package_name.text = entity.packageName
        }
        //设置价格
        if (entity.priceSpike != null) {
            tv_price1.text = entity.priceSpike.toString()
            tv_sell_price.text = "优惠后¥" + entity.priceSpike.toString()
        }
        if (entity.originalPrice != null) {
            tv_price.text = entity.originalPrice.toString()
        }
        // maxNum is only used to build the limit text.
        maxNum = entity.purchaseLimits
        tv_limits_num.text = "每人限购" + maxNum + "份"

        inventory = entity.inventory
        // Zero or negative stock shows the sold-out text.
        if (entity.inventory > 0) {
            tv_sell_num.text = "仅剩" + entity.inventory + "件"
        } else {
            tv_sell_num.text = "已售完"
        }
        //设置图片
        if (entity.detailImages != null && entity.detailImages!!.isNotEmpty()) {
            val srcImgList: MutableList<String?> = ArrayList<String?>()
            for (dto in entity.detailImages!!) {
                srcImgList.add(dto.imageUrl)
            }
            imgListAdapter!!.replaceData(srcImgList)
        }

        // The timestamp is used as the remaining milliseconds. The timer starts only when more
        // than one second is left, so for 800 ms it stays stopped and the digits keep their last
        // values.
        val millisUntilFinished: Long? = entity.timestamp
        if (millisUntilFinished != null && millisUntilFinished > 1000) {
            countDownUtil!!.setMillisInFuture(millisUntilFinished)
            countDownUtil!!.start()
        }

        //设置开始倒计时
        timeStatus = entity.timeStatus
        if (timeStatus != null) {
            when (entity.timeStatus) {
                "Ongoing" -> {
                    tv_flash_sales_tip.text = "距离结束:"
                    // The !! holds because inventory was just set from the same response.
                    if (inventory!! > 0) {
                        tv_now_buy.text = "立即抢购"
                        tv_now_buy.background = resources.getDrawable(R.drawable.bg_tv_rush_to_buy)
                    } else {
                        tv_now_buy.text = "已售完"
                        tv_now_buy.background = resources.getDrawable(R.drawable.bg_tv_rush_to_no_buy)
                    }
                }
                "NotStarted" -> {
                    tv_flash_sales_tip.text = "距离开始:"
                    tv_now_buy.text = "未开始"
                    tv_now_buy.background = resources.getDrawable(R.drawable.bg_tv_rush_to_no_buy)
                }
                else -> {
                }
            }
        }
    }

    // Hides the player's title, back and fullscreen controls. A tap on play opens fullscreen
    // through the custom toggle, and the back button is shown only while in fullscreen.
    private fun initVideo() {
        video_player.titleTextView.visibility = View.GONE
        // 设置返回按钮
        video_player!!.backButton.visibility = View.GONE
        video_player!!.fullscreenButton.visibility = View.GONE
        video_player!!.setShowFullAnimation(false)
        // 非WIFI环境时，播放时不弹出确认框
        video_player!!.setNeedShowWifiTip(false)
        video_player!!.setClickUiToggle(object : ShopStorePlayVideo.onClickUiToggle {
            override fun onClickUiToggleByPlay() {
                video_player!!.startWindowFullscreen(this@PackageFlashSalesBrowseDetailActivity, true, true)
            }
        })
        video_player.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        /**** 播放状态监听器  */
        video_player!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onStartPrepared(url: String?, vararg objects: Any) {
                super.onStartPrepared(url, *objects)
            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                super.onPrepared(url, *objects)
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any) {
                super.onClickStartIcon(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickStartError(url: String?, vararg objects: Any) {
                super.onClickStartError(url, *objects)
            }

            override fun onClickStop(url: String?, vararg objects: Any) {
                super.onClickStop(url, *objects)
                isUserDoPlay = false
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
                super.onClickStopFullscreen(url, *objects)
                isUserDoPlay = false
            }

            override fun onClickResume(url: String?, vararg objects: Any) {
                super.onClickResume(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {
                super.onClickResumeFullscreen(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any) {
                super.onClickSeekbar(url, *objects)
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {
                super.onClickSeekbarFullscreen(url, *objects)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any) {
                super.onAutoComplete(url, *objects)
            }

            override fun onComplete(url: String?, vararg objects: Any) {
                super.onComplete(url, *objects)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)
                video_player!!.backButton.visibility = View.VISIBLE
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                video_player!!.backButton.visibility = View.GONE
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any) {
                super.onQuitSmallWidget(url, *objects)
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any) {
                super.onEnterSmallWidget(url, *objects)
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {
                super.onTouchScreenSeekVolume(url, *objects)
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {
                super.onTouchScreenSeekPosition(url, *objects)
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {
                super.onTouchScreenSeekLight(url, *objects)
            }

            override fun onPlayError(url: String?, vararg objects: Any) {
                super.onPlayError(url, *objects)
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any) {
                super.onClickStartThumb(url, *objects)
            }

            override fun onClickBlank(url: String?, vararg objects: Any) {
                super.onClickBlank(url, *objects)
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {
                super.onClickBlankFullscreen(url, *objects)
            }
        })
    }


    // Both the system back key and rl_back land here, so a fullscreen video is closed before the
    // activity finishes.
    override fun onBackPressed() {
        if (video_player.isIfCurrentIsFullscreen()) {
            video_player.onBackFullscreen()
            return
        }
        finish()
    }

    // Pausing always happens, so the video does not keep playing behind another screen.
    override fun onPause() {
        super.onPause()
        if (video_player != null) {
            video_player.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is resumed only if the user had started it, so a video that was never played
        // does not start by itself.
        if (isUserDoPlay && video_player != null) {
            video_player.onVideoResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps the finish handler from calling getData or touching views after the
        // page is gone.
        if (countDownUtil != null) {
            countDownUtil!!.cancelAndNull()
        }
        // The callback is cleared before GSYVideoManager releases its players, so no listener
        // calls reach this destroyed activity.
        video_player!!.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
    }

}
