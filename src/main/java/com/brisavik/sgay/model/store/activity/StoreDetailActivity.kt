/*
 * Shows one shop's detail page. onCreate reads the shop id and distance from the launching intent,
 * sends a visitor record, asks for the shop type and the shop's branch categories, and wires the
 * click handlers. The type answer decides which card endpoint is called. The card result then
 * fills the page through refreshUi, which also caches the values that later clicks (share,
 * comment, navigation, phone) read. The branch list builds one product page per category behind a
 * TabLayout and ViewPager. The activity is registered on EventBus from onCreate to onDestroy, so a
 * StoreRefreshEvent, which its own collect handlers also post, reloads the card.
 */
package com.brisavik.sgay.model.store.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.BGABanner

import com.brisavik.sgay.manager.base.TagManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.hedgehog.ratingbar.RatingBar
import com.brisavik.sgay.R
import com.brisavik.sgay.data.ShareEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.enterance.HomeActivity
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.shopstore.dialog.StoreStatusDialog
import com.brisavik.sgay.model.store.bean.BuriedSiteVisitorRecordDto
import com.brisavik.sgay.model.store.bean.ShopBranchEntity
import com.brisavik.sgay.model.store.bean.ShopCardEntity
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
import com.brisavik.sgay.model.store.fragment.StoreProductFragment
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.view.dialog.BottomAddressFragment
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.manager.NormalContants
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.utils.ViewUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own View.OnClickListener: every view registered in initView is routed to the single
 * onClick, which dispatches by view id.
 */
class StoreDetailActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Read from the "id" extra and written into storeModel.request before each request that needs
     * it.
     */
    private var shopId:String?=null
    /**
     * Kept as text; refreshUi treats both an empty value and the literal text "null" as no
     * distance.
     */
    private var distance:String?=null

    private lateinit  var tabLayout:TabLayout
    /**
     * Parallel to tagList: page i of the pager is fragmentList[i] and its tab title is tagList[i];
     * initViewPager appends to both together.
     */
    private var fragmentList: MutableList<XMBaseFragment> = mutableListOf()
    private var tagList: ArrayList<String> = ArrayList()
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    private lateinit var storeModel:StoreManagerModel
    /**
     * Null until a card has loaded; both collect handlers unwrap it with !!, so they depend on
     * refreshUi having run first.
     */
    private var isCollect:Boolean?=null
    private var shopName:String?=null
    /**
     * Only replaced when the card carries a non-empty list; showPhoneDialog warns while it is null
     * or empty.
     */
    private var contacts:MutableList<ShopCardEntity.ContactsDTO>?=null
    private lateinit var bannerView: View
    private var commentNum:Int ?=null
    private var logoUrl:String?=null
    private lateinit var myModel: HomeMyModel
    /**
     * Set from queryShopType; "APP" selects the app-store card and collect endpoints, and any
     * other value selects the other ones.
     */
    private var shopType:String?=null
    /**
     * Navigation only opens when both shopLat and shopLng are non-null.
     */
    private var shopLat: Double?=null
    private var shopLng: Double?=null
    /**
     * Cached from the card so it can be passed on to EditCommentActivity.
     */
    private var shopMedal:Int?=null

    companion object{

        /**
         * Returns without doing anything for a null context; the two values go under the "id" and
         * "distance" extras that onCreate reads back.
         */
        @JvmStatic
        fun startActivity(activity: Context?, shopId:String?, distance:String?) {
            if (activity == null) return
            val intent = Intent(activity, StoreDetailActivity::class.java)
            intent.putExtra("id",shopId)
            intent.putExtra("distance",distance)
            activity?.startActivity(intent)
        }

    }
    /**
     * The models are built before initData, because initData starts requests on them. refreshUi
     * reads bannerView, which initView assigns, so card results must arrive after initView has
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_detail)
        tabLayout = findViewById(R.id.tabLayout)
        shopId=intent.getStringExtra("id")
        distance=intent.getStringExtra("distance")
        storeModel= StoreManagerModel(this)
        myModel= HomeMyModel(this)
        EventBus.getDefault().register(this)
        initData()
        initView()

    }

    /**
     * Starts three requests in this order. All of them share storeModel.request, which is why each
     * one sets shopId again before calling.
     */
    private fun initData(){
        saveVisitorsToRecord()
        queryShopType()
        getProduct()
    }

    /**
     * Shown for a shop with status 3. Touches outside don't close it, and its button finishes the
     * whole activity before dismissing the dialog, so the page can't be used behind it.
     */
    private fun initDialog() {

        val dialog  =  StoreStatusDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        val btn=dialog.findViewById<Button>(R.id.button)
        btn!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@StoreDetailActivity.finish()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 记录来访商家详情的访客
     */
    private fun saveVisitorsToRecord() {
        // Sends fixed type and buriedType codes with the shop and user ids. Success and error are
        // both ignored, so a failed record never affects the page.
        val request= BuriedSiteVisitorRecordDto()
        request.city="宁波市"
        request.shopId=shopId
        request.userId=UserDataManager.getInstance().userId
        request.type=1
        request.buriedType=2
        storeModel.saveVisitorsToRecord(request, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {


            }

        })
    }

    /**
     *  获取分店
     */
    private fun getProduct(){
        // Uses a fixed areaId. The success result must be non-null, because it is unwrapped with
        // !!; on error nothing happens and no tabs are built.
        storeModel.request.shopId=shopId
        storeModel.request.areaId="330212"
        storeModel!!.branchShop(object : BaseSubscriber<List<ShopBranchEntity>>() {
            override fun onResult(t: List<ShopBranchEntity>?) {
                initViewPager(t!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {


            }

        })
    }

    /**
     *  获取店铺类型
     */
    private fun queryShopType(){
        storeModel.request.shopId=shopId
        storeModel.queryShopType(object : BaseSubscriber<String>() {
            // The type is stored before branching, so refreshUi and the later click handlers see
            // the same value. A null type or any value other than "APP" goes to queryShopCard.
            override fun onResult(t: String?) {
                shopType=t
                if (t=="APP"){
                    getAppStoreCard()
                }else {
                    queryShopCard()

                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })

    }

    /**
     * 获取小店信息
     */
    private fun queryShopCard(){
        // Adds the current user id to the shared request, as getAppStoreCard does, before asking
        // for the non-APP card.
        storeModel.request.shopId=shopId
        storeModel.request.userId= UserDataManager.getInstance().userId

        storeModel.queryShopCard(  object : BaseSubscriber<ShopCardEntity>() {
            override fun onResult(t: ShopCardEntity?) {
                refreshUi(t!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {


            }

        })


    }

    /**
     * 获取app小店的信息
     */
    private fun getAppStoreCard() {

        storeModel.request.shopId=shopId
        storeModel.request.userId= UserDataManager.getInstance().userId

        // The same flow as queryShopCard but on the app-store endpoint; both pass a non-null card
        // to refreshUi.
        storeModel.getShopCard(object : BaseSubscriber<ShopCardEntity>() {

            override fun onResult(t: ShopCardEntity?) {
                refreshUi(t!!)

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {


            }

        })

    }

    /**
     * A status of 3 opens the blocking dialog, but the rest of the page is still filled from the
     * same card.
     */
    private fun refreshUi(shopCardEntity: ShopCardEntity) {

     if (shopCardEntity.status!=null){
         if (shopCardEntity.status==3){
                initDialog()
         }
     }
        // logoUrl is only overwritten by a non-empty value, so a refresh that returns an empty
        // logo keeps the earlier one for share and comment.
        if (!StringUtils.isEmpty(shopCardEntity.logoUrl)){
            logoUrl=shopCardEntity.logoUrl
        }
        // With a photo list the banner is shown; a single photo turns autoplay off, and more than
        // one turns it on.
        if (shopCardEntity.photoUrls!=null){
            bannerView.visibility=View.VISIBLE
            var banner =bannerView.findViewById<BGABanner>(R.id.banner_content)
            if (shopCardEntity.photoUrls.size==1){
                banner.setAutoPlayAble(false)
            }else{
                banner.setAutoPlayAble(true)
            }

            // Each banner item loads its URL into the iv_common_banner image of the item layout
            // through Glide.
            banner.setAdapter(object : BGABanner.Adapter<LinearLayout?, String?> {
                override fun fillBannerItem(
                    banner: BGABanner,
                    itemView: LinearLayout?,
                    model: String?,
                    position: Int
                ) {
                    Glide.with(this@StoreDetailActivity!!)
                        .load(model)
                        .into(itemView?.findViewById<View>(R.id.iv_common_banner) as ImageView)
                }

            })

            banner.setData(
                R.layout.layout_home_fragment_invite_with_pay,
                shopCardEntity.photoUrls,
                null
            )

        }else{
            bannerView.visibility=View.GONE
        }
        // An "APP" shop shows its simpleName and the comment and store-description controls. A
        // "MICRO" shop shows its shopName and hides them. Any other type leaves the name and those
        // views unchanged.
        if (shopType=="APP"){
            if (!StringUtils.isEmpty(shopCardEntity.simpleName)){
                shopName=shopCardEntity.simpleName
                val tvStoreContent=findViewById<TextView>(R.id.tv_store_name)
                tvStoreContent.setText(shopCardEntity.simpleName)
            }
            val view1=findViewById<View>(R.id.view1)
            view1.visibility=View.VISIBLE
            val view2=findViewById<View>(R.id.view2)
            view2.visibility=View.VISIBLE
            val llEditComment=findViewById<LinearLayout>(R.id.ll_edit_comment)
            llEditComment.visibility=View.VISIBLE
            var llStore=findViewById<LinearLayout>(R.id.ll_store)
            llStore.visibility=View.VISIBLE
        }else if(shopType=="MICRO"){
            if (!StringUtils.isEmpty(shopCardEntity.shopName)){
                shopName=shopCardEntity.shopName
                val tvStoreContent=findViewById<TextView>(R.id.tv_store_name)
                tvStoreContent.setText(shopCardEntity.shopName)
            }
            val view1=findViewById<View>(R.id.view1)
            view1.visibility=View.GONE
            val view2=findViewById<View>(R.id.view2)
            view2.visibility=View.GONE
            val llEditComment=findViewById<LinearLayout>(R.id.ll_edit_comment)
            llEditComment.visibility=View.GONE
            var llStore=findViewById<LinearLayout>(R.id.ll_store)
            llStore.visibility=View.GONE
        }

        // Medal values -1 to 3 map to five icons. A non-null value outside that range shows the
        // icon view with whatever image it already had.
        if (shopCardEntity.shopMedal!=null){
            shopMedal=shopCardEntity.shopMedal
            val iconShop=findViewById<ImageView>(R.id.icon_shop_level_gold)
            iconShop.visibility=View.VISIBLE
            if (shopCardEntity.shopMedal==-1){
                iconShop.setImageResource(R.mipmap.icon_shop_level_ordinary)
            }else if(shopCardEntity.shopMedal==0){
                iconShop.setImageResource(R.mipmap.icon_shop_level_bronze)
            }else if(shopCardEntity.shopMedal==1){
                iconShop.setImageResource(R.mipmap.icon_shop_level_silver)
            }else if (shopCardEntity.shopMedal==2){
                iconShop.setImageResource(R.mipmap.icon_shop_level_gold)
            }else if(shopCardEntity.shopMedal==3){
                iconShop.setImageResource(R.mipmap.icon_shop_level_platinum)
            }
        }else{
            val iconShop=findViewById<ImageView>(R.id.icon_shop_level_gold)
            iconShop.visibility=View.GONE
        }


        // A null score shows the text "0.0" but leaves the rating bar as it was.
        if (shopCardEntity.score!=null){
            val rat=findViewById<RatingBar>(R.id.rat_score)
            rat.setStar(shopCardEntity.score)
            val tvScore=findViewById<TextView>(R.id.tv_score)
            tvScore.setText(shopCardEntity.score.toString())
        }else{
            val tvScore=findViewById<TextView>(R.id.tv_score)
            tvScore.setText("0.0")
        }

        // Keeps at most the first three tags: five tags give indexes 0, 1 and 2, while two tags
        // are both kept.
        if (shopCardEntity.tags!=null){
            var tagsList=ArrayList<String>()
            if (shopCardEntity.tags.size>3){
                for (i in 0..2){
                    tagsList.add(shopCardEntity.tags[i])
                }
            }else{
                for (i in 0 until shopCardEntity.tags.size){
                    tagsList.add(shopCardEntity.tags[i])
                }
            }

            val tagflow=findViewById<TagFlowLayout>(R.id.tf_product)
            tagflow!!.adapter = object : TagAdapter<String>(tagsList) {
                override fun getView(parent: FlowLayout, position: Int, s: String):View {
                    // Each tag view is inflated with attachToRoot false, so it is not added here;
                    // the view is returned to the flow layout, which places it itself.
                    val tab = LayoutInflater.from(this@StoreDetailActivity)!!
                        .inflate(
                            R.layout.item_tagflowlayout, findViewById<TagFlowLayout>(
                                R.id.tf_product
                            ),
                            false
                        ) as LinearLayout
                    val tvName = tab!!.findViewById<TextView>(R.id.textView)
                    tvName!!.text = s
                    return tab
                }
            }


        }
        // The two parts are joined with no separator, and a missing part adds nothing: an address
        // "A" with no additional address shows "A".
        val tvAddressPrefix:String? =if (!StringUtils.isEmpty(shopCardEntity.address)){
            shopCardEntity.address
        }else null
        val tvAddressSuffix:String? =if (!StringUtils.isEmpty(shopCardEntity.additionalAddress)){
            shopCardEntity.additionalAddress
        }else null

        val tvAddress=findViewById<TextView>(R.id.tv_address)
        tvAddress.setText((tvAddressPrefix ?: "") + (tvAddressSuffix ?: ""))

        // A null comment count is stored as 0 and shown with 0 in the label.
        if (shopCardEntity.comments!=null){
            commentNum=shopCardEntity.comments
            val tvCommentNum=findViewById<TextView>(R.id.tv_comment_num)
            tvCommentNum.setText("详情"+shopCardEntity.comments.toString()+"条")
        }else{
            commentNum=0
            val tvCommentNum=findViewById<TextView>(R.id.tv_comment_num)
            tvCommentNum.setText("详情0条")
        }
        // The distance row is hidden when the value is empty or the literal "null"; otherwise it
        // shows the value followed by km, so "1.2" appears as 1.2km.
        if (!StringUtils.isEmpty(distance)){
            if (distance.equals("null")){
                val tvDistance=findViewById<TextView>(R.id.tv_distance)
                tvDistance.visibility=View.GONE
            }else{
                val tvDistance=findViewById<TextView>(R.id.tv_distance)
                tvDistance.visibility=View.VISIBLE
                val tvDistance1=findViewById<TextView>(R.id.tv_distance)
                tvDistance1.setText("距您${distance}km")
            }

        }else{
            val tvDistance=findViewById<TextView>(R.id.tv_distance)
            tvDistance.visibility=View.GONE
        }

        // An empty or null contact list leaves the previous contacts in place.
        if (shopCardEntity.contacts!=null&&!shopCardEntity.contacts.isEmpty()){
            contacts=shopCardEntity.contacts
        }

        if (!StringUtils.isEmpty(shopCardEntity.introduction)){
            val tvIntrodution=findViewById<TextView>(R.id.tv_introduction)
            tvIntrodution.setText(shopCardEntity.introduction)
        }

        // The icon follows the card's flag; the collect handlers later flip both the flag and the
        // icon themselves.
        isCollect=shopCardEntity.isCollect
        if (shopCardEntity.isCollect){
            val iconAttention=findViewById<ImageView>(R.id.icon_attention)
            iconAttention.setImageResource(R.mipmap.img_attention)
        }else{
            val iconAttention=findViewById<ImageView>(R.id.icon_attention)
            iconAttention.setImageResource(R.mipmap.img_unattention)
        }
        // Stored even when null, which keeps the navigation click inactive.
        shopLat= shopCardEntity.lat
        shopLng=shopCardEntity.lng

    }

    /**
     * Registers this activity as click listener on eleven views and sizes the banner. This must
     * run before any card result reaches refreshUi.
     */
    private fun initView() {

        val llLeft=findViewById<LinearLayout>(R.id.ll_left)
        llLeft.setOnClickListener(this)
        val llAttention=findViewById<LinearLayout>(R.id.ll_attention)
        llAttention.setOnClickListener(this)
        val llEdit =findViewById<LinearLayout>(R.id.ll_edit_comment)
        llEdit.setOnClickListener(this)
        val llNavigation=findViewById<LinearLayout>(R.id.ll_navigation)
        llNavigation.setOnClickListener(this)
        val llStore=findViewById<LinearLayout>(R.id.ll_store)
        llStore.setOnClickListener(this)
        val tvPickUp=findViewById<TextView>(R.id.tv_pick_up)
        tvPickUp.setOnClickListener(this)
        val tvNuM=findViewById<TextView>(R.id.tv_comment_num)
        tvNuM.setOnClickListener(this)
        val tvContact=findViewById<TextView>(R.id.tv_contact)
        tvContact.setOnClickListener(this)
        val llHomeMy=findViewById<LinearLayout>(R.id.ll_hone_my)
        llHomeMy.setOnClickListener(this)
        val llEditDemand=findViewById<LinearLayout>(R.id.ll_edit_demand)
        llEditDemand.setOnClickListener(this)
        val llShare=findViewById<LinearLayout>(R.id.ll_share)
        llShare.setOnClickListener(this)

        val tvTitle=findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("商家详情")
        bannerView = findViewById(R.id.banner_content)
        // The width is the screen minus 15dp on each side, and the height keeps a 345:152 ratio.
        // For a 1080px screen where 15dp is 45px, pw is 990 and ph is 990*152/345 = 436 after
        // integer division.
        val pw: Int = ScreenUtils.getScreenWidth(this) - DpUtil.dp2px(15) * 2
        val ph = pw * 152 / 345

        val ll  =bannerView.getLayoutParams()
        ll.width = pw
        ll.height = ph
        bannerView.setLayoutParams(ll)
        // Clips the banner to 7dp rounded corners.
        ViewUtils.setClipViewCornerRadius(bannerView,DpUtil.dp2px(7))

    }



    /**
     * Page 0 is always the all-products page, built with category 0; each branch then adds its
     * category name and a page for its categoryId. Two branches therefore give three tabs.
     */
    private fun initViewPager(list:List<ShopBranchEntity>){
        tagList.add("全部产品")
        val fragment1 = StoreProductFragment().newInstance(0,shopId)
        fragmentList.add(fragment1)
        if (!list.isEmpty()){
            for (entity in list){
                tagList.add(entity.categoryName)
                val fragment =
                    StoreProductFragment().newInstance(entity.categoryId,shopId)
                fragmentList.add(fragment)
            }
        }

        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(p0: Int): Fragment {
                return fragmentList[p0]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tagList[position]
            }
        }

        findViewById<ViewPager>(R.id.viewpager).adapter=mFragmentAdapter
        // Keeps one neighbouring page on each side alive while the user swipes.
        findViewById<ViewPager>(R.id.viewpager)!!.setOffscreenPageLimit(1)
        //TODO 这个方法切勿删除
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views can only be
        // set after it. Tab 0 starts bold at 16sp as the selected one, and the rest are normal at
        // 13sp.
        mFragmentAdapter?.let {
            for (i in 0 until it.count) {
                val mTab = tabLayout.getTabAt(i)
                mTab!!.setCustomView(R.layout.normal_tab_title_product_list_item)
                val contentView = mTab.customView
                val tvName = contentView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                tvName.text = tagList[i]
                if (i == 0) {
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
            }
        }


        // Keeps the same styling as the selection changes: the unselected tab goes back to normal
        // 13sp, and the selected one becomes bold 16sp and moves the pager to its position. A
        // reselect does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val contentView = tab!!.customView
                val tvName = contentView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val contentView = tab!!.customView
                val tvName = contentView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                findViewById<ViewPager>(R.id.viewpager)!!.setCurrentItem(tab.position)
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

        })
    }

    /**
     * Tracks whether rl_store_describe is visible: ll_store toggles it, and tv_pick_up always
     * hides it.
     */
    private var isShowStoreDescribe=false
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_left ->{
                finish()
            }
            R.id.ll_store ->{
                if (!isShowStoreDescribe){
                    isShowStoreDescribe=true
                    val rlStoreDescribe=findViewById<RelativeLayout>(R.id.rl_store_describe)
                    rlStoreDescribe.visibility=View.VISIBLE
                }else{
                    isShowStoreDescribe=false
                    val rlStoreDescribe=findViewById<RelativeLayout>(R.id.rl_store_describe)
                    rlStoreDescribe.visibility=View.GONE
                }
            }
            // Picks the collect endpoint with the same shopType rule that chose the card endpoint.
            R.id.ll_attention ->{
                //收藏店铺接口
                if (shopType=="APP"){
                    shopCollect()
                }else{
                    microShopCollect()
                }
            }
            R.id.tv_comment_num->{
                CommentListActivity.startActivity(this,shopId)
            }
            R.id.ll_edit_comment   ->{
               // Passes the cached logo, name and medal, which are still null if no card has
               // loaded yet.
               EditCommentActivity.startActivity(this,shopId,logoUrl,shopName,shopMedal)

            }
            R.id.tv_contact ->{
                showPhoneDialog()
            }
            R.id.tv_pick_up ->{
                isShowStoreDescribe=false
                val rlStoreDescribe=findViewById<RelativeLayout>(R.id.rl_store_describe)
                rlStoreDescribe.visibility=View.GONE

            }
           R.id.ll_navigation ->{
               // The address passed on is the text as displayed, i.e. the joined address from
               // refreshUi.
               if (shopLat!=null&&shopLng!=null){
                   val address=findViewById<TextView>(R.id.tv_address)
                   BottomAddressFragment.showDialog(this as AppCompatActivity,address.text.toString(), shopLat!!, shopLng!!)
                }

            }

            R.id.ll_hone_my->{
                // Starts the home screen, then posts a tab change event naming the my tab.
                HomeActivity.startActivity(this)
                EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_MY))
            }
            R.id.ll_edit_demand ->{
                DemandAddOrEditActivity.startActivity(this,true,shopId,"","")
            }
            R.id.ll_share ->{
                // A fast repeat click returns early, so a quick burst of taps opens only one share
                // dialog.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                var share =ShareEntity()
                share.message="把【商家】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(this as AppCompatActivity,share).setResultHandler(object : BottomShareDialogFragment.ResultHandler{
                    override fun handleUrl(type:Int) {
                        getShareId(type)
                    }

                })

            }

        }

    }


    /**
     * Type 0 sets the WX_FRIEND route and type 1 sets WX_MOMENTS; any other type leaves the route
     * unset. The server returns a share id, which goes to initShare together with the same type.
     */
    private fun getShareId(type: Int) {
        val vo=UserShareRecordVO()
        vo.shopId=shopId
        vo.userId= UserDataManager.getInstance().userId
        vo.shareType = "LINK"
        if (type == 0) {
            vo.shareRoute = "WX_FRIEND"
        } else if (type == 1) {
            vo.shareRoute = "WX_MOMENTS"
        }
        myModel.userShareCreate(vo, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                initShare(t!!,type)

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })

    }
    private fun initShare(shareId:String,type:Int){
        // The friend share needs shopId and shopName to be non-null, because !! throws otherwise.
        // A missing distance is sent as empty text. The values go to ShareUtils in this exact
        // order: shopId, distance, shareId, user id, shop name.
        if (type==0){
            var list=ArrayList<String>()
            list.add(shopId!!)
            list.add(distance ?: "")
            list.add(shareId)
            list.add(UserDataManager.getInstance().userId)
            list.add(shopName!!)
            ShareUtils.shareXCXToWX(this,ShareUtils.TYPE_SHARE_SHOP,list)
        }else{
            // For a non-zero type a web link is shared. The string template writes a null distance
            // or shopId as the text "null" in the query.
            var url="${NormalContants.getBASE_URL_SHARE()}/pages/shop/index?shopId=${shopId}&distance=${distance}&shareId=${shareId}&shareUserId=${UserDataManager.getInstance().userId}&sgay=1"
            // The app logo bitmap is the default thumbnail when no shop logo can be used.
            val bmp=(ContextCompat.getDrawable(this, R.mipmap.logo) as BitmapDrawable).bitmap
            if (!logoUrl.isNullOrEmpty()){
                // The shop logo is loaded off the main thread, because Glide's submit().get()
                // blocks until the image is ready. It is sized 100 by 100, and any exception is
                // printed and yields null.
                object : AsyncTask<Void, Void, Bitmap?>() {
                    override fun doInBackground(vararg p0: Void?): Bitmap? {
                        var bitmap: Bitmap?=null
                        try {
                            bitmap = Glide.with(this@StoreDetailActivity)
                                .asBitmap()
                                .load(logoUrl)
                                .submit(100, 100)
                                .get()
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                        return bitmap
                    }
                    override fun onPostExecute(result: Bitmap?) {
                        // Fall back to the app logo when the shop logo could not be loaded
                        ShareUtils.shareWebToWX(this@StoreDetailActivity,url,shopName,"家政行业管理营销一体化解决方案专家，让天下没有难做的家政",result ?: bmp,"shop",type)

                    }
                }.execute()

            }else{
                // With no logo URL the app logo is shared at once, without a background load.
                ShareUtils.shareWebToWX(this,url,shopName,"家政行业管理营销一体化解决方案专家，让天下没有难做的家政",bmp,"shop",type)
            }

        }

    }



    /**
     * 个人（小微）店铺收藏
     */
    private fun microShopCollect(){
        // Success only means the server accepted the toggle: the local flag and icon flip from
        // their current state, and a toast reports the new state. The posted StoreRefreshEvent
        // also reaches onStoreRfresh here, which reloads the card from the server.
        storeModel.microShopCollect(shopId,object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                if (isCollect!!){
                    isCollect=false
                    val  iconAttention=findViewById<ImageView>(R.id.icon_attention)
                    iconAttention.setImageResource(R.mipmap.img_unattention)
                    NormalToastHelper.showNormalSuccessToast(this@StoreDetailActivity,"取消成功!")
                }else{
                    isCollect=true
                    val  iconAttention=findViewById<ImageView>(R.id.icon_attention)
                    iconAttention.setImageResource(R.mipmap.img_attention)
                    NormalToastHelper.showNormalSuccessToast(this@StoreDetailActivity, "收藏成功!")
                }
                EventBus.getDefault().post(StoreRefreshEvent())
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * app小店收藏
     */
    private fun shopCollect(){
        // The app-store version of microShopCollect, with the same flip, toast and refresh event.
        storeModel.shopCollection(shopId,object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                if (isCollect!!){
                    isCollect=false
                    val  iconAttention=findViewById<ImageView>(R.id.icon_attention)
                    iconAttention.setImageResource(R.mipmap.img_unattention)
                    NormalToastHelper.showNormalSuccessToast(this@StoreDetailActivity,"取消成功!")

                }else{
                    isCollect=true
                    val  iconAttention=findViewById<ImageView>(R.id.icon_attention)
                    iconAttention.setImageResource(R.mipmap.img_attention)
                    NormalToastHelper.showNormalSuccessToast(this@StoreDetailActivity, "收藏成功!")

                }
                EventBus.getDefault().post(StoreRefreshEvent())
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }


        })
    }

    /**
     * 显示号码选择框
     */
    private fun showPhoneDialog() {

        // Each label is the first character of the contact's name, a title and a colon, then the
        // phone number; a contact with no name gets the title only. The substring is reached only
        // for non-empty names.
        if (contacts==null||contacts!!.isEmpty()){
            NormalToastHelper.showNormalWarnToast(this,"暂无联系人")

        }else{
            var phone=ArrayList<String>()
            for (i in 0 until contacts!!.size){
                if (!StringUtils.isEmpty(contacts!![i].name)){
                    val name=contacts!![i].name.substring(0, 1)
                    phone.add("${name}老师:"+contacts!![i].phone)
                }else{
                    phone.add("老师:"+contacts!![i].phone)
                }
            }

            BottomSingleChooseDialogFragment.showDialog(this as AppCompatActivity,phone,"").setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler{
                override fun handleUrl(type:Int) {
                    // The chosen index maps back into the same label list, and the part after the
                    // first colon is the number: for a name "Wang" with phone "555", the label
                    // "W老师:555" yields "555".
                    val result=phone[type]
                    call(result.split(":")[1])
                }

            })
        }


    }

    /**
     * A non-null event reloads only the card, using the same type rule as queryShopType; the tabs
     * and banner size are not rebuilt.
     */
    @Subscribe
    fun onStoreRfresh(event: StoreRefreshEvent?) {
        if (event != null) {
            if (shopType=="APP"){
                getAppStoreCard()
            }else{
                queryShopCard()

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events reach the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)

    }


}
