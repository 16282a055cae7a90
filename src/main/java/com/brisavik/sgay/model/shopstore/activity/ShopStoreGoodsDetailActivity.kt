/*
 * Shows the detail page for one product, whose id arrives in the "goodsId" intent extra. On create
 * it asks ShopStoreViewModel for the detail and for recommended goods, and fills the adapters and
 * banner pager from the responses. Section tops, measured by getViewPosition, drive two things:
 * the tab bar's highlight and alpha while the NestedScrollView scrolls, and the smooth-scroll
 * target when a tab is tapped. Share, buy, add-to-cart, collect and cart first check for a
 * logged-in user. The activity registers with EventBus in initModel and unregisters in onDestroy,
 * so the SimpleEvent it posts after adding to the cart comes back to updateDataEvent, which runs a
 * lighter refresh of the cart badge and the collect state.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.brisavik.sgay.manager.base.TagManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisavik.sgay.R
import com.brisavik.sgay.data.ShareEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.adapter.CommonSingleImgListAdapter
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.homemain.event.RefreshCollectionEvent
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.shopstore.adapter.CommentListAdapter
import com.brisavik.sgay.model.shopstore.adapter.RvShopStoreSearchAdapter
import com.brisavik.sgay.model.shopstore.adapter.ShopGoodsSpecParamsListAdapter
import com.brisavik.sgay.model.shopstore.bean.CartParam
import com.brisavik.sgay.model.shopstore.bean.GoodsBaseResponse
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListEntity
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity
import com.brisavik.sgay.model.shopstore.dialog.BottomGoodsSpecsDialogFragment1
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreImageFragment
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreVideoFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxTimerUtil
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import kotlinx.android.synthetic.main.activity_shop_store_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe 商品详情
 */
class ShopStoreGoodsDetailActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Created in initModel before initView and initData run; every network call goes through it,
     * which is why later code dereferences it with !!.
     */
    var viewModel: ShopStoreViewModel? = null
    private var myModel: HomeMyModel? = null
    /**
     * Set to 50dp in pixels in onCreate. getViewPosition subtracts it from the comment, detail and
     * recommend tops, so each of those sections becomes active, and is the scroll target of its
     * tab, 50dp before its top reaches the top of the scroll view.
     */
    private var offset = 0
    /**
     * Tab text colors read in onCreate: the default is applied to all four tabs by clearColor, and
     * the select color then marks the active one.
     */
    private var colorDefaultRes = 0
    private var colorSelectRes = 0
    var goodsId: String? = null

    var commentListAdapter: CommentListAdapter? = null
    var imgListAdapter: CommonSingleImgListAdapter? = null
    var specParamsListAdapter: ShopGoodsSpecParamsListAdapter? = null
    private var recommendGoodsAdapter: RvShopStoreSearchAdapter? = null
    /**
     * Banner pages. initViewpager adds video fragments during its loop and image fragments after
     * it, so any video comes before every image. onPageSelected and onBackPressed only look at
     * element 0.
     */
    private var fragmentList: ArrayList<XMBaseFragment> = ArrayList()
    private var mFragmentAdapter: FragmentPagerAdapter? = null

    //选中的规格
    var index: Int = 0
    var selectNum = 1 //购买数量 默认是1个
    /**
     * Set only by the full load in getGoodsDetail(0) and null until that arrives. switchCollect
     * returns early while it is null, and it writes new collection ids back into this object.
     */
    var goodsDetailEntity: GoodsDetailRsp? = null

    /**
     * Scroll-Y thresholds for the four sections, recomputed by getViewPosition. They are 0 until
     * measured. With all of them 0, any scrollY of 60 or more skips every comparison and lands in
     * the recommend branch.
     */
    private var mTopBaby = 0
    private var mTopComment = 0
    private var mTopDetail = 0
    private var mTopRecommend = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_store_detail)

        offset = DpUtil.dp2px(50)
        colorDefaultRes = resources.getColor(R.color.theme_333333)
        colorSelectRes = resources.getColor(R.color.theme_2BBE81)

        // initModel has to run first because initData's requests use viewModel. initView also has
        // to run before initData, since the responses call replaceData on the adapters that
        // initView creates.
        initModel()
        initView()
        initData()
    }

    private fun initModel() {
        // The subscriber method is updateDataEvent. onDestroy unregisters this instance to match
        // this call.
        EventBus.getDefault().register(this)
        viewModel = ShopStoreViewModel(this)
        myModel = HomeMyModel(this)
    }

    private fun initView() {
        ll_left.setOnClickListener(this)
        ll_search.setOnClickListener(this)
        iv_share.setOnClickListener(this)

        tv_tab_baby.setOnClickListener(this)
        tv_tab_comment.setOnClickListener(this)
        tv_tab_detail.setOnClickListener(this)
        tv_tab_recommend.setOnClickListener(this)

        tv_now_buy.setOnClickListener(this)
        iv_call.setOnClickListener(this)
        tv_add_shopping_cart.setOnClickListener(this)
        iv_collect.setOnClickListener(this)
        iv_skip_top.setOnClickListener(this)
        iv_shopping_cart.setOnClickListener(this)
        ll_see_all_comment.setOnClickListener(this)
        tv_see_all_comment.setOnClickListener(this)

        // The branches are tested in order, so they assume the thresholds ascend: comment, then
        // detail, then recommend. Below 60px the tab bar is hidden. Example: with mTopComment =
        // 1000 and mTopDetail = 2000, scrollY 500 highlights the first tab at alpha 127 and
        // scrollY 1500 highlights the comment tab at full alpha. The skip-to-top button shows only
        // from the detail section down.
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY < 60 -> {
                    ll_tab.visibility = View.INVISIBLE
                }
                scrollY < mTopComment -> {
                    //基本信息
                    ll_tab.visibility = View.VISIBLE
                    clearColor()
                    tv_tab_baby.setTextColor(colorSelectRes)
                    // This is integer math. The branch is only entered when 60 ≤ scrollY <
                    // mTopComment, so the divisor is positive and alpha stays below 255, growing
                    // as the first section is scrolled past.
                    val alpha: Int = (255 * scrollY / mTopComment)
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other views that share the same background drawable.
                    ll_tab.background.mutate().alpha = alpha
                    iv_skip_top.visibility = View.GONE
                }
                scrollY < mTopDetail -> {
                    //评论
                    ll_tab.background.mutate().alpha = 255
                    clearColor()
                    tv_tab_comment.setTextColor(colorSelectRes)
                    iv_skip_top.visibility = View.GONE
                }
                scrollY < mTopRecommend -> {
                    //商品详情
                    ll_tab.background.mutate().alpha = 255
                    clearColor()
                    tv_tab_detail.setTextColor(colorSelectRes)
                    iv_skip_top.visibility = View.VISIBLE
                }
                else -> {
                    //商品推荐
                    ll_tab.background.mutate().alpha = 255
                    clearColor()
                    tv_tab_recommend.setTextColor(colorSelectRes)
                    iv_skip_top.visibility = View.VISIBLE
                }
            }
        })

        // Display width minus 20dp, handed to the comment adapter through setWith.
        val perWidth = windowManager.defaultDisplay.width - DpUtil.dp2px(20)

        // Each adapter starts with null data and is filled later by replaceData from the network
        // responses.
        commentListAdapter = CommentListAdapter(R.layout.adapter_shop_store_comment_item, null)
        commentListAdapter!!.setWith(perWidth)
        rv_comment.layoutManager = LinearLayoutManager(this)
        rv_comment.adapter = commentListAdapter

        imgListAdapter = CommonSingleImgListAdapter(R.layout.adapter_common_image_item, null)
        rv_detail_imgs.layoutManager = LinearLayoutManager(this)
        rv_detail_imgs.adapter = imgListAdapter

        specParamsListAdapter = ShopGoodsSpecParamsListAdapter(R.layout.adapter_shop_store_detail_spec_params_item, null)
        rv_spec_params.layoutManager = LinearLayoutManager(this)
        rv_spec_params.adapter = specParamsListAdapter

        recommendGoodsAdapter = RvShopStoreSearchAdapter(R.layout.adapter_shop_store_search_item, null)
        // Recommended goods are laid out in a two-column vertical staggered grid.
        rv_recommend.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_recommend.adapter = recommendGoodsAdapter
        // Tapping a recommended item opens another instance of this activity for that item's
        // goodsId, through the companion startActivity.
        recommendGoodsAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val entity: HomeProductListEntity.RecordsDTO =
                adapter.getItem(position) as HomeProductListEntity.RecordsDTO
            startActivity(this, entity.goodsId)
        })
    }

    private fun initData() {
        // This reads the extra that the companion startActivity puts in. It is null if the
        // activity was started without it.
        goodsId = intent.getStringExtra("goodsId")
        getGoodsDetail(0)
        getGoodsRecommend()
        // Section tops are measured again after 1500 ms, by which time the loaded content may have
        // changed the layout. onWindowFocusChanged also measures them.
        RxTimerUtil.timer(1500) {
            getViewPosition()
        }
    }

    /**
     * type 0 renders the whole page from the response. Any other value refreshes only the cart
     * badge and the collected state, and is used after an update event. Both branches send an
     * empty string and goodsId to the same request.
     */
    private fun getGoodsDetail(type: Int) {
        if (type == 0) {
            viewModel!!.getShopStoreGoodsDetail(
                "",
                object : BaseSubscriber<GoodsDetailRsp>() {
                    override fun onResult(entity: GoodsDetailRsp?) {
                        if (entity != null) {
                            // Kept for the spec dialogs, for switchCollect and for initShare,
                            // which read it later.
                            goodsDetailEntity = entity
                            initViewpager(entity)
                            tv_goods_name.text = if (!StringUtils.isEmpty(entity.goodsName)) entity.goodsName else ""
                            tv_sell_num.text = if (entity.salesVolume != null) "已售" + entity.salesVolume + "件" else "已售0件"
                            // A missing price is shown as "0.00". A missing tag price is shown as
                            // "￥0.00", and a missing sales volume as zero sold.
                            tv_sell_price.text = if (entity.minSellingPrice != null) FormatUtil.format(entity.minSellingPrice!!.toDouble()) else "0.00"
                            tv_tagprice.text = if (entity.tagPrice != null) "￥" + FormatUtil.format(entity.tagPrice!!.toDouble()) else "￥0.00"
                            // Assigning flags replaces the paint's previous flags, leaving only
                            // strike-through and anti-alias on the tag price.
                            tv_tagprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                            //顶部的购物车
                            if (entity.shoppingCardAmount == null) {
                                DataUtil.setUnReadRedPoint(tv_unRead_nums, 0)
                            } else {
                                DataUtil.setUnReadRedPoint(tv_unRead_nums, entity.shoppingCardAmount!!)
                            }
                            // When shareId is present, the promotion collection state decides the
                            // icon; otherwise the plain collection state does. switchCollect makes
                            // the same choice for ids and type. A null flag counts as not
                            // collected.
                            if (entity.shareId != null) {
                                iv_collect.isSelected = if (entity.isPromoteCollection != null) entity.isPromoteCollection!! else false
                            } else {
                                iv_collect.isSelected = if (entity.isCollection == null) false else entity.isCollection!!
                            }

                            // Only a status of exactly 0 shows the off-shelf tip and disables the
                            // cart and buy buttons. A null status or any other value enables them.
                            if (entity.goodsOnShelfStatus == null || entity.goodsOnShelfStatus != 0) {
                                tv_goods_off_tip.visibility = View.GONE
                                tv_add_shopping_cart.isEnabled = true
                                tv_now_buy.isEnabled = true
                            } else {
                                tv_goods_off_tip.visibility = View.VISIBLE
                                tv_add_shopping_cart.isEnabled = false
                                tv_now_buy.isEnabled = false
                            }

                            if (entity.evaluates != null && entity.evaluates!!.isNotEmpty()) {
                                // The count shown comes from evaluateCount, not from the size of
                                // the evaluates list.
                                tv_comment_num.text = "评价 (${entity.evaluateCount})"
                                commentListAdapter!!.replaceData(entity.evaluates)
                                if (commentListAdapter!!.data.size == 0) {
                                    commentListAdapter!!.emptyView =
                                        NormalViewUtils.getListDataEmptyView(this@ShopStoreGoodsDetailActivity, rv_comment, "暂无评价!")
                                }
                            } else {
                                tv_comment_num.text = "评价 (0)"
                            }

                            if (entity.goodsDetailImages != null && entity.goodsDetailImages!!.isNotEmpty()) {
                                imgListAdapter!!.replaceData(entity.goodsDetailImages)
                            }


                            // At most four parameter rows are shown at first. Example: with 6
                            // entries, rows 0 to 3 are shown and ll_open appears. Tapping it shows
                            // all 6, hides ll_open, and re-measures section tops 500 ms later,
                            // because the longer list pushes the sections below it down.
                            if (entity.paramsJsonArr != null && entity.paramsJsonArr!!.isNotEmpty()) {
                                ll_spec_params.visibility = View.VISIBLE
                                if (entity.paramsJsonArr!!.size <= 4) {
                                    specParamsListAdapter!!.replaceData(entity.paramsJsonArr)
                                    ll_open.visibility = View.GONE
                                } else {
                                    specParamsListAdapter!!.replaceData(entity.paramsJsonArr!!.subList(0, 4))
                                    ll_open.visibility = View.VISIBLE
                                    ll_open.setOnClickListener {
                                        specParamsListAdapter!!.replaceData(entity.paramsJsonArr)
                                        ll_open.visibility = View.GONE
                                        RxTimerUtil.timer(500) {
                                            getViewPosition()
                                        }
                                    }
                                }
                            } else {
                                ll_spec_params.visibility = View.GONE
                            }
                        } else {
                            // A null detail shows an error toast and closes the page.
                            NormalToastHelper.showNormalErrorToast(this@ShopStoreGoodsDetailActivity, "数据异常")
                            finish()
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    }
                }, goodsId
            )
        } else {
            // This light refresh touches only the cart badge and the collect icon. It leaves
            // goodsDetailEntity and the other views as they were.
            viewModel!!.getShopStoreGoodsDetail("", object : BaseSubscriber<GoodsDetailRsp>() {
                override fun onResult(entity: GoodsDetailRsp?) {
                    if (entity != null) {
                        //顶部的购物车
                        if (entity.shoppingCardAmount == null) {
                            DataUtil.setUnReadRedPoint(tv_unRead_nums, 0)
                        } else {
                            DataUtil.setUnReadRedPoint(tv_unRead_nums, entity.shoppingCardAmount!!)
                        }
                        if (entity.shareId != null) {
                            iv_collect.isSelected = if (entity.isPromoteCollection != null) entity.isPromoteCollection!! else false
                        } else {
                            iv_collect.isSelected = if (entity.isCollection == null) false else entity.isCollection!!
                        }
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {

                }

            }, goodsId)
        }


    }

    /**
     * An empty list and an error both end with the same "暂无推荐" empty view. Otherwise the grid data
     * is replaced.
     */
    private fun getGoodsRecommend() {
        viewModel!!.getShopStoreRecommendGoods(object : BaseSubscriber<MutableList<out HomeProductListEntity.RecordsDTO>>() {
            override fun onResult(entity: MutableList<out HomeProductListEntity.RecordsDTO>?) {
                if (entity != null && entity.isNotEmpty()) {
                    recommendGoodsAdapter!!.replaceData(entity)
                } else {
                    recommendGoodsAdapter!!.emptyView =
                        NormalViewUtils.getListDataEmptyView(this@ShopStoreGoodsDetailActivity, rv_recommend, "暂无推荐")
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                recommendGoodsAdapter!!.emptyView =
                    NormalViewUtils.getListDataEmptyView(this@ShopStoreGoodsDetailActivity, rv_recommend, "暂无推荐")
            }

        }, goodsId)
    }

    /**
     * With no goodsImages the banner gets a default background and the pager gets no adapter.
     * Otherwise entries are sorted by imageType: null is skipped, 3 is collected as an image, 4
     * becomes a video fragment, and other values are ignored. Each image fragment receives its own
     * URL together with the full image list.
     */
    fun initViewpager(entity: GoodsDetailRsp) {
        if (entity.goodsImages == null || entity.goodsImages!!.isEmpty()) {
            fl_banner.setBackgroundResource(R.mipmap.icon_main_product_default)
            return
        }
        val images = ArrayList<String>()
        for (i in 0 until entity.goodsImages!!.size) {
            if (entity.goodsImages!![i].imageType == null) {
                continue
            }
            if (entity.goodsImages!![i].imageType == 3) {
                images.add(entity.goodsImages!![i].imageUrl!!)
                continue
            }
            if (entity.goodsImages!![i].imageType == 4) {
                fragmentList.add(ShopStoreVideoFragment().newInstance(entity.goodsImages!![i].imageUrl, entity.goodsImages!![i].publicityImage))
                continue
            }
        }
        for (i in 0 until images.size) {
            fragmentList.add(ShopStoreImageFragment().newInstance(images[i], images))
        }


        // The counter counts videos and images together. Example: one video and two images show
        // "1/3".
        tv_banner_nums.text = "1/" + fragmentList.size
        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        viewpager.adapter = mFragmentAdapter
        // The limit equals the page count, so all banner fragments stay created instead of being
        // rebuilt on swipe.
        viewpager.offscreenPageLimit = fragmentList.size

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only element 0 is checked for a video. Because videos are added first, a video at
            // index 0 resumes when page 0 is selected and pauses on any other page.
            override fun onPageSelected(position: Int) {
                tv_banner_nums.text = (position + 1).toString() + "/" + fragmentList.size
                val fragment = fragmentList[0]
                if (fragment is ShopStoreVideoFragment) {
                    if (position == 0) {
                        fragment.onVideoResume()
                    } else {
                        fragment.onVideoPause()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Resets all four tab texts to the default color so the caller can then highlight exactly one.
     */
    private fun clearColor() {
        tv_tab_baby.setTextColor(colorDefaultRes)
        tv_tab_comment.setTextColor(colorDefaultRes)
        tv_tab_detail.setTextColor(colorDefaultRes)
        tv_tab_recommend.setTextColor(colorDefaultRes)
    }

    /**
     * Window focus usually arrives after the first layout, so measuring here gives real section
     * tops before the timed re-measure.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        getViewPosition()
    }

    /**
     * mTopBaby uses the raw top with no offset, while the other three subtract offset. Example:
     * with ll_comment.top = 1200 and offset = 150px, mTopComment = 1050, which is both the scroll
     * target of the comment tab and the point where the comment highlight starts.
     */
    fun getViewPosition() {
        mTopBaby = ll_baby.top
        mTopComment = ll_comment.top - offset
        mTopDetail = ll_detail.top - offset
        mTopRecommend = ll_recommend.top - offset
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.ll_search -> {
                ShopStoreSearchActivity.startActivity(this)
            }
            R.id.iv_share -> {
                // With no user id, this starts the login screen, calls finishAllActivity and stops
                // without sharing. The buy, cart, collect and shopping-cart branches use the same
                // gate.
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                // Repeated taps within ButtonUtils' fast-click window are ignored.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                val shareEntity = ShareEntity()
                shareEntity.setTags(arrayOf("WX"))
                shareEntity.message = "把【精选商品】推荐给你的更多好友吧"
                // The dialog reports the chosen share type through handleUrl. getShareId then
                // creates a share record, and initShare sends it.
                BottomShareDialogFragment.showDialog(this, shareEntity).setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                    override fun handleUrl(type: Int) {
                        getShareId(type)
                    }
                })
            }
            // Each tab scrolls to its measured threshold, which falls into that tab's branch in
            // the scroll listener, so the highlight follows the tap.
            R.id.tv_tab_baby -> {
                sv.smoothScrollTo(0, mTopBaby)
            }
            R.id.tv_tab_comment -> {
                sv.smoothScrollTo(0, mTopComment)
            }
            R.id.tv_tab_detail -> {
                sv.smoothScrollTo(0, mTopDetail)
            }
            R.id.tv_tab_recommend -> {
                sv.smoothScrollTo(0, mTopRecommend)
            }
            R.id.tv_now_buy -> {
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                // Opens the spec dialog in buy-now mode, starting from the last saved spec index
                // and quantity. Only an onConfirm with isBuyNow set goes on to order confirmation,
                // carrying the chosen spec id and quantity.
                BottomGoodsSpecsDialogFragment1.showDialog(this, true, index, selectNum, goodsDetailEntity, "shop")
                    .setOnSelectCallBack(object : BottomGoodsSpecsDialogFragment1.OnSelectCallBack {
                        override fun onLastSelect(index: Int, num: Int) {
                            this@ShopStoreGoodsDetailActivity.index = index
                            this@ShopStoreGoodsDetailActivity.selectNum = num
                        }

                        override fun onConfirm(specs: GoodsSpecListEntity, num: Int, isBuyNow: Boolean) {
                            if (isBuyNow) {
                                ShopConfirmOrderActivity.startActivity(
                                    this@ShopStoreGoodsDetailActivity,
                                    goodsId,
                                    specs.id,
                                    num,
                                    "detail",
                                    ""
                                )
                            }
                        }
                    })
            }
            R.id.iv_call -> {
                call("13800000000")
            }
            R.id.tv_add_shopping_cart -> {
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                // Opens the same dialog in cart mode. Confirming builds a single CartParam on the
                // viewModel's shared addShoppingCartRequest, overwriting its customer and params.
                // On success it shows a toast and posts SimpleEvent, which this activity receives
                // itself and uses to refresh the cart badge.
                BottomGoodsSpecsDialogFragment1.showDialog(this, false, index, selectNum, goodsDetailEntity, "shop")
                    .setOnSelectCallBack(object : BottomGoodsSpecsDialogFragment1.OnSelectCallBack {
                        override fun onLastSelect(index: Int, num: Int) {
                            this@ShopStoreGoodsDetailActivity.index = index
                            this@ShopStoreGoodsDetailActivity.selectNum = num
                        }

                        override fun onConfirm(specs: GoodsSpecListEntity, num: Int, isBuyNow: Boolean) {
                            if (!isBuyNow) {
                                viewModel!!.addShoppingCartRequest.customerId = UserDataManager.getInstance().userId
                                val cartParamEntities = ArrayList<CartParam>()
                                val cartParam = CartParam()
                                cartParam.goodsId = goodsId
                                cartParam.goodsSpecificationId = specs.id
                                cartParam.num = num
                                cartParamEntities.add(cartParam)
                                viewModel!!.addShoppingCartRequest.addSingleCartParams = cartParamEntities
                                viewModel!!.postAddGoodsShoppingCart(object : BaseSubscriber<GoodsBaseResponse>() {
                                    override fun onResult(response: GoodsBaseResponse?) {
                                        NormalToastHelper.showNormalSuccessToast(this@ShopStoreGoodsDetailActivity, "加入购物车成功")
                                        EventBus.getDefault().post(SimpleEvent(TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE))
                                    }

                                    override fun onError(e: ExceptionHandle.ResponeThrowable) {

                                    }
                                })
                            }
                        }
                    })
            }
            R.id.iv_collect -> {
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                switchCollect()
            }
            R.id.iv_shopping_cart -> {
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    LoginPasswordActivity.startActivity(this)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                ShoppingCartActivity.startActivity(this)
            }
            R.id.iv_skip_top -> {
                // An instant scroll to 0 reaches the listener's first branch, which only hides the
                // tab bar, so the skip-to-top button is hidden here directly.
                sv.scrollTo(0, 0)
                iv_skip_top.visibility = View.GONE
            }
            R.id.ll_see_all_comment -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Both see-all controls open the same comment list. goodsId!! requires the intent
                // extra to have been present.
                ShopStoreCommentListActivity.startActivity(this, goodsId!!)
            }
            R.id.tv_see_all_comment -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                ShopStoreCommentListActivity.startActivity(this, goodsId!!)
            }
        }
    }

    /**
     * When the first banner page is a video, it gets the first chance to handle back by leaving
     * fullscreen, and the activity finishes only if onBackFullscreen returns false. Otherwise back
     * finishes right away.
     */
    override fun onBackPressed() {
        if (fragmentList.isEmpty()) {
            finish()
            return
        }
        if (fragmentList[0] is ShopStoreVideoFragment) {
            val longVideoFragment = fragmentList[0] as ShopStoreVideoFragment
            if (!longVideoFragment.onBackFullscreen()) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Toggles the collect state based on the icon's selected flag. Removing uses
     * promoteCollectionId when shareId is set and collectionId otherwise. Adding sends type 1 with
     * the shareId, or type 0 with an empty shareId. Both paths post RefreshCollectionEvent so
     * other screens can update.
     */
    private fun switchCollect() {
        if (goodsDetailEntity == null) return
        if (iv_collect.isSelected) {
            val ids = ArrayList<String>()
            if (goodsDetailEntity!!.shareId != null) {
                // The id must be non-null. It comes either from the detail response or from the id
                // stored by a previous successful add.
                ids.add(goodsDetailEntity!!.promoteCollectionId!!)
            } else {
                ids.add(goodsDetailEntity!!.collectionId!!)
            }
            viewModel!!.deleteNewCollection(ids, object : BaseSubscriber<String>() {
                override fun onResult(response: String?) {
                    NormalToastHelper.showNormalSuccessToast(this@ShopStoreGoodsDetailActivity, "取消收藏成功")
                    iv_collect.isSelected = false
                    //通知首页刷新收藏
                    EventBus.getDefault().post(RefreshCollectionEvent(goodsId, false))
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    NormalToastHelper.showNormalErrorToast(this@ShopStoreGoodsDetailActivity, "取消收藏失败")
                }
            })
        } else {
            // collectionParams is a shared object on the viewModel, and each add overwrites all
            // four of its fields.
            viewModel!!.collectionParams.businessId = goodsId
            if (goodsDetailEntity!!.shareId != null) {
                viewModel!!.collectionParams.shareId = goodsDetailEntity!!.shareId!!
                viewModel!!.collectionParams.type = 1
            } else {
                viewModel!!.collectionParams.shareId = ""
                viewModel!!.collectionParams.type = 0
            }
            viewModel!!.collectionParams.userId = UserDataManager.getInstance().userId
            viewModel!!.addNewCollection(object : BaseSubscriber<String>() {
                override fun onResult(id: String?) {
                    iv_collect.isSelected = true
                    //添加collection_id
                    if (goodsDetailEntity!!.shareId != null) {
                        // The returned id is stored in the field that matches the shareId case, so
                        // an immediate un-collect can delete it.
                        goodsDetailEntity!!.promoteCollectionId = id
                    } else {
                        goodsDetailEntity!!.collectionId = id
                    }
                    //通知首页刷新收藏
                    EventBus.getDefault().post(RefreshCollectionEvent(goodsId, true))
                    NormalToastHelper.showNormalSuccessToast(this@ShopStoreGoodsDetailActivity, "收藏成功")
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    NormalToastHelper.showNormalErrorToast(this@ShopStoreGoodsDetailActivity, "收藏失败")
                }

            })
        }
    }

    /**
     * Share type 0 maps to WX_FRIEND and 1 to WX_MOMENTS. Any other value leaves shareRoute unset.
     * The share record is created first, and its returned id is passed to initShare.
     */
    private fun getShareId(type: Int) {
        val vo = UserShareRecordVO()
        vo.goodsId = goodsId
        vo.userId = UserDataManager.getInstance().userId
        vo.shareType = "LINK"
        if (type == 0) {
            vo.shareRoute = "WX_FRIEND"
        } else if (type == 1) {
            vo.shareRoute = "WX_MOMENTS"
        }
        myModel!!.userShareCreate(vo, object : BaseSubscriber<String>() {
            override fun onResult(shareId: String?) {
                initShare(shareId!!, type)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {

            }
        })
    }

    /**
     * Only type 0 shares. The list order is goodsId, shareId, userId, goods name (or "商品"), then
     * the first type-3 image URL. With no goodsImages it returns without sharing. If images exist
     * but none has type 3, the four-item list is still shared.
     */
    private fun initShare(shareId: String, type: Int) {
        if (type == 0) {
            val list = ArrayList<String>()
            list.add(goodsId!!)
            list.add(shareId)
            list.add(UserDataManager.getInstance().userId)
            if (goodsDetailEntity != null) {
                list.add(goodsDetailEntity!!.goodsName!!)
            } else {
                list.add("商品")
            }
            if (goodsDetailEntity?.goodsImages == null || goodsDetailEntity!!.goodsImages!!.isEmpty()) {
                return
            }
            loop@ for (i in 0 until goodsDetailEntity!!.goodsImages!!.size) {
                if (goodsDetailEntity!!.goodsImages!![i].imageType == 3) {
                    list.add(goodsDetailEntity!!.goodsImages!![i].imageUrl!!)
                    break@loop
                }
            }
            ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_SHOP_StORE_GOODS, list)
        }
    }

    /**
     * Runs on the main thread. Only the SHOP_STORE_GOODS_DETAIL_UPDATE tag triggers anything, and
     * it triggers the light refresh, not a full re-render.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
        if (event.tag == TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE) {
            getGoodsDetail(1)
        }
    }

    companion object {
        /**
         * Puts the extra that initData reads. With a null context the intent is built but nothing
         * is started.
         */
        fun startActivity(activity: Context?, goodsId: String) {
            val intent = Intent(activity, ShopStoreGoodsDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            activity?.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initModel, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
