/*
 * Shows the detail page of one package fetched by id. The header is either a video player or a
 * tappable cover image, followed by price and purchase-limit text, an action button that reads
 * buy, sold out or consult, an optional use-range row and a vertical list of detail images.
 * onCreate builds the view model, wires the click listeners and the image list, and configures the
 * player; then it asks the view model for the detail, and the callback hands the result to
 * refreshUi. refreshUi fills the page and keeps the entity and inventory, which the buy button and
 * the range dialog read later. A flag set by player callbacks decides whether the video resumes
 * when the page comes back.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.adapter.CommonSingleImgListAdapter
import com.brisavik.sgay.model.common.dialog.ShowImagesViewPagerDialog
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.packagemanage.bean.PackageDetailEntity
import com.brisavik.sgay.model.packagemanage.dialog.FanWeiDialog
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.model.shopstore.view.ShopStorePlayVideo
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Acts as the single click listener for the back, buy, phone and range views registered in
 * initView, and onClick routes each tap by view id.
 */
class PackageNormalBrowseDetailActivity : XMBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Opens this page for one package, passing its id under the "packageId" extra that
         * initData reads back; a null context starts nothing, because startActivity is reached
         * through a safe call.
         */
        fun startActivity(activity: Context?, packageId: String?) {
            val intent =
                Intent(activity, PackageNormalBrowseDetailActivity::class.java)
            intent.putExtra("packageId", packageId)
            activity?.startActivity(intent)
        }
    }

    /**
     * Created in initModel and dereferenced with !! in initData, so initModel has to run first.
     */
    private var viewModel: PackageManageModel? = null
    private var packageId: String? = null
    private var imgListAdapter: CommonSingleImgListAdapter? = null
    private var fragmentList = ArrayList<XMBaseFragment>()
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    /**
     * Holds the last loaded detail and stays null until the query succeeds; onClick and
     * initFanWeiDialog dereference it with !!, so both rely on the detail having arrived.
     */
    private var detailEntity: PackageDetailEntity? = null
    /**
     * Set from the entity only for ordinary packages, those with an empty bizModelCode; both
     * refreshUi and onClick treat exactly 0 as sold out.
     */
    private var inventory: Int = 0 //库存
    /**
     * minNum and maxNum are copied from the entity in refreshUi and only feed the limits label.
     */
    private var minNum: Int? = null //最少可买几份
    private var maxNum: Int? = null //最大可买几份

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_normal_browse_detail)
        // The order matters: the model must exist before initData queries, and the adapter and
        // player must already be set up before refreshUi, which the query callback triggers, uses
        // them.
        initModel()
        initView()
        initVideo()
        initData()
    }

    private fun initModel() {
        viewModel = PackageManageModel(this)
    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_now_buy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_call_phone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_fanwei).setOnClickListener(this)
        // The adapter starts with no data, and refreshUi later fills it with the detail image URLs
        // through replaceData.
        imgListAdapter =
            CommonSingleImgListAdapter(R.layout.adapter_common_image_item, null)
        findViewById<RecyclerView>(R.id.rv_detail_imgs).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_detail_imgs).adapter = imgListAdapter
    }

    private fun initData() {
        //获取packageId，查询详情
        packageId = intent.getStringExtra("packageId")
        // The success callback is the only path into refreshUi; onError does nothing, so the page
        // keeps its layout defaults and detailEntity stays null.
        viewModel!!.queryPackageDetail(
            packageId,
            object : BaseSubscriber<PackageDetailEntity>() {
                override fun onResult(t: PackageDetailEntity) {
                    detailEntity = t
                    refreshUi(t)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {

                }
            })
    }

    /**
     * Fills every part of the page from one entity. For the header, a video URL is used first and
     * a cover image second; when neither is present, both header views keep whatever visibility
     * the layout gave them.
     */
    private fun refreshUi(entity: PackageDetailEntity) {
        if (entity.video != null && entity.video?.imageUrl != null) {
            // INVISIBLE, unlike GONE, keeps the cover view's space in the layout while the player
            // is shown.
            findViewById<ImageView>(R.id.iv_head).visibility = View.INVISIBLE
            findViewById<ShopStorePlayVideo>(R.id.video_player).visibility = View.VISIBLE
            val coverUrl = entity.coverImage?.imageUrl
            GlideUtils.getInstance().displayNetImageNoCenterCrop(
                this,
                coverUrl,
                findViewById<ImageView>(R.id.iv_head),
                R.mipmap.icon_main_product_default
            )

            val videoUrl = entity.video!!.imageUrl
            // Hands the player the video URL with an empty title.
            findViewById<ShopStorePlayVideo>(R.id.video_player).setUp(
                videoUrl,
                true, ""
            )
            // A second ImageView is built for the thumbnail because an Android view can have only
            // one parent and iv_head already has one; FIT_XY stretches the cover to the
            // thumbnail's bounds.
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.adjustViewBounds = true
            GlideUtils.getInstance().displayNetImageNoCenterCrop(
                this,
                coverUrl,
                imageView,
                R.mipmap.icon_main_product_default
            )
            findViewById<ShopStorePlayVideo>(R.id.video_player).thumbImageView =
                imageView
        } else if (entity.coverImage != null && entity.coverImage!!.imageUrl != null) {
            findViewById<ImageView>(R.id.iv_head).visibility = View.VISIBLE
            findViewById<ShopStorePlayVideo>(R.id.video_player).visibility =
                View.GONE
            //绑定封面图
            GlideUtils.getInstance().displayNetImageNoCenterCrop(
                this,
                entity.coverImage!!.imageUrl,
                findViewById<ImageView>(R.id.iv_head),
                R.mipmap.icon_main_product_default
            )
            // The viewer dialog takes a list, so the single cover URL is wrapped in a one-item
            // list; the dialog opens only when ButtonUtils.isFastDoubleClick returns false.
            val imgList = ArrayList<String?>()
            imgList.add(entity.coverImage!!.imageUrl)
            findViewById<ImageView>(R.id.iv_head).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        ShowImagesViewPagerDialog(
                            this@PackageNormalBrowseDetailActivity,
                            entity.coverImage!!.imageUrl,
                            imgList
                        ).show()
                    }
                }
            })
        }
        if (!StringUtils.isEmpty(entity.name)) {
            findViewById<TextView>(R.id.tv_package_name).text = entity.name
        }
        if (entity.sellingPrice != null) {
            findViewById<TextView>(R.id.tv_price).text =
                entity.sellingPrice.toString()
        }
        if (entity.originalPrice != null) {
            findViewById<TextView>(R.id.tv_original_price).text =
                "¥${entity.originalPrice.toString()}"
            // Assigning paintFlags replaces the view's existing flags with anti-aliasing plus
            // strike-through, so the original price is drawn crossed out.
            findViewById<TextView>(R.id.tv_original_price).paintFlags =
                Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
        minNum = entity.initialPurchaseQuantity
        maxNum = entity.purchaseLimits
        // With initialPurchaseQuantity 2 and purchaseLimits 5, the label reads "2份起购 每人限购5份"; when
        // purchaseLimits is 0, only "2份起购 " is shown.
        var text = "${minNum}份起购 "
        if (entity.purchaseLimits != 0) {
            text += "每人限购${maxNum}份"
        }
        findViewById<TextView>(R.id.tv_limits_num).text = text

        // A null sales volume is displayed as "已售0份".
        findViewById<TextView>(R.id.tv_sales_volume).text =
            if (entity.salesVolume != null) "已售${entity.salesVolume}份" else "已售0份"

        // A null or empty bizModelCode marks an ordinary package, whose button depends on
        // inventory; any other code turns the button into a consultation entry with the active
        // background.
        if (entity.bizModelCode.isNullOrEmpty()) {
            //普通套餐(包括售罄，无货)
            inventory = entity.inventory!!
            // Only an inventory of exactly 0 gets the sold-out text and background. Positive and
            // negative counts both get the buy styling, so an inventory of -1 still reads "立即抢购".
            if (inventory!! > 0) {
                findViewById<TextView>(R.id.tv_now_buy).text = "立即抢购"
                findViewById<TextView>(R.id.tv_now_buy).setBackgroundResource(R.drawable.bg_tv_rush_to_buy)
            } else if (inventory == 0) {
                findViewById<TextView>(R.id.tv_now_buy).text = "已售完"
                findViewById<TextView>(R.id.tv_now_buy).setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy)
            } else {
                findViewById<TextView>(R.id.tv_now_buy).text = "立即抢购"
                findViewById<TextView>(R.id.tv_now_buy).setBackgroundResource(R.drawable.bg_tv_rush_to_buy)
            }
        } else {
            //预约套餐
            findViewById<TextView>(R.id.tv_now_buy).text = "立即咨询"
            findViewById<TextView>(R.id.tv_now_buy).setBackgroundResource(R.drawable.bg_tv_rush_to_buy)
        }

        //有携带范围则展示填写出来
        if (!StringUtils.isEmpty(entity.useAddressZoneName)) {
            // The range row appears only when the zone name is non-empty; tapping it opens the
            // full list through initFanWeiDialog.
            findViewById<LinearLayout>(R.id.ll_fanwei).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_fanwei).text = entity.useAddressZoneName
        } else {
            findViewById<LinearLayout>(R.id.ll_fanwei).visibility = View.GONE
        }


        // Each detail image is reduced to its URL. When detailImages is null or empty, replaceData
        // is skipped and the adapter keeps its previous data.
        if (entity.detailImages != null && entity.detailImages!!.isNotEmpty()) {
            val list = ArrayList<String?>()
            entity.detailImages!!.forEach {
                list.add(it.imageUrl)
            }
            imgListAdapter!!.replaceData(list)
        }

    }


    /**
     * Configures the player before any URL is set. It hides the title, back and fullscreen buttons
     * and turns off the full-screen animation and the Wi-Fi prompt; the player's
     * onClickUiToggleByPlay callback then switches to window full screen.
     */
    private fun initVideo() {
        findViewById<ShopStorePlayVideo>(R.id.video_player).titleTextView.visibility =
            View.GONE
        findViewById<ShopStorePlayVideo>(R.id.video_player).backButton.visibility =
            View.GONE
        findViewById<ShopStorePlayVideo>(R.id.video_player).fullscreenButton.visibility =
            View.GONE
        findViewById<ShopStorePlayVideo>(R.id.video_player).setShowFullAnimation(
            false
        )
        //不显示wifi提示
        findViewById<ShopStorePlayVideo>(R.id.video_player).setNeedShowWifiTip(
            false
        )
        findViewById<ShopStorePlayVideo>(R.id.video_player).setClickUiToggle(object :
            ShopStorePlayVideo.onClickUiToggle {
            override fun onClickUiToggleByPlay() {
                findViewById<ShopStorePlayVideo>(R.id.video_player).startWindowFullscreen(
                    this@PackageNormalBrowseDetailActivity,
                    true,
                    true
                )
            }
        })

        //返回按键功能
        findViewById<ShopStorePlayVideo>(R.id.video_player).backButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    onBackPressed()
                }
            })
        // Most overrides only forward to the base class. The ones that add code keep isUserDoPlay
        // in step with the user's start, resume and stop taps, and show the back button only
        // between entering and quitting full screen.
        findViewById<ShopStorePlayVideo>(R.id.video_player).setVideoAllCallBack(object :
            GSYSampleCallBack() {
            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                super.onClickStartError(url, *objects)
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                isUserDoPlay = false
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                super.onClickStopFullscreen(url, *objects)
                isUserDoPlay = false
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                super.onClickResume(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                super.onClickResumeFullscreen(url, *objects)
                isUserDoPlay = true
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                super.onClickSeekbar(url, *objects)
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                super.onClickSeekbarFullscreen(url, *objects)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                super.onComplete(url, *objects)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                findViewById<ShopStorePlayVideo>(R.id.video_player).backButton.visibility =
                    View.VISIBLE
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                findViewById<ShopStorePlayVideo>(R.id.video_player).backButton.visibility =
                    View.GONE
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                super.onQuitSmallWidget(url, *objects)
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                super.onEnterSmallWidget(url, *objects)
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                super.onTouchScreenSeekVolume(url, *objects)
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                super.onTouchScreenSeekPosition(url, *objects)
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                super.onTouchScreenSeekLight(url, *objects)
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                super.onClickStartThumb(url, *objects)
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                super.onClickBlank(url, *objects)
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                super.onClickBlankFullscreen(url, *objects)
            }
        })
    }

    /**
     * While the player is full screen, a back press only leaves full screen; outside full screen
     * it closes the page.
     */
    override fun onBackPressed() {
        if (findViewById<ShopStorePlayVideo>(R.id.video_player).isIfCurrentIsFullscreen) {
            findViewById<ShopStorePlayVideo>(R.id.video_player).onBackFullscreen()
        } else {
            finish()
        }
    }

    /**
     * 用户是否主动播放了视频，回到界面时据此恢复播放
     */
    private var isUserDoPlay = false
    /**
     * Pauses the video every time the page is left. onResume restarts it only when isUserDoPlay is
     * true, so a video the user never started, or stopped, stays paused on return.
     */
    override fun onPause() {
        super.onPause()
        findViewById<ShopStorePlayVideo>(R.id.video_player)?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        if (isUserDoPlay) {
            findViewById<ShopStorePlayVideo>(R.id.video_player)?.onVideoResume()
        }
    }

    /**
     * Clears the callback before releasing, so player events no longer reach this activity, and
     * then releases the players that GSYVideoManager holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<ShopStorePlayVideo>(R.id.video_player).setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_back -> {
                onBackPressed()
            }
            // Buying requires a non-empty userId. Without one, the login screen is started first
            // and AppManager then finishes all the activities it tracks.
            R.id.tv_now_buy -> {
                //立即抢购
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    // For an ordinary package, an inventory of 0 shows a toast and returns; any
                    // other value opens BuyPackageActivity with the package id and an empty second
                    // argument. A package with a bizModelCode opens DemandAddOrEditActivity with
                    // true and empty strings instead.
                    if (detailEntity!!.bizModelCode.isNullOrEmpty()) {
                        //普通套餐 库存为0即售罄
                        if (inventory == 0) {
                            NormalToastHelper.showNormalErrorToast(this, "套餐已售完")
                            return
                        }
                        BuyPackageActivity.startActivity(this, packageId, "")
                    } else {
                        //预约套餐咨询
                        DemandAddOrEditActivity.startActivity(this, true, "", "", "")
                    }

                } else {
                    //转去登录页
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                }
            }
            R.id.ll_fanwei -> {
                initFanWeiDialog()
            }
            R.id.ll_call_phone -> {
                //拨打电话
                call("13000000000")
            }
        }
    }

    /**
     * Joins useAddressRange by appending "、" after each item and then cutting off the last
     * character, so ["A", "B"] becomes "A、B、" and then "A、B". The dialog's text view and close
     * button are looked up by id before show is called.
     */
    private fun initFanWeiDialog() {
        val fanWeiDialog = FanWeiDialog(this)
        val size = detailEntity!!.useAddressRange.size
        var str = ""
        for (i in 0 until size) {
            str += "${detailEntity!!.useAddressRange[i]}、"
        }
        fanWeiDialog.findViewById<TextView>(R.id.tvFanwei).text =
            str.substring(0, str.length - 1)
        fanWeiDialog.findViewById<Button>(R.id.button)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                fanWeiDialog.dismiss()
            }
        })
        fanWeiDialog.show()
    }

}
