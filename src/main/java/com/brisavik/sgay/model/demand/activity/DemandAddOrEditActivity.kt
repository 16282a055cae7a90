/*
 * Drives one screen that either creates a new service demand or shows and edits an existing one,
 * depending on the isAddDemand extra. initData reads the extras and fills the form, either from
 * the stored address and user profile (add) or from the fetched demand detail (edit). Only after
 * that does it call refreshOrtherLayout, which builds the two chip grids from whatever labels the
 * fill step left. strAuntArrayList and strFamilyArrayList are shared state: prefilling a field or
 * tapping a chip removes its label and reveals the matching row, and category choices add or drop
 * the "预产日期" label. Pickers write their results straight into TextViews, which postEditInfo later
 * reads back, validates and converts into a DemandDetailInfo for the add or update call.
 */
package com.brisavik.sgay.model.demand.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.NormalStringUtils
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.demand.adapter.DemandEditBtnListAdapter
import com.brisavik.sgay.model.demand.bean.DemandAddRsp
import com.brisavik.sgay.model.demand.bean.DemandDetailInfo
import com.brisavik.sgay.model.demand.vm.DemandViewModel
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.data.UserDetailVO
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.store.bean.ShopCardEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.AreaUtil
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.view.dialog.BottomDoubleWheelNeedFragment
import com.brisavik.sgay.view.dialog.BottomDoubleWheelServiceTimeFragment
import com.brisavik.sgay.view.dialog.BottomFoodTypeDialogFragment
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle.ResponeThrowable
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.EditTextUtil
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import com.sgay.weight.weight.ItemDecoration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every network result arrives in a BaseSubscriber callback that writes to this instance's views
 * and fields, so all form state lives here until finish() is called.
 */
class DemandAddOrEditActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * The three models are created in onCreate before initView and initData run, and the many !!
     * uses below depend on that order.
     */
    private var demandModel: DemandViewModel? = null
    private var storeModel: StoreManagerModel? = null
    private var homeMyModel: HomeMyModel? = null

    /**
     * initData overwrites this from the intent extra, and a missing extra gives false. true
     * selects the add path and false the detail/edit path in initData, cancelDemand and
     * postEditInfo.
     */
    private var isAddDemand = true
    /**
     * Passed to every add, update and cancel call. When it is non-empty, initData also loads the
     * shop card through queryShopType for the area check at submit.
     */
    private var shopId: String? = null
    /**
     * Read only in edit mode, as the key passed to getDemandDetail.
     */
    private var demandId: String? = null
    /**
     * A category to preselect. initData compares it with the child ids of the loaded category tree
     * once a fixed delay has passed.
     */
    private var categoryId: String? = null

    /**
     * The address sent with the form, and postEditInfo refuses to submit while it is null. It
     * comes from UserDataManager in add mode, is rebuilt from the detail in edit mode, and is
     * replaced whenever changeServiceAddressEvent fires.
     */
    private var serviceAddressEntity: ServiceAddressEntity? = null

    /**
     * Labels of requirement rows that are still hidden, each shown as a chip in
     * rv_aunt_requirement. A label leaves the list when its row is prefilled or its chip is
     * tapped. "预产日期" is added or removed as the chosen category changes.
     */
    private var strAuntArrayList: ArrayList<String> = ArrayList()

    /**
     * Built lazily by initDemandEditBtnListAdapter. While it is null, the category handlers build
     * the grid instead of calling notifyDataSetChanged.
     */
    private var auntDemandAdapter: DemandEditBtnListAdapter? = null

    // 门店卡信息
    private var shopCardEntity: ShopCardEntity? = null

    /**
     * In edit mode this holds the fetched detail and is sent back as the update body. In add mode
     * postEditInfo replaces it with a new instance at submit time. Optional fields are written
     * only when their view is non-empty, so in edit mode a fetched value stays in the body when
     * its view is empty.
     */
    private var demandEditReq: DemandDetailInfo? = null

    // 需求分类信息
    private var cargoryCode: String? = null
    /**
     * The chosen category. It is set by chooseDemandType, by the categoryId preselection or by
     * refreshUpdateUi, and postEditInfo copies it into the request as is.
     */
    private var cargoryName: String? = null
    private var frontImgUrl: String? = null


    /**
     * Labels of hidden family rows. refreshAddUi and refreshUpdateUi trim it through
     * removeFamilyLayout, and chip taps in refreshOrtherLayout remove entries.
     */
    private var strFamilyArrayList: ArrayList<String> = ArrayList()
    /**
     * These hold the raw food picker results (this one and foodOther). They are kept so the next
     * food dialog opens with them preselected, and so postEditInfo can send them. An empty string
     * means nothing was chosen.
     */
    private var selectFood: String = ""
    private var foodOther: String = ""

    /**
     * Only startActivityFromTab sets this extra. It selects the exit transition in onBackPressed.
     */
    private var isFromTab = false


    /**
     * The models are built before initView and initData because initData calls them at once. The
     * EventBus registration made here is undone in onDestroy.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demand_edit_or_detail)

        demandModel = DemandViewModel(this)
        storeModel = StoreManagerModel(this)
        homeMyModel = HomeMyModel(this)

        // The registration lets changeServiceAddressEvent receive ServiceAddressEvent posts while
        // the screen exists.
        EventBus.getDefault().register(this)

        initView()
        initData()
    }

    /**
     * Routes every tappable row and both bottom buttons to onClick, and attaches the watcher on
     * the budget field. No values are filled here; initData does that afterwards.
     */
    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        findViewById<FrameLayout>(R.id.fl_man).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_woman).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_demand).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_address).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_education).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_age).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_exp).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sex).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_native_place).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_home).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_due_date).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_food).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_service_duration).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_buttom_first).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buttom_second).setOnClickListener(this)

        findViewById<InputEditText>(R.id.et_budget_amount).addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                EditTextUtil.keepTwoDecimals(findViewById<InputEditText>(R.id.et_budget_amount),5);
            }
        })
    }

    /**
     * Most rows hide the soft keyboard before opening their picker. The pickers write their
     * results straight into the row's TextView, which is the only place the chosen value is kept
     * until submit.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.ll_left -> onBackPressed()

            // Gender is stored only as the selected state of the two frames plus the visible check
            // icon. postEditInfo reads fl_man.isSelected to send "男" or "女".
            R.id.fl_man -> {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = true
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
                findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
            }

            R.id.fl_woman -> {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = false
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
                findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
            }

            R.id.ll_demand -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseDemandType()
            }
            R.id.ll_address -> {
                // A fast repeated tap is ignored before ServiceAddressActivity is started with 2.
                // An address change reaches this screen only through changeServiceAddressEvent.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                SoftKeyboardUtil.hideSoftKeyboard(this)
                ServiceAddressActivity.startActivity(this, 2)
            }
            R.id.ll_time -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseTimeDay()
            }
            R.id.ll_education -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseEdu()
            }
            R.id.ll_age -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseAge()
            }
            R.id.ll_exp -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseExperience()
            }
            R.id.ll_sex -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseSex()
            }
            R.id.ll_native_place -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseNativePlace()
            }
            R.id.ll_home -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseHome()
            }
            R.id.ll_due_date -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseDueTimeDay()
            }
            R.id.ll_food -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseFoodLove()
            }
            R.id.ll_service_duration -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseServiceTime()
            }
            // This button exists only in edit mode, because initData hides it when adding. It
            // leads through a confirm dialog to cancelDemand.
            R.id.tv_buttom_first -> {
                // 取消需求
                showSureDialog()
            }
            R.id.tv_buttom_second -> {
                // postEditInfo runs only after ButtonUtils.isFastDoubleClick, called with this
                // view id and 2000, returns false.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_buttom_second, 2000)) {
                    return
                }
                // 提交需求
                postEditInfo()
            }


        }
    }


    /**
     * Both branches finish. The tab entry also plays fade_in and slide_down_out as the exit
     * animation.
     */
    override fun onBackPressed() {
        if (isFromTab) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down_out)
        } else {
            finish()
        }
    }

    /**
     * Reads the extras, requests the category tree, and then fills the form by mode.
     * refreshOrtherLayout runs only inside the async callbacks, after the fill step has pruned the
     * chip lists. In edit mode a failed load closes the screen.
     */
    private fun initData() {
        // A missing extra gives false, which means edit mode.
        isAddDemand = intent.getBooleanExtra("isAddDemand", false)
        shopId = intent.getStringExtra("shopId")
        demandId = intent.getStringExtra("demandId")
        categoryId = intent.getStringExtra("categoryId")
        isFromTab = intent.getBooleanExtra("isFromTab", false)

        // Both lists start from the full label sets. The fill methods then remove the labels of
        // fields that already have values.
        strAuntArrayList.addAll(NormalStringUtils.getDemandAuntList())
        strFamilyArrayList.addAll(NormalStringUtils.getDemandFamilyList())

        // 获取需求分类信息数据
        demandModel!!.getDemandCategoryData()

        // Add mode hides the update header and the cancel button and renames the submit button.
        // The address comes from the stored default, and the contact and family fields come from
        // the profile.
        if (isAddDemand) {
            // 添加需求
            findViewById<TextView>(R.id.tv_title).text = "添加需求"
            findViewById<LinearLayout>(R.id.ll_update_top).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add_top).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
            findViewById<TextView>(R.id.tv_buttom_second).text = "提交需求"

            serviceAddressEntity = UserDataManager.getInstance().serviceAddressData
            if (serviceAddressEntity != null) {
                // The address text is address followed by detail. "(<area>平方米)" is appended only
                // when houseArea is non-null and non-zero, so a houseArea of 90 adds "(90平方米)"
                // while 0 adds nothing. refreshUpdateUi and changeServiceAddressEvent use the same
                // rule.
                if (serviceAddressEntity!!.houseArea == null || serviceAddressEntity!!.houseArea == 0) {
                    findViewById<TextView>(R.id.tv_address).text = serviceAddressEntity!!.address + serviceAddressEntity!!.detail
                } else {
                    findViewById<TextView>(R.id.tv_address).text = serviceAddressEntity!!.address + serviceAddressEntity!!.detail + "(" + serviceAddressEntity!!.houseArea + "平方米)"
                }
            }

            // Both outcomes call refreshOrtherLayout, so the chip grids are built even when the
            // profile request fails. Only on success are the fields prefilled first.
            homeMyModel!!.getUserDetailInfo(object : BaseSubscriber<UserDetailVO>() {
                override fun onResult(t: UserDetailVO) {
                    refreshAddUi(t)
                    refreshOrtherLayout()
                }

                override fun onError(e: ResponeThrowable?) {
                    refreshOrtherLayout()
                }
            })


        } else {
            findViewById<ImageView>(R.id.iv_add_top).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title).text = "需求详情"
            // If the detail is null or the request fails, a toast is shown and the screen closes.
            // demandEditReq is assigned only here, and cancelDemand and postEditInfo read it with
            // !! in this mode.
            demandModel!!.getDemandDetail(demandId, object : BaseSubscriber<DemandDetailInfo>() {
                @SuppressLint("SetTextI18n")
                override fun onResult(info: DemandDetailInfo?) {
                    if (info != null) {
                        demandEditReq = info
                        // The update body carries the record id in id, copied here from
                        // shopMemberIntentionId.
                        demandEditReq!!.id = demandEditReq!!.shopMemberIntentionId
                        refreshUpdateUi(info)
                        refreshOrtherLayout()
                    } else {
                        NormalToastHelper.showNormalErrorToast(this@DemandAddOrEditActivity, "数据异常")
                        finish()
                    }

                }
                @SuppressLint("SetTextI18n")
                override fun onError(e: ResponeThrowable?) {
                    NormalToastHelper.showNormalErrorToast(this@DemandAddOrEditActivity, "数据异常")
                    finish()

                }
            })
        }

        // The shop card is needed only for the area-prefix check in postEditInfo. Without a shopId
        // it stays null and that check is skipped.
        if (!shopId.isNullOrEmpty()) {
            queryShopType()
        }

        // 带入分类时，待分类数据加载后选中该分类
        if (!categoryId.isNullOrEmpty()) {

            // Runs once on the UI thread after 1000 ms. It uses classLficationEntities only if
            // that value is non-null by then; otherwise no category is preselected. It walks each
            // parent's children and stops at the first child whose id string equals categoryId.
            RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                override fun doOnUI() {
                    if (demandModel!!.classLficationEntities.value != null) {
                        for (classicationEntity in demandModel!!.classLficationEntities.value!!) {
                            val parentCode = classicationEntity.id.toString()
                            val parentName = classicationEntity.name
                            // 正常是两层分类，只判断2层
                            val children = classicationEntity.children
                            if(children != null) {
                                for (i1 in children.indices) {
                                    val child = children[i1]
                                    // Only child ids are compared, so a categoryId that matches a
                                    // top-level entry selects nothing.
                                    if (categoryId == child.id.toString()) {
                                        cargoryName = child.name
                                        cargoryCode = categoryId.toString()
                                        findViewById<TextView>(R.id.tv_demand).text = cargoryName
                                        // 特殊处理一下, 如果是月嫂预定等则要显示一条
                                        if (cargoryName!!.contains("月嫂")) {
                                            // 始终要显示
                                            if (StringUtils.isEmpty(findViewById<TextView>(R.id.tv_due_date).text.toString())) {
                                                // For a name containing "月嫂" with no due date
                                                // entered yet, the "预产日期" chip is added once
                                                // (guarded by contains) and the grid is shown or
                                                // refreshed. When a due date is already set, its row
                                                // is shown instead.
                                                findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility = View.VISIBLE
                                                if (!strAuntArrayList.contains("预产日期")) {
                                                    strAuntArrayList.add("预产日期")
                                                }
                                                if (auntDemandAdapter == null) {
                                                    initDemandEditBtnListAdapter()
                                                } else {
                                                    auntDemandAdapter!!.notifyDataSetChanged()
                                                }
                                            } else {
                                                findViewById<LinearLayout>(R.id.ll_due_date).visibility = View.VISIBLE
                                            }
                                        } else {
                                            // Other categories hide the due-date row, drop its
                                            // chip, and hide the grid when no chips remain.
                                            // tv_due_date keeps any text it had, and postEditInfo
                                            // still sends that text when it is non-empty.
                                            findViewById<LinearLayout>(R.id.ll_due_date).visibility = View.GONE
                                            removeAuntLayout("预产日期")
                                            if (strAuntArrayList.size == 0) {
                                                findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility = View.GONE
                                            } else {
                                                if (auntDemandAdapter == null) {
                                                    initDemandEditBtnListAdapter()
                                                } else {
                                                    auntDemandAdapter!!.notifyDataSetChanged()
                                                }
                                            }
                                        }
                                        // return leaves doOnUI entirely, which ends both loops
                                        // after the first match.
                                        return
                                    }
                                }
                            }
                        }

                    }
                }
            }, 1000)
        }
    }

    /**
     * Both this call and the card calls take shopId from the shared storeModel.request, so it is
     * set before each one. The type decides the endpoint: "APP" calls getShopCard and any other
     * value, including null, calls queryShopCard. Errors leave shopCardEntity as it was.
     */
    private fun queryShopType() {
        // 获取门店分类
        storeModel!!.request.setShopId(shopId)
        storeModel!!.queryShopType(object : BaseSubscriber<String>(){
            override fun onResult(t: String?) {
                if (t == "APP") {
                    getAppStoreCard()
                } else {
                    queryShopCard()
                }
            }

            override fun onError(e: ResponeThrowable?) {}

        })
    }

    private fun queryShopCard() {

        storeModel!!.request.setShopId(shopId)
        storeModel!!.request.setUserId(UserDataManager.getInstance().userId)

        storeModel!!.queryShopCard(object : BaseSubscriber<ShopCardEntity>() {
            @SuppressLint("SetTextI18n")
            override fun onResult(t: ShopCardEntity?) {
                // A null result also overwrites shopCardEntity, which turns off the area check in
                // postEditInfo.
                shopCardEntity = t

            }

            override fun onError(e: ResponeThrowable?) {

            }
        })
    }

    private fun getAppStoreCard() {

        storeModel!!.request.setShopId(shopId)
        storeModel!!.request.setUserId(UserDataManager.getInstance().userId)

        storeModel!!.getShopCard(object : BaseSubscriber<ShopCardEntity>() {
            @SuppressLint("SetTextI18n")
            override fun onResult(t: ShopCardEntity?) {
                shopCardEntity = t
            }

            override fun onError(e: ResponeThrowable?) {

            }
        })
    }

    /**
     * Prefills the add form from the profile. Any gender other than 1, null included, selects the
     * woman frame. Each family field that has a value reveals its row and removes its chip label,
     * so refreshOrtherLayout, which runs next, offers only the remaining labels.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshAddUi(info: UserDetailVO) {

        if (info.gender != 1) {
            findViewById<FrameLayout>(R.id.fl_man).isSelected = false
            findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
            findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_man).isSelected = true
            findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
            findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
        }
        if (!StringUtils.isEmpty(info.realName)) {
            findViewById<InputEditText>(R.id.et_name).setText(info.realName)
        }

        if (!StringUtils.isEmpty(info.phoneNumber)) {
            findViewById<EditText>(R.id.et_phone).setText(info.phoneNumber)
        }

        if (info.familyMemberCount != null) {
            findViewById<LinearLayout>(R.id.ll_home_amount).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_home_amount).setText("${info.familyMemberCount}")
            removeFamilyLayout("家庭人口")
        }

        if (!StringUtils.isEmpty(info.cookTaste) || !StringUtils.isEmpty(info.cookTasteOther)) {
            findViewById<LinearLayout>(R.id.ll_food).visibility = View.VISIBLE
            removeFamilyLayout("饮食偏好")
            // The display joins cookTaste and cookTasteOther with a full-width comma, so "a" and
            // "b" give "a，b", and either one alone is shown unchanged. The raw parts go into
            // selectFood and foodOther for the picker and for submission.
            var backStr = ""
            if (!StringUtils.isEmpty(info.cookTaste)) {
                selectFood = info.cookTaste!!
                backStr = info.cookTaste!!
            }
            if (!StringUtils.isEmpty(info.cookTasteOther)) {
                foodOther = info.cookTasteOther!!
                backStr = if (!StringUtils.isEmpty(backStr)) {
                    "${backStr}，${foodOther}"
                } else {
                    foodOther
                }
            }
            // 饮食偏好
            findViewById<TextView>(R.id.tv_food).text = backStr
        }

        if (!StringUtils.isEmpty(info.childDescription)) {
            findViewById<LinearLayout>(R.id.ll_child).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_child).setText(info.childDescription)
            removeFamilyLayout("小孩情况")
        }
        if (!StringUtils.isEmpty(info.elderDescription)) {
            findViewById<LinearLayout>(R.id.ll_old).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_old).setText(info.elderDescription)
            removeFamilyLayout("老人情况")
        }
        if (!StringUtils.isEmpty(info.petDescription)) {
            findViewById<LinearLayout>(R.id.ll_pat).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_pet).setText(info.petDescription)
            removeFamilyLayout("宠物情况")
        }

    }
    /**
     * Maps the fetched detail onto the views and the chip lists. Every revealed requirement or
     * family row also has its chip label removed, so the grids built afterwards offer only the
     * empty ones.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUpdateUi(info: DemandDetailInfo) {

        // 跟进备注 如果为空就不显示备注
        if (info.talkRecords == null || info.talkRecords!!.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_follow_remark).visibility = View.GONE
        } else {
            // Each talk record is appended with a four-space prefix, so records "x" and "y" give "
            // x    y".
            var remark = ""
            for (talkRecord in info.talkRecords!!) {
                remark += "    ${talkRecord.talkRecord}"
            }
            findViewById<TextView>(R.id.tv_follow_remark).text = remark
            findViewById<TextView>(R.id.tv_follow_remark).isSelected = true
            findViewById<LinearLayout>(R.id.ll_follow_remark).visibility = View.VISIBLE
        }

        // 跟进状态为3或4时隐藏底部布局
        if (info.followStatus != null) {
            // A followStatus of 3 or 4 hides ll_bottom. Other values, null included, leave it as
            // laid out.
            if (info.followStatus == 3 || (info.followStatus != null && info.followStatus == 4)) {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }
        }

        if (!StringUtils.isEmpty(info.categoryName)) {
            findViewById<TextView>(R.id.tv_demand).text = info.categoryName
        }

        // 初始化需求分类
        if (!StringUtils.isEmpty(info.categoryName) && !StringUtils.isEmpty(info.categoryCode)) {
            // The name and the code swap separators in opposite directions: name "A,B" becomes
            // "A-B" and code "1-2" becomes "1,2". postEditInfo sends these converted values back
            // unchanged.
            cargoryName = if (info.categoryName!!.contains(",")) {
                info.categoryName!!.replace(",", "-")
            } else {
                info.categoryName!!
            }

            findViewById<TextView>(R.id.tv_demand).text = cargoryName
            cargoryCode = if (info.categoryCode!!.contains("-")) {
                info.categoryCode!!.replace("-", ",")
            } else {
                info.categoryCode
            }
        }

        // A new entity is built even when the detail's address fields are null. As a result,
        // postEditInfo's null check on serviceAddressEntity passes in edit mode.
        serviceAddressEntity = ServiceAddressEntity()
        serviceAddressEntity!!.areaId = info.areaId
        serviceAddressEntity!!.address = info.areaValue
        serviceAddressEntity!!.detail = info.address
        serviceAddressEntity!!.lng = info.lng
        serviceAddressEntity!!.lat = info.lat
        serviceAddressEntity!!.houseArea = info.houseArea
        var finalAddress = ""
        if (!StringUtils.isEmpty(info.areaValue)) {
            finalAddress = info.areaValue!!
        }
        if (!StringUtils.isEmpty(info.address)) {
            finalAddress += info.address
        }
        if (info.houseArea != null && info.houseArea != 0) {
            finalAddress += "(${info.houseArea}平方米)"
        }
        findViewById<TextView>(R.id.tv_address).text = finalAddress
        // A serviceTime whose time part contains "00:00:00" is shown as "yyyy-MM-dd 不限"; any other
        // time is shown as "yyyy-MM-dd HH:mm". postEditInfo reverses both forms. A value without a
        // space, or one that fails to parse, leaves tv_time as it was.
        if (!StringUtils.isEmpty(info.serviceTime)) {
            if (info.serviceTime!!.contains(" ")) {
                if (info.serviceTime!!.split(" ")[1].contains("00:00:00")) {
                    try {
                        val dateToYMD = TimeUtils.dateToString(
                            TimeUtils.stringToDate(
                                info.serviceTime,
                                "yyyy-MM-dd HH:mm:ss"
                            ), "yyyy-MM-dd"
                        )
                        findViewById<TextView>(R.id.tv_time).text = "$dateToYMD 不限"
                    } catch (e: Exception) {

                    }

                } else {
                    try {
                        val dateToYMD = TimeUtils.dateToString(
                            TimeUtils.stringToDate(
                                info.serviceTime,
                                "yyyy-MM-dd HH:mm:ss"
                            ), "yyyy-MM-dd HH:mm"
                        )
                        findViewById<TextView>(R.id.tv_time).text = dateToYMD
                    } catch (e: Exception) {

                    }

                }
            }
        }
        if (!StringUtils.isEmpty(info.name)) {
            findViewById<InputEditText>(R.id.et_name).setText(info.name)
        }
        if (!StringUtils.isEmpty(info.mobile)) {
            findViewById<EditText>(R.id.et_phone).setText(info.mobile)
        }
        // Only the exact string "男" selects the man frame. Any other value, null included, selects
        // woman.
        if (info.gender == "男") {
            findViewById<FrameLayout>(R.id.fl_man).isSelected = true
            findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
            findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_man).isSelected = false
            findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
            findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
        }
        // Each requirement code is looked up in its NormalStringUtils map. A non-empty name
        // reveals the row, fills it and removes its chip. The shown text has to be a key of the
        // matching *_MAP_REVERSE map for postEditInfo to turn it back into a code.
        if (info.educationLimit != null) {
            val name = NormalStringUtils.EDUCATION_MAP[info.educationLimit] as String
            if (!StringUtils.isEmpty(name)) {
                findViewById<LinearLayout>(R.id.ll_education).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_edu).text = name
                removeAuntLayout("学历要求")
            }
        }
        if (info.ageLimit != null) {
            findViewById<LinearLayout>(R.id.ll_age).visibility = View.VISIBLE
            // Unlike the neighbouring lookups, the age row is shown without an emptiness check,
            // using toString on the map result.
            findViewById<TextView>(R.id.tv_age).text = NormalStringUtils.AGE_MAP[info.ageLimit].toString()
            removeAuntLayout("年龄要求")
        }
        if (info.experienceLimit != null) {
            val name = NormalStringUtils.EXP_MAP[info.experienceLimit] as String
            if (!StringUtils.isEmpty(name)) {
                findViewById<LinearLayout>(R.id.ll_exp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_exp).text = name
                removeAuntLayout("工作经验")
            }
        }
        if (info.genderLimit != null) {
            val name = NormalStringUtils.SEX_MAP[info.genderLimit] as String
            if (!StringUtils.isEmpty(name)) {
                findViewById<LinearLayout>(R.id.ll_sex).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sex).text = name
                removeAuntLayout("性别要求")
            }
        }
        if (!StringUtils.isEmpty(info.birthPlaceLimit)) {
            findViewById<LinearLayout>(R.id.ll_native_place).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_native_place).text = info.birthPlaceLimit
            removeAuntLayout("籍贯要求")
        }
        if (info.liveHomeLimit != null) {
            val name = NormalStringUtils.LIVE_HOME_MAP[info.liveHomeLimit] as String
            if (!StringUtils.isEmpty(name)) {
                findViewById<LinearLayout>(R.id.ll_home).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_home).text = name
                removeAuntLayout("住家要求")
            }
        }
        // A stored due date shows only the part before its first space. Without one, a "月嫂"
        // category gets the "预产日期" chip added here, and unlike the category handlers there is no
        // contains check.
        if (!StringUtils.isEmpty(info.dueDate)) {
            findViewById<LinearLayout>(R.id.ll_due_date).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_due_date).text = info.dueDate!!.split(" ")[0]
        } else {
            if (cargoryName != null && cargoryName!!.contains("月嫂")) {
                strAuntArrayList.add("预产日期")
            }
        }

        if (info.familyMemberCount != null) {
            findViewById<LinearLayout>(R.id.ll_home_amount).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_home_amount).setText("${info.familyMemberCount}")

            removeFamilyLayout("家庭人口")
        }

        if (!StringUtils.isEmpty(info.cookTaste) || !StringUtils.isEmpty(info.cookTasteOther)) {
            findViewById<LinearLayout>(R.id.ll_food).visibility = View.VISIBLE
            removeFamilyLayout("饮食偏好")
            var backStr = ""
            if (!StringUtils.isEmpty(info.cookTaste)) {
                selectFood = info.cookTaste!!
                backStr = info.cookTaste!!
            }
            if (!StringUtils.isEmpty(info.cookTasteOther)) {
                foodOther = info.cookTasteOther!!
                backStr = if (!StringUtils.isEmpty(backStr)) {
                    "${backStr}，${foodOther}"
                } else {
                    foodOther
                }
            }
            // 饮食偏好
            findViewById<TextView>(R.id.tv_food).text = backStr
        }

        if (!StringUtils.isEmpty(info.childDescription)) {
            findViewById<LinearLayout>(R.id.ll_child).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_child).setText(info.childDescription)
            removeFamilyLayout("小孩情况")
        }
        if (!StringUtils.isEmpty(info.elderDescription)) {
            findViewById<LinearLayout>(R.id.ll_old).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_old).setText(info.elderDescription)
            removeFamilyLayout("老人情况")
        }
        if (!StringUtils.isEmpty(info.petDescription)) {
            findViewById<LinearLayout>(R.id.ll_pat).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.et_pet).setText(info.petDescription)
            removeFamilyLayout("宠物情况")
        }

        // Only salaryRangeStart is shown. postEditInfo writes the same budget into both range
        // ends.
        if (info.salaryRangeStart != null) {
            findViewById<InputEditText>(R.id.et_budget_amount).setText("${info.salaryRangeStart}")
        }

        // The duration is shown as "<duration> <unit name>". chooseServiceTime produces the same
        // shape, and postEditInfo splits it on the space.
        if (info.serviceDuration != null && info.serviceDurationUnit != null) {
            val unitName = NormalStringUtils.SERVICE_MAP[info.serviceDurationUnit] as String
            if (!StringUtils.isEmpty(unitName)) {
                findViewById<TextView>(R.id.tv_service_duration).text = "${info.serviceDuration} ${unitName}"
            }
        }

        if (!StringUtils.isEmpty(info.remark)) {
            findViewById<InputEditText>(R.id.et_memo).setText(info.remark)
        }
    }

    /**
     * Runs once per load, after the fill step. It builds both chip grids from the labels that
     * remain and attaches the memo counter. The aunt grid uses initDemandEditBtnListAdapter; the
     * family grid is built inline with four columns.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshOrtherLayout() {
        if (strAuntArrayList.isNotEmpty()) {
            initDemandEditBtnListAdapter()
        } else {
            findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility = View.GONE
        }
        // 不是所有的 只是一些没转换成展示的需求
        if (strFamilyArrayList.size > 0) {
            // The adapter receives strFamilyArrayList itself. After adapter.remove, the click
            // handler checks that list's size to hide the grid once the last chip is gone.
            var familyDemandAdapter = DemandEditBtnListAdapter(R.layout.adapter_demand_normal_append, strFamilyArrayList)
            findViewById<RecyclerView>(R.id.rv_family_requirement).layoutManager = GridLayoutManager(this, 4)

            val commonDecor = ItemDecoration(this,0, 6f, 6f)
            findViewById<RecyclerView>(R.id.rv_family_requirement).addItemDecoration(commonDecor)
            findViewById<RecyclerView>(R.id.rv_family_requirement).adapter = familyDemandAdapter
            findViewById<RecyclerView>(R.id.rv_family_requirement).isNestedScrollingEnabled = false
            // A chip tap reveals the matching row and then removes the chip. A label with no case
            // here is only removed.
            familyDemandAdapter.setOnItemClickListener { adapter, _, position ->
                when(familyDemandAdapter.getItem(position) as String) {
                    "家庭人口" -> {
                        findViewById<LinearLayout>(R.id.ll_home_amount).visibility = View.VISIBLE
                    }
                    "饮食偏好" -> {
                        findViewById<LinearLayout>(R.id.ll_food).visibility = View.VISIBLE
                    }
                    "小孩情况" -> {
                        findViewById<LinearLayout>(R.id.ll_child).visibility = View.VISIBLE
                    }
                    "老人情况" -> {
                        findViewById<LinearLayout>(R.id.ll_old).visibility = View.VISIBLE
                    }
                    "宠物情况" -> {
                        findViewById<LinearLayout>(R.id.ll_pat).visibility = View.VISIBLE
                    }

                }


                adapter.remove(position)
                if (strFamilyArrayList.size == 0) {
                    findViewById<RecyclerView>(R.id.rv_family_requirement).visibility = View.GONE
                }
            }
        } else {
            findViewById<RecyclerView>(R.id.rv_family_requirement).visibility = View.GONE
        }
        // The memo counter shows the current length over 200, so 12 characters give "12/200", and
        // empty or null text gives "0/200".
        findViewById<InputEditText>(R.id.et_memo).setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(s: String?) {
                if (!StringUtils.isEmpty(s)) {
                    findViewById<TextView>(R.id.tv_amount).text = "${s!!.length}/200"
                } else {
                    findViewById<TextView>(R.id.tv_amount).text = "0/200"
                }
            }
        })


    }


    /**
     * Builds a new adapter over strAuntArrayList in a four-column grid on every call, replacing
     * any earlier one.
     */
    private fun initDemandEditBtnListAdapter() {
        auntDemandAdapter = DemandEditBtnListAdapter(R.layout.adapter_demand_normal_append, strAuntArrayList)
        findViewById<RecyclerView>(R.id.rv_aunt_requirement).layoutManager = GridLayoutManager(this, 4)
        val commonDecor = ItemDecoration(this,0, 6f, 6f)
        // The decoration is added only when the view has none, so repeated calls from the category
        // handlers do not stack the spacing.
        if (findViewById<RecyclerView>(R.id.rv_aunt_requirement).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.rv_aunt_requirement).addItemDecoration(commonDecor)
        }
        findViewById<RecyclerView>(R.id.rv_aunt_requirement).adapter = auntDemandAdapter
        findViewById<RecyclerView>(R.id.rv_aunt_requirement).isNestedScrollingEnabled = false
        // Same pattern as the family chips: the tapped label's row is revealed, the chip is
        // removed, and the grid is hidden when strAuntArrayList is empty.
        auntDemandAdapter!!.setOnItemClickListener { adapter, view, position ->
            when(auntDemandAdapter!!.getItem(position) as String) {
                "预产日期" -> {
                    findViewById<LinearLayout>(R.id.ll_due_date).visibility = View.VISIBLE
                }
                "籍贯要求" -> {
                    findViewById<LinearLayout>(R.id.ll_native_place).visibility = View.VISIBLE
                }
                "住家要求" -> {
                    findViewById<LinearLayout>(R.id.ll_home).visibility = View.VISIBLE
                }
                "性别要求" -> {
                    findViewById<LinearLayout>(R.id.ll_sex).visibility = View.VISIBLE
                }
                "工作经验" -> {
                    findViewById<LinearLayout>(R.id.ll_exp).visibility = View.VISIBLE
                }
                "年龄要求" -> {
                    findViewById<LinearLayout>(R.id.ll_age).visibility = View.VISIBLE
                }
                "学历要求" -> {
                    findViewById<LinearLayout>(R.id.ll_education).visibility = View.VISIBLE
                }


            }
            adapter.remove(position)
            if (strAuntArrayList.size == 0) {
                findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility = View.GONE
            }

        }
    }

    /**
     * Walks the indices from the end so that removeAt does not shift entries still to be checked.
     * Every copy of removeStr is removed, and an empty list or an absent label leaves the list as
     * it was.
     */
    private fun removeAuntLayout(removeStr: String) {
        if (strAuntArrayList.size > 0) {
            for (i in strAuntArrayList.indices.reversed()) {
                if (strAuntArrayList[i] == removeStr) {
                    strAuntArrayList.removeAt(i)
                }
            }
        }
    }

    /**
     * Same reverse-order removal as removeAuntLayout, applied to the family labels.
     */
    private fun removeFamilyLayout(removeStr: String) {
        if (strFamilyArrayList.size > 0) {
            for (i in strFamilyArrayList.indices.reversed()) {
                if (strFamilyArrayList[i] == removeStr) {
                    strFamilyArrayList.removeAt(i)
                }
            }
        }
    }

    /**
     * Opens only once the category tree has loaded, so an earlier tap does nothing. The current
     * name and code are passed so the wheels can start on them.
     */
    @SuppressLint("SetTextI18n")
    private fun chooseDemandType() {

        if (demandModel!!.classLficationEntities.value != null) {
            BottomDoubleWheelNeedFragment.showDialog(
                this, demandModel!!.classLficationEntities.value, cargoryName,
                cargoryCode, "需求"
            )
                .setResultHandler(object : BottomDoubleWheelNeedFragment.ResultHandler {
                    override fun handle(
                        s1: String?,
                        s2: String?,
                        s3: String?,
                        s4: String?,
                        s5: String?
                    ) {
                        // 第二分类选择
                        if (s4 == "9999") {
                            // When s4 is "9999", the first pair is taken (s1 as name, s2 as code);
                            // otherwise the second pair is (s3 as name, s4 as code). s5 goes to
                            // frontImgUrl in both cases.
                            cargoryCode = s2
                            cargoryName = s1
                            frontImgUrl = s5
                            findViewById<TextView>(R.id.tv_demand).text = cargoryName
                        } else {
                            cargoryCode = s4.toString()
                            cargoryName = s3.toString()
                            frontImgUrl = s5
                            findViewById<TextView>(R.id.tv_demand).text = cargoryName
                        }

                        // 特殊处理一下, 如果是月嫂预定等则要显示一条
                        if (cargoryName!!.contains("月嫂")) {
                            // 始终要显示
                            if (StringUtils.isEmpty(findViewById<TextView>(R.id.tv_due_date).text.toString())) {
                                // Same "月嫂" rule as the categoryId preselection in initData. While
                                // no due date is entered, the "预产日期" chip is ensured once and the
                                // grid is shown or refreshed; otherwise the due-date row is shown.
                                findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility =
                                    View.VISIBLE

                                if (!strAuntArrayList.contains("预产日期")) {
                                    strAuntArrayList.add("预产日期")
                                }
                                if (auntDemandAdapter == null) {
                                    initDemandEditBtnListAdapter()
                                } else {
                                    auntDemandAdapter!!.notifyDataSetChanged()
                                }

                            } else {
                                findViewById<LinearLayout>(R.id.ll_due_date).visibility =
                                    View.VISIBLE
                            }
                        } else {
                            // Other categories hide the due-date row and drop its chip. The grid
                            // is hidden only when no chips remain; otherwise it is built or
                            // refreshed.
                            findViewById<LinearLayout>(R.id.ll_due_date).visibility = View.GONE
                            removeAuntLayout("预产日期")
                            if (strAuntArrayList.size == 0) {
                                findViewById<RecyclerView>(R.id.rv_aunt_requirement).visibility =
                                    View.GONE
                            } else {
                                if (auntDemandAdapter == null) {
                                    initDemandEditBtnListAdapter()
                                } else {
                                    auntDemandAdapter!!.notifyDataSetChanged()
                                }
                            }
                        }


                    }
                })
        }
    }

    /**
     * Limits the choice to the range from today to 15 days ahead. Calendar.set is lenient by
     * default, so day + 15 rolls past the month end: the 20th of a 30-day month becomes the 5th of
     * the next month.
     */
    @SuppressLint("SimpleDateFormat")
    private fun chooseTimeDay() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)// 月份从0开始算
        val day = now.get(Calendar.DAY_OF_MONTH)
        startDate.set(year, month, day)
        endDate.set(year, month, day + 15)
        val selectedDate = Calendar.getInstance()
        // The current text is parsed with yyyy-MM-dd to preselect the wheel. DateFormat.parse
        // reads only the leading date and ignores the trailing "不限" or time. A failed parse keeps
        // today.
        val workTime = findViewById<TextView>(R.id.tv_time).text.toString().trim()
        if (!StringUtils.isEmpty(workTime)) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var date: Date? = null
            try {
                date = sdf.parse(workTime)
                selectedDate.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Both branches produce "yyyy-MM-dd <suffix>", the shape postEditInfo relies on when it
        // rebuilds serviceTime.
        NormalViewUtils.getTimeWheelView3(this, selectedDate, startDate, endDate, "意向时间") { date, strYuemo ->
            if (strYuemo == "不限") {
                findViewById<TextView>(R.id.tv_time).text =
                    "${NormalViewUtils.getTimeYMD(date)} 不限"
            } else {
                findViewById<TextView>(R.id.tv_time).text =
                    "${NormalViewUtils.getTimeYMD(date)} $strYuemo"
            }

        }
    }

    /**
     * The dialog returns an index into the list it showed, and a fresh getEducationList() call
     * resolves that index, so both calls need the same order. The current text is passed as the
     * preselected entry.
     */
    private fun chooseEdu() {
        val selectSex = findViewById<TextView>(R.id.tv_edu).text.toString()
        BottomSingleChooseDialogFragment.showDialog(
            this, NormalStringUtils.getEducationList(),
            selectSex
        )
            .setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
                override fun handleUrl(storeId: Int) {
                    findViewById<TextView>(R.id.tv_edu).text =
                        NormalStringUtils.getEducationList()[storeId]
                }
            })
    }

    /**
     * Same index-based pattern as chooseEdu, using getAgeList for both showing and resolving.
     */
    private fun chooseAge() {
        val selectSex = findViewById<TextView>(R.id.tv_age).text.toString()
        BottomSingleChooseDialogFragment.showDialog(
            this, NormalStringUtils.getAgeList(),
            selectSex
        )
            .setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
                override fun handleUrl(storeId: Int) {
                    findViewById<TextView>(R.id.tv_age).text =
                        NormalStringUtils.getAgeList()[storeId]
                }
            })
    }

    /**
     * Same index-based pattern as chooseEdu, using getExpList.
     */
    private fun chooseExperience() {
        val selectSex = findViewById<TextView>(R.id.tv_exp).text.toString()
        BottomSingleChooseDialogFragment.showDialog(
            this, NormalStringUtils.getExpList(),
            selectSex
        )
            .setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
                override fun handleUrl(storeId: Int) {
                    findViewById<TextView>(R.id.tv_exp).text = NormalStringUtils.getExpList()[storeId]
                }
            })
    }

    /**
     * Same index-based pattern as chooseEdu, using getSexList. The result is the required carer
     * gender, not the contact gender held by the two frames.
     */
    private fun chooseSex() {
        val selectSex = findViewById<TextView>(R.id.tv_sex).text.toString()
        BottomSingleChooseDialogFragment.showDialog(
            this, NormalStringUtils.getSexList(),
            selectSex
        )
            .setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
                override fun handleUrl(storeId: Int) {
                    findViewById<TextView>(R.id.tv_sex).text = NormalStringUtils.getSexList()[storeId]
                }
            })
    }

    /**
     * The current text is passed in as the starting value. The result string replaces it, and an
     * error leaves it unchanged.
     */
    private fun chooseNativePlace() {
        AreaUtil.getBirthPlace(this, findViewById<TextView>(R.id.tv_native_place).text.toString(),
            object : BaseSubscriber<String>() {
                override fun onResult(backString: String?) {
                    findViewById<TextView>(R.id.tv_native_place).text = backString
                }

                override fun onError(e: ResponeThrowable) {

                }
            })
    }

    /**
     * Same index-based pattern as chooseEdu, using getHomeTypeString.
     */
    private fun chooseHome() {
        val selectSex = findViewById<TextView>(R.id.tv_home).text.toString()
        BottomSingleChooseDialogFragment.showDialog(
            this, NormalStringUtils.getHomeTypeString(),
            selectSex
        )
            .setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
                override fun handleUrl(storeId: Int) {
                    findViewById<TextView>(R.id.tv_home).text = NormalStringUtils.getHomeTypeString()[storeId]
                }
            })
    }


    /**
     * Limits the choice to the range from today to one year ahead. The current tv_due_date is
     * parsed as yyyy-MM-dd to preselect the wheel, and the picked date is written back in that
     * same form.
     */
    @SuppressLint("SimpleDateFormat")
    private fun chooseDueTimeDay() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)// 月份从0开始算
        val day = now.get(Calendar.DAY_OF_MONTH)

        startDate.set(year, month, day)
        // The year + 1 with the same month and day gives one full year; a Feb 29 start rolls to
        // Mar 1 through lenient Calendar.
        endDate.set(year + 1, month, day)

        val selectedDate = Calendar.getInstance()
        val workTime = findViewById<TextView>(R.id.tv_due_date).text.toString()
        if (!StringUtils.isEmpty(workTime)) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var date: Date? = null
            try {
                date = sdf.parse(workTime)
                selectedDate.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        NormalViewUtils.getTimeWheelView(this, selectedDate, startDate, endDate, "预产日期") { date ->
            findViewById<TextView>(R.id.tv_due_date).text = NormalViewUtils.getTimeYMD(date)
        }
    }

    /**
     * DataUtil.getBackString builds the display text from both parts. The raw parts are stored so
     * the next opening preselects them and postEditInfo can send them.
     */
    private fun chooseFoodLove() {
        BottomFoodTypeDialogFragment.showDialog(this, selectFood, foodOther)
            .setResultHandler(object : BottomFoodTypeDialogFragment.ResultHandler {
                override fun handle(s1: String?, s2: String?) {
                    findViewById<TextView>(R.id.tv_food).text = DataUtil.getBackString(s1, s2)
                    selectFood = s1!!
                    foodOther = s2!!
                }
            })
    }

    /**
     * The picked string has to be "<number> <unit>" for postEditInfo to split it. The current text
     * is passed to preselect the wheels.
     */
    private fun chooseServiceTime() {
        val selectSex = findViewById<TextView>(R.id.tv_service_duration).text.toString()
        BottomDoubleWheelServiceTimeFragment.showDialog(this, NormalStringUtils.gtetServiceTimeList(),
            NormalStringUtils.gtetServiceTimeCodeList(), "服务时长", selectSex)
            .setResultHandler(object : BottomDoubleWheelServiceTimeFragment.ResultHandler {
                override fun handle(s: String?) {
                    findViewById<TextView>(R.id.tv_service_duration).text = s
                }
            })
    }

    /**
     * Confirm calls cancelDemand unless it is a fast repeat; cancel does nothing.
     */
    private fun showSureDialog() {
        val normalDoubleDialog = NormalDoubleDialog(
            this,
            "",
            "确定取消需求吗",
            "确定"
        )
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                cancelDemand()
            }

            override fun onCancel() {

            }
        })
        normalDoubleDialog.show()
    }

    /**
     * Acts only in edit mode, using the record's shopMemberIntentionId. A true result posts a
     * DEMAND_LIST_UPDATE SimpleEvent, shows a success toast and closes the screen. false shows a
     * failure toast, and errors are silent.
     */
    private fun cancelDemand() {

        if (!isAddDemand) {
            demandModel!!.cancelDemand(shopId, demandEditReq!!.shopMemberIntentionId, object : BaseSubscriber<Boolean>() {
                override fun onResult(t: Boolean?) {
                    if (t == true) {
                        EventBus.getDefault().post(
                            SimpleEvent(
                                TagManager.DEMAND_LIST_UPDATE
                            )
                        )
                        NormalToastHelper.showNormalSuccessToast(this@DemandAddOrEditActivity, "取消需求成功")
                        finish()
                    } else {
                        NormalToastHelper.showNormalErrorToast(this@DemandAddOrEditActivity, "取消需求失败")
                    }
                }

                override fun onError(e: ResponeThrowable?) {

                }
            })
        }
    }

    /**
     * Reads every field back from the views and checks the required ones in a fixed order,
     * stopping at the first failure with a warning toast. Only then does it fill demandEditReq and
     * call addDemand or updateDemand.
     */
    private fun postEditInfo() {

        val demandInfo = findViewById<TextView>(R.id.tv_demand).text.toString()
        val workTime = findViewById<TextView>(R.id.tv_time).text.toString()
        val name = findViewById<InputEditText>(R.id.et_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()

        val edu = findViewById<TextView>(R.id.tv_edu).text.toString()
        val age = findViewById<TextView>(R.id.tv_age).text.toString()
        val experience = findViewById<TextView>(R.id.tv_exp).text.toString()
        val sex = findViewById<TextView>(R.id.tv_sex).text.toString()
        val nativePlace = findViewById<TextView>(R.id.tv_native_place).text.toString()
        val home = findViewById<TextView>(R.id.tv_home).text.toString()
        val dueDate = findViewById<TextView>(R.id.tv_due_date).text.toString()


        val familyAmount = findViewById<EditText>(R.id.et_home_amount).text.toString().trim()
        val child = findViewById<InputEditText>(R.id.et_child).text.toString().trim()
        val elder = findViewById<InputEditText>(R.id.et_old).text.toString().trim()
        val pet = findViewById<InputEditText>(R.id.et_pet).text.toString().trim()

        val budget = findViewById<InputEditText>(R.id.et_budget_amount).text.toString()


        val serviceTime = findViewById<TextView>(R.id.tv_service_duration).text.toString()

        val memo = findViewById<InputEditText>(R.id.et_memo).text.toString()

        //判空
        if (StringUtils.isEmpty(demandInfo)) {
            NormalToastHelper.showNormalWarnToast(this, "请选择服务需求")
            return
        }
        // In edit mode this passes, because refreshUpdateUi always builds an entity. In add mode
        // it fails until a stored default or an address event supplies one.
        if (serviceAddressEntity == null) {
            NormalToastHelper.showNormalWarnToast(this, "请选择服务地址")
            return
        }
        // 这里必须去判断一下不同服务地址是不是同一个城市
        if (shopCardEntity != null) {
            // Compares the first four characters of the shop's areaId with those of the chosen
            // address's areaId. "ABCD01" and "ABCD99" pass, while "ABCE01" is rejected. The check
            // is skipped when the card or either areaId is missing.
            if (!StringUtils.isEmpty(shopCardEntity!!.areaId) && !StringUtils.isEmpty(serviceAddressEntity!!.areaId)) {
                val shopProvince = shopCardEntity!!.areaId!!.substring(0, 4)
                val chooseProvince = serviceAddressEntity!!.areaId!!.substring(0, 4)
                if (shopProvince != chooseProvince) {
                    NormalToastHelper.showNormalWarnToast(this, "服务地址超出门店城市范围")
                    return
                }
            }
        }

        if (StringUtils.isEmpty(workTime)) {
            NormalToastHelper.showNormalWarnToast(this, "请选择意向时间")
            return
        }
        if (StringUtils.isEmpty(name)) {
            NormalToastHelper.showNormalWarnToast(this, "请输入联系人")
            return
        }
        if (StringUtils.isEmpty(phone)) {
            NormalToastHelper.showNormalWarnToast(this, "请输入联系电话")
            return
        }
        if (StringUtils.isEmpty(budget)) {
            NormalToastHelper.showNormalWarnToast(this, "请输入预算金额")
            return
        }
        if (StringUtils.isEmpty(serviceTime)) {
            NormalToastHelper.showNormalWarnToast(this, "请选择服务时长")
            return
        }

        // A new body is created in add mode, while edit mode updates the fetched detail in place.
        if (isAddDemand) {
            // 新增的form写到editReq里面
            demandEditReq= DemandDetailInfo()
        }

        demandEditReq!!.categoryName = cargoryName
        demandEditReq!!.categoryCode = cargoryCode

        demandEditReq!!.areaValue = serviceAddressEntity!!.address
        demandEditReq!!.address = serviceAddressEntity!!.detail
        demandEditReq!!.areaId = serviceAddressEntity!!.areaId
        demandEditReq!!.lng = serviceAddressEntity!!.lng
        demandEditReq!!.lat = serviceAddressEntity!!.lat
        demandEditReq!!.houseArea = serviceAddressEntity!!.houseArea

        var formatTime = ""
        // Reverses the tv_time formats: "yyyy-MM-dd 不限" becomes "yyyy-MM-dd 00:00:00", and
        // "yyyy-MM-dd HH:mm" gets ":00" appended to reach yyyy-MM-dd HH:mm:ss.
        if (workTime.contains("不限")) {
            formatTime = "${workTime.split(" ".toRegex()).toTypedArray()[0]} 00:00:00"
        } else {
            formatTime = "$workTime:00"
        }
        demandEditReq!!.serviceTime = formatTime

        demandEditReq!!.name = name

        // When neither frame is selected, "女" is also sent, because only fl_man is checked.
        if (findViewById<FrameLayout>(R.id.fl_man).isSelected) {
            demandEditReq!!.gender = "男"
        } else {
            demandEditReq!!.gender = "女"
        }

        demandEditReq!!.mobile = phone


        // Display texts are turned back into codes through the *_REVERSE maps. A text missing from
        // its map gives null.
        if (!StringUtils.isEmpty(edu)) {
            demandEditReq!!.educationLimit = NormalStringUtils.EDUCATION_MAP_REVERSE[edu] as Int?
        }
        if (!StringUtils.isEmpty(age)) {
            demandEditReq!!.ageLimit = NormalStringUtils.AGE_MAP_REVERSE[age] as Int?
        }
        if (!StringUtils.isEmpty(experience)) {
            demandEditReq!!.experienceLimit = NormalStringUtils.EXP_MAP_REVERSE[experience] as Int?
        }
        if (!StringUtils.isEmpty(sex)) {
            demandEditReq!!.genderLimit = NormalStringUtils.SEX_MAP_REVERSE[sex] as Int?
        }
        if (!StringUtils.isEmpty(nativePlace)) {
            demandEditReq!!.birthPlaceLimit = nativePlace
        }
        if (!StringUtils.isEmpty(home)) {
            demandEditReq!!.liveHomeLimit = NormalStringUtils.LIVE_HOME_MAP_REVERSE[home] as Int?
        }

        // The picker's yyyy-MM-dd text is extended to midnight, matching the space-separated form
        // that refreshUpdateUi splits.
        if (!StringUtils.isEmpty(dueDate)) {
            demandEditReq!!.dueDate = "$dueDate 00:00:00"
        }


        // toInt parses the trimmed household text, so "3" gives 3.
        if (!StringUtils.isEmpty(familyAmount)) {
            demandEditReq!!.familyMemberCount = familyAmount.toInt()
        }

        // The raw picker values are sent, not the joined display text in tv_food.
        if (!StringUtils.isEmpty(selectFood)) {
            demandEditReq!!.cookTaste = selectFood
        }

        if (!StringUtils.isEmpty(foodOther)) {
            demandEditReq!!.cookTasteOther = foodOther
        }

        if (!StringUtils.isEmpty(child)) {
            demandEditReq!!.childDescription = child
        }
        if (!StringUtils.isEmpty(elder)) {
            demandEditReq!!.elderDescription = elder
        }
        if (!StringUtils.isEmpty(pet)) {
            demandEditReq!!.petDescription = pet
        }

        // Both ends of the salary range get the same value, so "3500.5" becomes 3500.5 for start
        // and end.
        demandEditReq!!.salaryRangeStart = budget.toDouble()
        demandEditReq!!.salaryRangeEnd = budget.toDouble()

        // "3 X" gives serviceDuration 3 and the unit code SERVICE_MAP_REVERSE["X"]. Text without a
        // space leaves both fields as they were.
        if (serviceTime.contains(" ")) {
            demandEditReq!!.serviceDuration = serviceTime.split(" ".toRegex()).toTypedArray()[0].toInt()
            demandEditReq!!.serviceDurationUnit = NormalStringUtils.SERVICE_MAP_REVERSE[serviceTime.split(" ".toRegex()).toTypedArray()[1]] as Int
        }

        // remark is always written, even when empty, unlike the optional fields above.
        demandEditReq!!.remark = memo
        // 真实用户ID
        demandEditReq!!.wxUserId = UserDataManager.getInstance().userId

        // An add counts as successful only when the response has a non-empty
        // shopMemberIntentionId. On success it posts DEMAND_LIST_UPDATE, opens
        // OrderDemandSuccessActivity and finishes. Errors in either branch are silent and keep the
        // form open.
        if (isAddDemand) {
            demandModel!!.addDemand(shopId, demandEditReq, object : BaseSubscriber<DemandAddRsp>() {
                override fun onResult(t: DemandAddRsp?) {
                    if (t != null && !StringUtils.isEmpty(t.shopMemberIntentionId)) {
                        EventBus.getDefault().post(
                            SimpleEvent(
                                TagManager.DEMAND_LIST_UPDATE
                            )
                        )
                        // 需要跳转到成功页面
                        OrderDemandSuccessActivity.startActivity(this@DemandAddOrEditActivity)
                        finish()
                    } else {
                        NormalToastHelper.showNormalErrorToast(this@DemandAddOrEditActivity, "添加需求失败")
                    }
                }
                override fun onError(e: ResponeThrowable?) {

                }
            })

        } else {
            // Any result from updateDemand counts as success, whatever the string holds.
            demandModel!!.updateDemand(shopId, demandEditReq, object : BaseSubscriber<String>() {
                @SuppressLint("SetTextI18n")
                override fun onResult(t: String?) {
                    EventBus.getDefault().post(
                        SimpleEvent(
                            TagManager.DEMAND_LIST_UPDATE
                        )
                    )
                    NormalToastHelper.showNormalSuccessToast(this@DemandAddOrEditActivity, "更新需求成功")
                    finish()
                }

                override fun onError(e: ResponeThrowable?) {

                }
            })
        }
    }


    /**
     * Runs on the main thread. It replaces the address and redraws its text with the same area
     * suffix rule as initData. The new areaId is compared with the shop's only at submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeServiceAddressEvent(event: ServiceAddressEvent) {
        serviceAddressEntity = event.entity

        if (serviceAddressEntity!!.houseArea == null || serviceAddressEntity!!.houseArea == 0) {
            findViewById<TextView>(R.id.tv_address).text = serviceAddressEntity!!.address + serviceAddressEntity!!.detail
        } else {
            findViewById<TextView>(R.id.tv_address).text = serviceAddressEntity!!.address + serviceAddressEntity!!.detail + "(" + serviceAddressEntity!!.houseArea + "平方米)"
        }


    }


    /**
     * Pairs with the registration in onCreate, so no events reach this instance after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Builds the intent with the four extras that initData reads. isFromTab is not set, so
         * onBackPressed uses a plain finish.
         */
        @JvmStatic
        fun startActivity(activity: Context?, isAddDemand: Boolean?, shopId: String?, demandId: String?, categoryId: String?) {
            val intent = Intent(activity, DemandAddOrEditActivity::class.java)
            intent.putExtra("isAddDemand", isAddDemand)
            intent.putExtra("shopId", shopId)
            intent.putExtra("demandId", demandId)
            intent.putExtra("categoryId", categoryId)
            activity?.startActivity(intent)
        }

        /**
         * Same extras plus isFromTab, which switches onBackPressed to the fade_in and
         * slide_down_out transition.
         */
        @JvmStatic
        fun startActivityFromTab(activity: Context?, isAddDemand: Boolean?, shopId: String?, demandId: String?, categoryId: String?, isFromTab: Boolean) {
            val intent = Intent(activity, DemandAddOrEditActivity::class.java)
            intent.putExtra("isAddDemand", isAddDemand)
            intent.putExtra("shopId", shopId)
            intent.putExtra("demandId", demandId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("isFromTab", isFromTab)
            activity?.startActivity(intent)
        }
    }
}
