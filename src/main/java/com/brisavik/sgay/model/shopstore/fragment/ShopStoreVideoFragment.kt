/*
 * Shows one video page in a product detail carousel. onCreate reads the video and cover URLs from
 * the arguments that newInstance stored. onCreateView inflates the layout and calls initVideo,
 * which configures the player and its click callbacks. Those callbacks set and clear isUserDoPlay,
 * and both onResume and onVideoResume check that flag before restarting playback. Pausing never
 * checks the flag. onDestroy detaches the callbacks and then makes a static release call on
 * GSYVideoManager.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * 商品详情轮播中的视频页：封面图为缩略图，点击播放后进入全屏。
 * The player is paused when the page is left or the screen pauses, and resumes only if the user
 * had started it.
 */
class ShopStoreVideoFragment : XMBaseFragment() {

    private var mainView: View? = null
    /**
     * Null until onCreateView runs. Every later use goes through ?. or an early return, so calling
     * onVideoPause or onBackFullscreen before the view exists does nothing and returns false where
     * a result is needed.
     */
    private var player: ShopStorePlayVideo? = null
    /**
     * Filled once in onCreate from the arguments. A fragment built without newInstance keeps null
     * here.
     */
    private var videoUrl: String? = null
    private var coverUrl: String? = null

    /**
     * 用户是否主动播放了视频
     */
    private var isUserDoPlay = false

    /**
     * Like ShopStoreImageFragment.newInstance, this is called on a throw-away instance; the values
     * go into the new fragment's arguments.
     */
    fun newInstance(videoUrl: String?, coverUrl: String?): ShopStoreVideoFragment {
        val args = Bundle()
        val fragment = ShopStoreVideoFragment()
        args.putString("videoUrl", videoUrl)
        args.putString("coverUrl", coverUrl)
        // Keeping the URLs in the arguments Bundle, not in fields of the new instance, lets
        // Android hand them back when it recreates the fragment; onCreate reads them from there.
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = arguments?.getString("videoUrl")
        coverUrl = arguments?.getString("coverUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.layout_shop_store_video, container, false)
        // If the layout has no view with this id, player stays null and initVideo returns at its
        // first line, so the page shows no player.
        player = mainView!!.findViewById(R.id.video_item_player)
        initVideo()
        return mainView
    }

    private fun initVideo() {
        val video = player ?: return
        // The title passed is empty because the title view is hidden a few lines below.
        video.setUp(videoUrl, true, "")
        val cover = ImageView(activity)
        // FIT_CENTER keeps the whole cover visible inside the player. The Glide call loads into
        // this view without center cropping.
        cover.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideUtils.getInstance().displayNetImageNoCenterCrop(activity, coverUrl, cover, R.mipmap.icon_main_product_default)
        video.thumbImageView = cover
        video.titleTextView.visibility = View.GONE
        video.backButton.visibility = View.GONE
        video.fullscreenButton.visibility = View.GONE
        video.setShowFullAnimation(false)
        video.setNeedShowWifiTip(false)
        // Tapping the playing inline video opens it fullscreen.
        video.setClickUiToggle(object : ShopStorePlayVideo.onClickUiToggle {
            override fun onClickUiToggleByPlay() {
                video.startWindowFullscreen(activity, true, true)
            }
        })
        // The back button is made visible only by onEnterFullscreen and hidden again by
        // onQuitFullscreen. Tapping it goes through onBackFullscreen, which leaves fullscreen when
        // the player is in it.
        video.backButton.setOnClickListener { onBackFullscreen() }
        // Only explicit start or resume clicks set the flag, and only stop clicks clear it. A
        // pause from onPause or onVideoPause leaves the flag as it was. For example, a user who
        // started the video, left the page and came back gets playback resumed. A user who never
        // pressed play does not.
        video.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                super.onClickResume(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                isUserDoPlay = false
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                super.onClickStopFullscreen(url, *objects)
                isUserDoPlay = false
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                video.backButton.visibility = View.VISIBLE
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                video.backButton.visibility = View.GONE
            }
        })
    }

    /**
     * 轮播切回视频页时继续播放（仅当用户播放过）
     */
    fun onVideoResume() {
        if (isUserDoPlay) {
            player?.onVideoResume()
        }
    }

    /**
     * 轮播离开视频页时暂停
     */
    fun onVideoPause() {
        player?.onVideoPause()
    }

    /**
     * 返回键：全屏时退出全屏并返回 true；否则返回 false，由页面自行关闭。
     */
    fun onBackFullscreen(): Boolean {
        val video = player ?: return false
        // True tells the caller the back press was used to leave fullscreen. False means the
        // screen should handle the press itself.
        if (video.isIfCurrentIsFullscreen) {
            video.onBackFullscreen()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Pauses whether or not the user started playback, and leaves isUserDoPlay unchanged so
        // onResume can pick up where the user was.
        player?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        if (isUserDoPlay) {
            player?.onVideoResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks are cleared first so none of them reach this fragment after destruction.
        // The release is a static call on GSYVideoManager, not a call on this page's player.
        player?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
    }
}
