/*
 * Shows a promotion goods detail screen, opened through startActivity with a goods id and an
 * optional group id (gfid). onCreate creates the view models and views and then sends the detail
 * request, whose GoodsDetailSubscriber stores goodsDetailEntity, fills the adapters and calls
 * initViewpager for the image and video banner. Scrolling the NestedScrollView fades in the tab
 * bar and highlights a tab, using section tops measured in onWindowFocusChanged. Clicks collect or
 * uncollect the goods, share it, or open the spec dialog to buy alone or join a group; several of
 * these handlers read goodsDetailEntity, so they depend on the detail response having arrived.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.adapter.CommonSingleImgListAdapter
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.shopstore.adapter.CommentListAdapter
import com.brisavik.sgay.model.shopstore.adapter.RvShopStoreSearchAdapter
import com.brisavik.sgay.model.shopstore.adapter.ShopGoodsSpecParamsListAdapter
import com.brisavik.sgay.model.shopstore.bean.CreatePromoteShareRecordVO
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListEntity
import com.brisavik.sgay.model.shopstore.dialog.BottomGoodsSpecsDialogFragment1
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreImageFragment
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreVideoFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DpUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.LogUtils
import com.sgay.weight.utils.NormalToastHelper

class PromotionShopGoodsDetailActivity :XMBaseActivity(),View.OnClickListener {
    companion object{
        /**
         * Both ids travel as intent extras and are read back in initData; a null context makes the
         * call do nothing.
         */
        fun startActivity(activity: Context?,goodsId:String,gfid:String){
            var intent = Intent(activity,PromotionShopGoodsDetailActivity::class.java)
            intent.putExtra("goodsId",goodsId)
            intent.putExtra("gfid",gfid)
            activity?.startActivity(intent)
        }
    }
    private var goodsId:String? = null
    /**
     * Public because GoodsDetailSubscriber reads it to choose group mode; it is also sent with the
     * group share and the group order.
     */
    var gfid:String? = null
    private lateinit var viewModel: ShopStoreViewModel
    private lateinit var myModel:HomeMyModel

    private lateinit var mFragmentAdapter: FragmentPagerAdapter
    /**
     * Banner pages in display order: video pages first, in source order, then one image page per
     * collected image.
     */
    private var fragmentList = ArrayList<XMBaseFragment>()

    //适配器加载数据
    lateinit var goodsDetailEntity: GoodsDetailRsp
    /**
     * Created in initView and filled by GoodsDetailSubscriber, so the request must not be sent
     * before initView.
     */
    lateinit var commentListAdapter: CommentListAdapter
    lateinit var specParamsListAdapter: ShopGoodsSpecParamsListAdapter
    lateinit var imgListAdapter: CommonSingleImgListAdapter
    /**
     * Last spec position and quantity reported by the spec dialog's onLastSelect, passed back in
     * on the next open.
     */
    private var index = 0
    private var selectNum = 1
    //猜你喜欢
    private lateinit var recommendGoodsAdapter: RvShopStoreSearchAdapter

    //计算滑动距离的变量
    private var mTopBaby = 0
    /**
     * Scroll targets for the comment and detail tabs, each a section top minus offset, set in
     * getViewPosition and compared against scrollY in the scroll listener.
     */
    private var mTopComment = 0
    private var mTopDetail = 0
    private var mTopRecommend = 0

    //定义偏移值
    private var offset = 0
    //标签未点击文字颜色
    private var colorDefaultRes = 0
    //标签选择后文字颜色
    private var colorSelectRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_shop_goods_detail)
        // Subtracted from section tops so that tapping a tab stops 50dp above the section and the
        // scroll ranges switch tabs that much earlier.
        offset = DpUtil.dp2px(50)
        colorDefaultRes = resources.getColor(R.color.theme_333333)
        colorSelectRes = resources.getColor(R.color.theme_2BBE81)
        // Order matters: initModel creates the view model the request uses, and initView creates
        // the adapters the subscriber fills before initData sends the request.
        initModel()
        initView()
        initData()
    }

    private fun initModel() {
        viewModel = ShopStoreViewModel(this)
        myModel = HomeMyModel(this)
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setImageResource(R.mipmap.icon_promotion_shop_share)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_top_collect).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab_baby).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab_comment).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab_detail).setOnClickListener(this)
        // The recommend tab is hidden and gets no click listener, so only three tabs take part in
        // scrolling and highlighting.
        findViewById<TextView>(R.id.tv_tab_recommend).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_single_buy).setOnClickListener(this)
        //点击返回顶部
        findViewById<ImageView>(R.id.iv_skip_top).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_see_all_comment).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_see_all_comment).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_join_group).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_buy_now).setOnClickListener(this)

        //监听滚动坐标处理app bar
        findViewById<NestedScrollView>(R.id.sv).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                LogUtils.e("csd","$scrollY|$mTopComment|$mTopDetail|$mTopRecommend")
                //通过坐标改变app bar颜色
                if(scrollY < 60){ //初始状态
                    findViewById<LinearLayout>(R.id.ll_tab).visibility = View.INVISIBLE
                } else if(scrollY < mTopComment){
                    findViewById<LinearLayout>(R.id.ll_tab).visibility = View.VISIBLE
                    //baby选中，距离顶部0->baby顶部-offset = 255
                    clearColor()
                    findViewById<TextView>(R.id.tv_tab_baby).setTextColor(colorSelectRes)
                    // Alpha grows linearly, e.g. mTopComment 1000 and scrollY 500 give 500 * 255 /
                    // 1000 = 127; this branch needs 60 <= scrollY < mTopComment, so the divisor is
                    // positive.
                    val alpha = scrollY * 255 / mTopComment
                    // mutate() gives this view its own drawable state, so changing alpha does not
                    // change other views that share the same background drawable.
                    findViewById<LinearLayout>(R.id.ll_tab).background.mutate().alpha = alpha
                    findViewById<ImageView>(R.id.iv_skip_top).visibility = View.GONE
                }else if(scrollY < mTopDetail) {
                    //comment选中，距离顶部baby顶部 - offset ->comment顶部
                    findViewById<LinearLayout>(R.id.ll_tab).background.mutate().alpha = 255
                    clearColor()
                    findViewById<TextView>(R.id.tv_tab_comment).setTextColor(colorSelectRes)
                    findViewById<ImageView>(R.id.iv_skip_top).visibility = View.GONE
                }else {
                    //detail选中，距离顶部comment顶部- offset ->detail顶部
                    findViewById<LinearLayout>(R.id.ll_tab).background.mutate().alpha = 255
                    clearColor()
                    findViewById<TextView>(R.id.tv_tab_detail).setTextColor(colorSelectRes)
                    findViewById<ImageView>(R.id.iv_skip_top).visibility = View.VISIBLE
                }
            }
        })

        val dm = windowManager.defaultDisplay
        // Comment items are given the display width less 20dp.
        val width = dm.width - DpUtil.dp2px(20)
        //商品评价的适配器
        commentListAdapter = CommentListAdapter(R.layout.adapter_shop_store_comment_item,null)
        commentListAdapter.setWith(width)

        findViewById<RecyclerView>(R.id.rv_comment).layoutManager = LinearLayoutManager(this@PromotionShopGoodsDetailActivity)
        findViewById<RecyclerView>(R.id.rv_comment).adapter = commentListAdapter

        //商品详情页的图片
        imgListAdapter = CommonSingleImgListAdapter(R.layout.adapter_common_image_item,null)
        findViewById<RecyclerView>(R.id.rv_detail_imgs).layoutManager = LinearLayoutManager(this@PromotionShopGoodsDetailActivity)
        findViewById<RecyclerView>(R.id.rv_detail_imgs).adapter = imgListAdapter

        //商品详情参数
        specParamsListAdapter = ShopGoodsSpecParamsListAdapter(R.layout.adapter_shop_store_detail_spec_params_item,null)
        findViewById<RecyclerView>(R.id.rv_spec_params).layoutManager = LinearLayoutManager(this@PromotionShopGoodsDetailActivity)
        findViewById<RecyclerView>(R.id.rv_spec_params).adapter = specParamsListAdapter
    }

    private fun initData() {
        goodsId = intent.getStringExtra("goodsId")
        gfid = intent.getStringExtra("gfid")
        getGoodsDetail()
    }

    private fun getGoodsDetail() {
        // The subscriber does all UI filling and closes the screen on a request error or null
        // data.
        viewModel.getShopStoreGoodsDetail(gfid, GoodsDetailSubscriber(this),goodsId)
    }

    /**
     * Called by GoodsDetailSubscriber with each response; without images the banner gets a default
     * background and no pager adapter is set.
     */
    internal fun initViewpager(entity: GoodsDetailRsp){

        if(entity.goodsImages.isNullOrEmpty()){
            findViewById<FrameLayout>(R.id.fl_banner).setBackgroundResource(R.mipmap.icon_main_product_default)
            return
        }

        var imgList = arrayListOf<String>()
        entity.goodsImages?.let {
            for (index in it.indices){
                // Type 3 entries are gathered as image urls and type 4 entries become video pages
                // at once; other types are skipped.
                when(it[index].imageType){
                    3-> imgList.add(it[index].imageUrl!!)
                    4 -> {fragmentList.add(ShopStoreVideoFragment().newInstance(it[index].imageUrl, it[index].publicityImage))}
                }
            }
            for (index in imgList.indices){
                // Each image page gets the whole image url list as well as its own url.
                fragmentList.add(ShopStoreImageFragment().newInstance(imgList[index],imgList))
            }
        }

        // The counter starts at the first page, e.g. one video and three images give "1/4".
        findViewById<TextView>(R.id.tv_banner_nums).text = "1/" + fragmentList.size


        mFragmentAdapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getCount(): Int {
                    return fragmentList.size
                }
            }

        findViewById<ViewPager>(R.id.viewpager).setAdapter(mFragmentAdapter)
        // A limit equal to the page count keeps every page alive, so the video page is not
        // destroyed when swiped away.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = fragmentList.size
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tv_banner_nums).text = "${position+1}/" + fragmentList.size
                // Because video pages come first, a video can only sit at position 0; leaving that
                // page pauses it and returning to it resumes it.
                if(fragmentList[0] is ShopStoreVideoFragment){
                    if(position == 0){
                        (fragmentList[0] as ShopStoreVideoFragment).onVideoResume()
                    }else{
                        (fragmentList[0] as ShopStoreVideoFragment).onVideoPause()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }



    /**
     * Toggles by the current isPromoteCollection flag: it removes by promoteCollectionId or adds a
     * new record, and on success updates the icon and both entity fields so the next tap goes the
     * other way; on failure nothing changes but a toast.
     */
    private fun isCollect() {
        if(goodsDetailEntity.isPromoteCollection!!){
            var list = mutableListOf<String>()
            list.add(goodsDetailEntity.promoteCollectionId!!)
            viewModel.deleteNewCollection(list,object : BaseSubscriber<String>(){
                override fun onResult(t: String?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopGoodsDetailActivity,"取消收藏成功")
                    findViewById<ImageView>(R.id.iv_top_collect).isSelected = false
                    goodsDetailEntity.isPromoteCollection = false
                    goodsDetailEntity.promoteCollectionId = ""
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopGoodsDetailActivity,"取消收藏失败")
                }

            })
        }else{
            // addNewCollection gets only a subscriber here, so the request data travels through
            // these collectionParams fields on the view model, set just before the call.
            viewModel.collectionParams.businessId = goodsDetailEntity.goodsId
            viewModel.collectionParams.shareId = UserDataManager.getInstance().promotionShareId
            viewModel.collectionParams.type = 1
            viewModel.collectionParams.userId = UserDataManager.getInstance().userId

            viewModel.addNewCollection(object : BaseSubscriber<String>(){
                override fun onResult(t: String?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopGoodsDetailActivity,"收藏成功")
                    findViewById<ImageView>(R.id.iv_top_collect).isSelected = true
                    goodsDetailEntity.isPromoteCollection = true
                    // The returned string becomes promoteCollectionId, which the removal branch
                    // sends on the next tap.
                    goodsDetailEntity.promoteCollectionId = t
                }
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopGoodsDetailActivity,"收藏失败")
                }
            })
        }
    }
    /**
     * Used when the user has already joined: creates a share record for this group and then shares
     * an invite with the returned record id; on error nothing happens.
     */
    private fun getShareId(){
        var vo = UserShareRecordVO()
        vo.promotionId = goodsDetailEntity.groupActivityId
        vo.promoteGroupGoodsId = goodsDetailEntity.groupGoodsId
        vo.groupFoundId = gfid
        vo.userId = UserDataManager.getInstance().userId
        vo.shareType = "LINK"
        vo.userMobile = UserDataManager.getInstance().loginPhone
        vo.promoteType = "YQPT"
        vo.owningApplication = "JM"
        vo.userName = UserDataManager.getInstance().userName
        vo.shareContent = "邀请拼团"
        vo.shareRoute = "WX_FRIEND"
        viewModel.createPromoteShareRecord(vo,object : BaseSubscriber<CreatePromoteShareRecordVO>(){
            override fun onResult(t: CreatePromoteShareRecordVO?) {
                // The record and its id must be present; a non-empty id sends initShare into its
                // group-invite branch.
                initShare(t!!.promoteShareRecordId!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * Picks the payload by shareId: an id that StringUtils.isEmpty reports as empty (the share
     * icon) shares the goods with five fields, any other id (from getShareId) shares a group
     * invite with six fields ending in gfid. ShareUtils receives the fields as a positional list
     * in the order the inline comments give.
     */
    private fun initShare(shareId:String){

        if(StringUtils.isEmpty(shareId)){
            var shareList = arrayListOf<String>()
            //商品id/分享id/推荐用户id/商品图片/商品名称
            shareList.add(goodsId!!)
            shareList.add(shareId)
            shareList.add(UserDataManager.getInstance().promotionAuntUserId)
            shareList.add(goodsDetailEntity.headImage!!)//商品图片
            shareList.add(goodsDetailEntity.goodsName!!)//商品名称
            ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_PROMOTION_GOODS,shareList)
        }else{
            var shareList = arrayListOf<String>()
            //商品id/分享id/推荐用户id/空图片/商品名称/拼团id
            shareList.add(goodsDetailEntity.goodsId!!)
            shareList.add(shareId)
            shareList.add(UserDataManager.getInstance().promotionAuntUserId)
            // The invite leaves the image slot blank and keeps the slot order, so gfid stays
            // sixth.
            shareList.add("")
            shareList.add(goodsDetailEntity.goodsName!!)
            // gfid must be set here; this branch is reached only through ll_join_group, which
            // GoodsDetailSubscriber shows only in group mode.
            shareList.add(gfid!!)
            ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_SHOP_INVITE_GROUP,shareList)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_left -> finish()
            R.id.ll_search -> ShopStoreSearchActivity.startActivity(this)
            R.id.iv_share -> {
                // Fast repeated taps are dropped for share, collect and see-all so one tap sends
                // one request or opens one screen.
                if(ButtonUtils.isFastDoubleClick()){
                    return
                }
                initShare("")
            }
            R.id.iv_top_collect -> {
                if(ButtonUtils.isFastDoubleClick()){
                    return
                }
                isCollect()
            }
            R.id.tv_tab_baby -> {
                findViewById<NestedScrollView>(R.id.sv).smoothScrollTo(0,mTopBaby)
            }
            // Tab taps scroll to the stored offsets, which for comment and detail already have
            // offset subtracted.
            R.id.tv_tab_comment -> findViewById<NestedScrollView>(R.id.sv).smoothScrollTo(0,mTopComment)
            R.id.tv_tab_detail -> findViewById<NestedScrollView>(R.id.sv).smoothScrollTo(0,mTopDetail)
            R.id.iv_skip_top -> {
                // Jumps without animation and hides the button at once; the scroll listener shows
                // it again only in the detail range.
                findViewById<NestedScrollView>(R.id.sv).scrollTo(0,0)
                findViewById<ImageView>(R.id.iv_skip_top).visibility = View.GONE
            }
            R.id.tv_see_all_comment,
            R.id.ll_see_all_comment -> {
                if(ButtonUtils.isFastDoubleClick()){
                    return
                }
                ShopStoreCommentListActivity.startActivity(this,goodsId!!)
            }
            R.id.ll_single_buy,
            R.id.ll_buy_now -> {
                // Single purchase opens the spec dialog with the "promotion" type; confirming with
                // isBuy opens order confirmation with an empty group id, while onLastSelect saves
                // the choice for the next open.
                BottomGoodsSpecsDialogFragment1.showDialog(
                    this@PromotionShopGoodsDetailActivity,
                    true,
                    index,
                    selectNum,
                    goodsDetailEntity,
                    "promotion"
                ).setOnSelectCallBack(object : BottomGoodsSpecsDialogFragment1.OnSelectCallBack{
                    override fun onConfirm(
                        entity: GoodsSpecListEntity,
                        count: Int,
                        isBuy: Boolean
                    ) {
                        if(isBuy){
                            ShopConfirmOrderActivity.startActivity(
                                this@PromotionShopGoodsDetailActivity,goodsId,entity.id,count,"promotion_detail",""
                            )
                        }
                    }

                    override fun onLastSelect(index1: Int, selectedNum: Int) {
                        index = index1
                        selectNum = selectedNum
                    }

                })
            }
            R.id.ll_join_group -> {
                // Members who already joined share an invite instead of picking a spec; others
                // open the dialog with the "promotion_group" type, and the order screen also
                // receives gfid.
                if(goodsDetailEntity.hasAttended!!){
                    getShareId()
                }else{
                    BottomGoodsSpecsDialogFragment1.showDialog(
                        this@PromotionShopGoodsDetailActivity,
                        true,
                        index,
                        selectNum,
                        goodsDetailEntity,
                        "promotion_group"
                    ).setOnSelectCallBack(object : BottomGoodsSpecsDialogFragment1.OnSelectCallBack{
                        override fun onConfirm(
                            entity: GoodsSpecListEntity,
                            count: Int,
                            isBuy: Boolean
                        ) {
                            if(isBuy){
                                ShopConfirmOrderActivity.startActivity(
                                    this@PromotionShopGoodsDetailActivity,goodsId,entity.id,count,"promotion_detail",gfid

                                )
                            }
                        }

                        override fun onLastSelect(index1: Int, selectedNum: Int) {
                            index = index1
                            selectNum = selectedNum
                        }

                    })
                }
            }
        }

    }

    /**
     * Resets all three tabs so the scroll listener can then colour only the current one.
     */
    private fun clearColor(){
        findViewById<TextView>(R.id.tv_tab_baby).setTextColor(colorDefaultRes)
        findViewById<TextView>(R.id.tv_tab_comment).setTextColor(colorDefaultRes)
        findViewById<TextView>(R.id.tv_tab_detail).setTextColor(colorDefaultRes)
    }

    /**
     * 此方法都是在onDestroy方法之前
     * acitivity 创建完毕或者窗口焦点发生改变时调用
     * 1. acitivity创建完毕
     * 执行顺序： onCreate -> onStart -> onResume -> onWindowFocusChanged
     * 2. 窗口获+得/失去焦点时执行
     * 当内容和应用窗口加载完毕且拿到计算好的位置信息之后，触发此回调
     * 如果activity的窗口第一次获取焦点是调用的话，此时获取的控件大小信息是正确的
     * 当搜到其他的应用全面显示时，再次进入该应用窗口，触发此回调
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-measured on every focus change, gained or lost, so the scroll ranges use whatever the
        // latest layout gave.
        getViewPosition()
        LogUtils.e("csd","enter onWindowFocusChanged=$mTopBaby|$mTopComment|$mTopDetail|$mTopRecommend")
    }

    private fun getViewPosition() {
        //获取距离parent顶部的距离
        mTopBaby = findViewById<LinearLayout>(R.id.ll_baby).top
        // top is relative to the direct parent, so these values equal scroll positions only while
        // the sections sit directly in the scroll view's child; e.g. a comment top of 1200 with an
        // offset of 150 gives 1050.
        mTopComment = findViewById<LinearLayout>(R.id.ll_comment).top - offset
        mTopDetail = findViewById<LinearLayout>(R.id.ll_detail).top - offset
    }

    override fun onBackPressed() {
        // With no banner pages there is no video to ask, so back just closes the screen.
        if(fragmentList.isEmpty()){
            finish()
            return
        }
        if(fragmentList[0] is ShopStoreVideoFragment){
            // A video in first position gets the first chance to handle back, e.g. to leave
            // fullscreen; the screen closes only when it returns false.
            if(!(fragmentList[0] as ShopStoreVideoFragment).onBackFullscreen()){
                finish()
            }
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
