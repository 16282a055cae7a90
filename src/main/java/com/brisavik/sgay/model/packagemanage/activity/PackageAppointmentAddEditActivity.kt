/*
 * Lets a user book a service against a purchased package, or edit an existing booking, and submits
 * it to the server. onCreate reads the extras set by startActivity, then fills the form either
 * from the logged-in profile and saved address (add) or from a server-fetched record (edit), and
 * also fetches a festival blackout range. Text watchers, the time picker callback and the address
 * event all call initSelectedBtn, which keeps the submit button disabled until name, phone, time
 * and address are present. submitAppointment checks the phone and the blackout range, fills the
 * model's shared request, posts add or update, then broadcasts a refresh event, saves the address
 * and finishes. EventBus registration in initModel is paired with unregistering in onDestroy.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent
import com.brisavik.sgay.model.packagemanage.bean.AddressInfo
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse
import com.brisavik.sgay.model.packagemanage.bean.CustomerInfo
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentRecordEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.toast.ToastUtils
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预约服务
 */
class PackageAppointmentAddEditActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Created in initModel, which onCreate runs before initData, so the !! uses in initData and
     * submitAppointment rely on that order.
     */
    private var packageModel: PackageManageModel? = null
    /**
     * Read once from the intent with a default of false, so a missing extra takes the edit path;
     * it picks the branch in both initData and submitAppointment.
     */
    private var isAdd: Boolean? = null
    /**
     * Used only on the add path, where it becomes the request's userPackagesId.
     */
    private var customerPackageId: String? = null
    /**
     * Used only on the edit path: it keys the detail fetch and becomes the request's id.
     */
    private var appointmentId: String? = null
    /**
     * Null means no address has been chosen yet; initSelectedBtn treats null as incomplete, and
     * submitAppointment reads it with !!.
     */
    private var serviceAddressEntity: ServiceAddressEntity? = null

    /**
     * Shifts the first selectable day in chooseTimeDay; add mode reads it from the intent (0 if
     * absent), edit mode from the fetched record.
     */
    private var advanceReservation: Int? = null//提前预约天数

    /**
     * Raw blackout string from springFestivalTime, shown verbatim in the blocking toast.
     */
    private var dataNewYear: String? = null

    /**
     * Both stay null until springFestivalTime answers; they hold the two yyyy-MM-dd halves of the
     * server string.
     */
    private var startDate: String? = null//开始时间
    private var endDate: String? = null//结束时间

    companion object {
        /**
         * The extra keys written here must match the keys initData reads back.
         */
        fun startActivity(
            activity: Context?,
            isAdd: Boolean,
            packageName: String?,//套餐名称
            singlePrice: Double?,//单次价格
            advanceReservation: Int?,//提前预约天数
            customerPackageId: String?,//套餐id
            appointmentId: String?,//我的预约id
        ) {
            val intent = Intent(activity, PackageAppointmentAddEditActivity::class.java)
            intent.putExtra("isAdd", isAdd)//是否是添加预约(true:是 false:否 编辑预约)
            intent.putExtra("packageName", packageName)
            intent.putExtra("singlePrice", singlePrice)//单次价格
            intent.putExtra("advanceReservation", advanceReservation)//提前预约天数
            intent.putExtra("customerPackageId", customerPackageId)//用户套餐id
            intent.putExtra("appointmentId", appointmentId)//预约id
            activity?.startActivity(intent)
        }
    }


    /**
     * setContentView must come before initData because every findViewById there needs the inflated
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_appointment_service)
        initModel()
        initData()
    }

    /**
     * 初始化Model
     */
    private fun initModel() {
        // Lets changeServiceAddressEvent receive ServiceAddressEvent; onDestroy unregisters to
        // balance this.
        EventBus.getDefault().register(this)
        packageModel = PackageManageModel(this)
    }

    /**
     * 初始化
     */
    private fun initData() {
        isAdd = intent.getBooleanExtra("isAdd", false)
        customerPackageId = intent?.getStringExtra("customerPackageId")
        appointmentId = intent?.getStringExtra("appointmentId")
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "预约服务"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_appointment_time).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_man).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_woman).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_select_address).setOnClickListener(this)
        //备注
        findViewById<InputEditText>(R.id.et_memo).setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(msg: String) {
                if (!StringUtils.isEmpty(msg)) {
                    findViewById<TextView>(R.id.tv_amount).text = "${msg.length}/200"
                } else {
                    findViewById<TextView>(R.id.tv_amount).text = "0/200"
                }
            }
        })
        //联系人
        findViewById<InputEditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                initSelectedBtn()
            }
        })
        //联系电话
        findViewById<InputEditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                initSelectedBtn()
            }
        })
        //预约按钮
        findViewById<TextView>(R.id.tv_appoint).setOnClickListener(this)
        // The button starts unselected and disabled; only initSelectedBtn turns it on.
        findViewById<TextView>(R.id.tv_appoint).isSelected = false
        findViewById<TextView>(R.id.tv_appoint).isEnabled = false

        //判断是添加预约还是重新预约
        if (isAdd!!) {
//            添加预约
            val packageName = intent?.getStringExtra("packageName")
            findViewById<TextView>(R.id.tv_package_name).text = packageName
            // Defaults to 0 when the extra is missing, so the picker then starts today.
            advanceReservation = intent?.getIntExtra("advanceReservation", 0)//提前预约天数

            val userName = UserDataManager.getInstance().userName //姓名
            val userPhone = UserDataManager.getInstance().loginPhone //电话
            val userSex = UserDataManager.getInstance().gender //性别

            // setText fires the text watchers, but the button stays disabled here because no
            // address or time is set yet.
            findViewById<InputEditText>(R.id.et_name).setText(userName)
            findViewById<InputEditText>(R.id.et_mobile).setText(userPhone)
            // Gender 1 selects man; any other value selects woman.
            if (userSex == 1) {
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
            // Prefills the address from the profile; when there is none, the placeholder title
            // shows instead of the address content.
            serviceAddressEntity = UserDataManager.getInstance().serviceAddressData
            if (serviceAddressEntity == null) {
                findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_address_area).text = serviceAddressEntity?.address
                // A null or 0 houseArea omits the area suffix; detail "Room 3" with houseArea 80
                // shows "Room 3(80平方米)".
                if (serviceAddressEntity?.houseArea == null || serviceAddressEntity?.houseArea == 0) {
                    findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity?.detail
                } else {
                    findViewById<TextView>(R.id.tv_address_detail).text =
                        serviceAddressEntity?.detail + "(" + serviceAddressEntity?.houseArea + "平方米)"
                }
            }

        } else {
//            重新预约
            findViewById<TextView>(R.id.tv_appoint).text = "更新预约"
            // The form is filled asynchronously once the record arrives; onError is empty, so on
            // failure the fields stay blank and the button stays disabled.
            packageModel!!.getPackageAppointmentRecordDetail(object :
                BaseSubscriber<PackageAppointmentRecordEntity>() {
                override fun onResult(entity: PackageAppointmentRecordEntity?) {
                    advanceReservation = entity!!.advanceReservation //提前预约天数
                    findViewById<TextView>(R.id.tv_package_name).text = entity.packageName  //套餐名称
                    findViewById<InputEditText>(R.id.et_name).setText(entity.contactName)  //姓名
                    findViewById<InputEditText>(R.id.et_mobile).setText(entity.contactPhone) //电话
                    // Null or any value other than 1 selects woman, matching the add branch.
                    if (entity.contactGender == null || entity.contactGender != 1) {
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
                    //封装地址对象
                    serviceAddressEntity = ServiceAddressEntity()
                    // Rebuilds an address object from the record's fields so submitAppointment and
                    // the saved address work as for a picked one.
                    serviceAddressEntity?.areaId = entity.serviceAddressAreaId
                    serviceAddressEntity?.address = entity.serviceAddress
                    serviceAddressEntity?.detail = entity.serviceDetailAddress
                    serviceAddressEntity?.lng = entity.serviceAddressLng
                    serviceAddressEntity?.lat = entity.serviceAddressLat
                    serviceAddressEntity?.houseArea = entity.serviceHouseArea
                    findViewById<LinearLayout>(R.id.ll_select_address_title).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_select_address_content).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_address_area).text =
                        serviceAddressEntity?.address
                    if (serviceAddressEntity?.houseArea == null || serviceAddressEntity?.houseArea == 0) {
                        findViewById<TextView>(R.id.tv_address_detail).text =
                            serviceAddressEntity?.detail
                    } else {
                        findViewById<TextView>(R.id.tv_address_detail).text =
                            serviceAddressEntity?.detail + "(" + serviceAddressEntity?.houseArea + "平方米)"
                    }
                    findViewById<InputEditText>(R.id.et_memo)
                        .setText(entity.remark)                   //备注

                    //意向时间
                    try {
                        // Only a value containing a space is shown; otherwise the time stays empty
                        // and the button stays disabled.
                        if (!StringUtils.isEmpty(entity.serviceTime)) {
                            if (entity.serviceTime!!.contains(" ")) {
                                // A stored time of exactly 00:00:00 is shown as "不限", the inverse
                                // of how submitAppointment encodes an open time, so a real midnight
                                // booking reads back as "不限".
                                if (entity.serviceTime!!.split(" ")[1].contains("00:00:00")) {
                                    val string = TimeUtils.dateToString(
                                        TimeUtils.stringToDate(
                                            entity.serviceTime,
                                            "yyyy-MM-dd HH:mm:ss"
                                        ), "yyyy-MM-dd"
                                    )
                                    findViewById<TextView>(R.id.tv_appointment_time).text =
                                        "$string 不限"
                                } else {
                                    // A stored "yyyy-MM-dd 14:30:00" shows as "yyyy-MM-dd 14:30",
                                    // which submitAppointment turns back into seconds by appending
                                    // ":00".
                                    val string = TimeUtils.dateToString(
                                        TimeUtils.stringToDate(
                                            entity.serviceTime,
                                            "yyyy-MM-dd HH:mm:ss"
                                        ), "yyyy-MM-dd HH:mm"
                                    )
                                    findViewById<TextView>(R.id.tv_appointment_time).text =
                                        string
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }
                    //主动调用一次回调 是否可以预约
                    initSelectedBtn()
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                }
            }, appointmentId)
        }

        //获取新年期间不可预约时间
        packageModel!!.springFestivalTime(object : BaseSubscriber<String>() {
            override fun onResult(entity: String?) {
                Log.e("qqqqqqqqqqq", "entity:" + entity)

                // Takes the text as a yyyy-MM-dd start at positions 0–9, one separator character,
                // then the end date from position 11; endD and startD are only logged.
                if (entity != null) {
                    //结束时间
                    var endD = entity.substring(11)
                    //开始时间
                    var startD = entity.substring(0, 10)
                    Log.e("qqqqqqqqqqq", "结束时间:" + endD)
                    Log.e("qqqqqqqqqqq", "开始时间:" + startD)
                    dataNewYear = entity
                    startDate = entity.substring(0, 10)//开始时间
                    endDate = entity.substring(11) //结束时间
                }

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })


    }

    /**
     * 能否点击确认预约回调
     */
    private fun initSelectedBtn() {
        // Each flag is true when its field is empty, and isHasAddress is true when no address
        // exists, so isSelect needs all four to be false.
        val isInputName =
            StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_name).text.toString())
        val isInputMobile =
            StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_mobile).text.toString())
        val isInputTime =
            StringUtils.isEmpty(findViewById<TextView>(R.id.tv_appointment_time).text.toString())
        val isHasAddress = serviceAddressEntity == null
        val isSelect = !isInputName && !isInputMobile && !isHasAddress && !isInputTime
        // isSelected drives the button's look, and isEnabled decides whether taps reach onClick.
        findViewById<TextView>(R.id.tv_appoint).isSelected = isSelect
        findViewById<TextView>(R.id.tv_appoint).isEnabled = isSelect
    }


    /**
     * 预约
     */
    private fun submitAppointment() {
        //联系人、联系方式、地址、预约时间、备注
        val name = findViewById<InputEditText>(R.id.et_name).text.toString()
        val mobile = findViewById<InputEditText>(R.id.et_mobile).text.toString()
        val time = findViewById<TextView>(R.id.tv_appointment_time).text.toString()
        val remark = findViewById<InputEditText>(R.id.et_memo).text.toString()
        val tvPackageName = findViewById<TextView>(R.id.tv_package_name).text.toString()

        //验证手机号
        if (!StringUtils.isMobileNo(mobile)) {
            NormalToastHelper.showNormalWarnToast(
                this,
                "请输入正确的手机号码"
            )
            return
        }


        Log.e("lkq", "appointmentTime:" + time)
        //预约时间
        val appointmentTime = time.substring(0, 10)

        Log.e("lkq", "Date:" + appointmentTime)

        // The booking is blocked when isDateOneBigger returns true against startDate and false
        // against endDate.
        val flag1 = appointmentTime?.let { DataUtil.isDateOneBigger(it, startDate) }
        Log.e("lkq", "isData:" + flag1)
        val flag2 = appointmentTime?.let { DataUtil.isDateOneBigger(it, endDate) }
        Log.e("lkq", "isData:" + flag2)

        // Packages whose displayed name contains "新年" skip the blackout check completely.
        if (!StringUtils.containsKeyword(tvPackageName, "新年")) {
            Log.e("lkq", "普通套餐:")
            if (flag1!! && !flag2!!) {
                ToastUtils.show("新年期间" + dataNewYear + "普通套餐不可预约。")
                return
            }
        }

        Log.e("lkq", "正常流程")

        // appointmentReq comes from the model; this method fills its address and customer parts,
        // then sets userPackagesId or id depending on the mode.
        val req = packageModel!!.appointmentReq
        val addressInfo = AddressInfo()
        addressInfo.serviceAddressAreaId = serviceAddressEntity!!.areaId
        addressInfo.serviceAddress = serviceAddressEntity!!.address
        addressInfo.serviceDetailAddress = serviceAddressEntity!!.detail
        addressInfo.serviceAddressLng = serviceAddressEntity!!.lng
        addressInfo.serviceAddressLat = serviceAddressEntity!!.lat
        addressInfo.serviceHouseArea = serviceAddressEntity!!.houseArea
        req.addressInfo = addressInfo

        val customerInfo = CustomerInfo()
        customerInfo.contactName = name
        customerInfo.contactPhone = mobile
        // Sends 1 when man is selected and 2 otherwise.
        customerInfo.contactGender = if (findViewById<FrameLayout>(R.id.fl_man).isSelected) 1 else 2
        customerInfo.remark = remark
        // "date 不限" becomes "date 00:00:00", and "date 14:30" becomes "date 14:30:00", matching
        // the yyyy-MM-dd HH:mm:ss pattern the edit branch parses.
        customerInfo.serviceTime = if (time.contains("不限")) {
            time.split(Regex(" ")).toTypedArray()[0] + " 00:00:00"
        } else {
            "$time:00"
        }
        // The requester's identity comes from the logged-in profile, not from the contact fields
        // on the form.
        customerInfo.userId = UserDataManager.getInstance().userId
        customerInfo.userImg = UserDataManager.getInstance().userHead
        customerInfo.userName = UserDataManager.getInstance().userName
        req.customerInfo = customerInfo

        if (isAdd!!) {
            req.userPackagesId = customerPackageId //用户购买套餐ID
            // On a non-null response it broadcasts PACKAGE_MY_PACKAGE_UPDATE, remembers the
            // address and closes; a null response shows an error and keeps the form open; onError
            // does nothing.
            packageModel!!.postAddPackageAppointment(object : BaseSubscriber<CommonResponse?>() {
                override fun onResult(entity: CommonResponse?) {
                    if (entity == null) {
                        NormalToastHelper.showNormalErrorToast(
                            this@PackageAppointmentAddEditActivity,
                            "添加预约服务失败"
                        )
                    } else {
                        EventBus.getDefault().post(SimpleEvent(TagManager.PACKAGE_MY_PACKAGE_UPDATE))
                        NormalToastHelper.showNormalSuccessToast(
                            this@PackageAppointmentAddEditActivity,
                            "添加预约服务成功"
                        )
                        UserDataManager.getInstance().saveServiceAddressData(serviceAddressEntity)
                        finish()
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                }
            })
        } else {
            req.id = appointmentId //预约ID
            // Same flow as the add path, but it broadcasts PACKAGE_APPOINTMENT_LIST_UPDATE so
            // booking lists refresh.
            packageModel!!.postUpdatePackageAppointment(object : BaseSubscriber<CommonResponse?>() {
                override fun onResult(entity: CommonResponse?) {
                    if (entity == null) {
                        NormalToastHelper.showNormalErrorToast(
                            this@PackageAppointmentAddEditActivity,
                            "更新预约服务失败"
                        )
                    } else {
                        EventBus.getDefault().post(SimpleEvent(TagManager.PACKAGE_APPOINTMENT_LIST_UPDATE))
                        UserDataManager.getInstance().saveServiceAddressData(serviceAddressEntity)
                        NormalToastHelper.showNormalSuccessToast(
                            this@PackageAppointmentAddEditActivity,
                            "更新预约服务成功"
                        )
                        finish()

                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                }
            })
        }
    }

    /**
     * 选择意向时间
     */
    private fun chooseTimeDay() {
        // These local Calendars shadow the blackout fields of the same name and only bound the
        // picker.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val currDate = Calendar.getInstance()
        var year = currDate.get(Calendar.YEAR)
        var month = currDate.get(Calendar.MONTH)
        var day = currDate[Calendar.DATE]
        // With today's day at 10 and advanceReservation 2, the range runs from day 12 to day 27; a
        // lenient Calendar rolls days past month end into the next month.
        if (advanceReservation != null) {
            day += advanceReservation!!
        }
        startDate[year, month] = day
        day += 15
        endDate[year, month] = day
        val calendarSelect = Calendar.getInstance()
        // Preselects the current choice; parse(String) ignores text after the date, so "date
        // 14:30" still parses, and a parse failure leaves today selected.
        val selectTimeText = findViewById<TextView>(R.id.tv_appointment_time).text.toString().trim()
        if (!StringUtils.isEmpty(selectTimeText)) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            try {
                val date = format.parse(selectTimeText)
                calendarSelect.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        NormalViewUtils.getTimeWheelView3(this, calendarSelect,
            startDate, endDate, "意向时间"
        ) { date, text ->
            if (text == "不限") {
                // submitAppointment slices and rebuilds this text, so it must stay "date 不限" or
                // "date HH:mm".
                findViewById<TextView>(R.id.tv_appointment_time).text =
                    NormalViewUtils.getTimeYMD(date) + " " + text
            } else {
                findViewById<TextView>(R.id.tv_appointment_time).text =
                    NormalViewUtils.getTimeYMD(date).toString() + " " + text
            }
            // Sets the text colour for a chosen value and re-checks the button, since this
            // TextView has no text watcher.
            findViewById<TextView>(R.id.tv_appointment_time)
                .setTextColor(Color.parseColor("#333333"))
            initSelectedBtn()
        }
    }

    //监听事件
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> finish() //返回
            // The double-click guard prevents the same booking from being submitted twice by quick
            // taps.
            R.id.tv_appoint -> if (ButtonUtils.isFastDoubleClick()) return else submitAppointment() //点击确认预约按钮
            R.id.ll_appointment_time -> {
                // Hides the keyboard so it does not cover the wheel picker.
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseTimeDay()
            }
            R.id.fl_man -> {//选男
                // The fl_man selected state is what submitAppointment reads to send the gender.
                findViewById<FrameLayout>(R.id.fl_man).isSelected = true
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
                findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
            }

            R.id.fl_woman -> {//选择女

                findViewById<FrameLayout>(R.id.fl_man).isSelected = false
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
                findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE

            }

            R.id.rl_select_address -> {//服务地址选择
                if (ButtonUtils.isFastDoubleClick()) return
                // The screen gets a new address only through changeServiceAddressEvent below.
                ServiceAddressActivity.startActivity(this, 2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with register in initModel, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus (改变地址)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeServiceAddressEvent(event: ServiceAddressEvent) {
        // Replaces any earlier address, shows it with the same houseArea suffix rule, and
        // re-checks the button because the address has no watcher.
        serviceAddressEntity = event.entity
        findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_address_area).text = serviceAddressEntity!!.address
        if (serviceAddressEntity!!.houseArea == null || serviceAddressEntity!!.houseArea == 0) {
            findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity!!.detail
        } else {
            findViewById<TextView>(R.id.tv_address_detail).text =
                serviceAddressEntity!!.detail + "(" + serviceAddressEntity!!.houseArea + "平方米)"
        }
        initSelectedBtn()
    }

}
