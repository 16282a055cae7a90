/*
 * Profile editing screen for name, gender, family size, food preferences, and child, elder and pet
 * notes. onCreate builds the model and wires the click listeners, then loads the user's detail
 * record and fills the form. Gender and the two food values come from taps and the bottom dialog
 * rather than from text fields, so they are kept in fields. updateUserInfo reads those fields
 * together with the edit texts to build one request. On success it posts a UserInfoEvent with the
 * new name, saves the name through UserDataManager and closes the screen.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.homemy.data.UserDetailVO
import com.brisavik.sgay.model.homemy.event.UserInfoEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.view.dialog.BottomFoodTypeDialogFragment
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import kotlinx.android.synthetic.main.activity_my_info_edit.*

import org.greenrobot.eventbus.EventBus

/**
 * 我的信息
 */
class MyInfoEditActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Created in onCreate before initData runs; the later !! calls depend on that order.
     */
    private var homeMyModel: HomeMyModel? = null

    //1 男 2 女
    private var gender: Int = 0

    //选中的饮食偏好
    private var selectFood: String = ""
    //其他的饮食偏好
    private var foodOther: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_edit)
        homeMyModel = HomeMyModel(this)
        initView()
        initData()
    }

    private fun initData() {
        homeMyModel!!.getUserDetailInfo(object : BaseSubscriber<UserDetailVO>(){
            override fun onResult(t: UserDetailVO) {
                refreshUi(t)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                // If loading fails, saving is disabled, so a form that was never filled from the
                // server cannot be sent.
                tv_save.isEnabled = false
            }

        })
    }

    /**
     * 刷新UI
     */
    private fun refreshUi(detailVO: UserDetailVO) {
        // Empty or missing values leave the layout's default text in place.
        if (!StringUtils.isEmpty(detailVO.realName)){
            //姓名
            et_name.setText(detailVO.realName)
        }
        if (detailVO.gender != null) {
            // Values other than 1 or 2 are kept in gender but select neither option.
            gender = detailVO.gender!!
            //男
            if (detailVO.gender == 1) {
                fl_man.isSelected = true
                fl_woman.isSelected = false
                iv_man.visibility = View.VISIBLE
                iv_woman.visibility = View.INVISIBLE
            } else if (detailVO.gender == 2) {
                //女
                fl_man.isSelected = false
                fl_woman.isSelected = true
                iv_man.visibility = View.INVISIBLE
                iv_woman.visibility = View.VISIBLE
            }
        }

        // A null count leaves the field blank, and on save toIntOrNull sends blank or non-numeric
        // text as null.
        detailVO.familyMemberCount?.let {
            //家庭人数
            edit_family_num.setText(it.toString())
        }
        //饮食字符串
        var foodString = ""
        // The display text joins both food values with a full-width comma. For example, cookTaste
        // "A" and cookTasteOther "B" show as "A，B", while only "B" shows as "B".
        if (!StringUtils.isEmpty(detailVO.cookTaste)){
            selectFood = detailVO.cookTaste?:""
            foodString = detailVO.cookTaste?:""
        }
        if (!StringUtils.isEmpty(detailVO.cookTasteOther)){
            foodOther = detailVO.cookTasteOther?:""
            foodString = if (!StringUtils.isEmpty(foodString)){
                "$foodString，$foodOther"
            }else{
                foodOther
            }
        }

        if (!StringUtils.isEmpty(foodString)){
            //饮食偏好
            tv_eating_preferences.text = foodString
            // The dark colour replaces the placeholder's grey once a real value is shown.
            tv_eating_preferences.setTextColor(resources.getColor(R.color.theme_333333))
        }
        if (!StringUtils.isEmpty(detailVO.childDescription)){
            //孩子信息
            edit_child_info.setText(detailVO.childDescription)
        }
        if (!StringUtils.isEmpty(detailVO.elderDescription)){
            //老人信息
            edit_old_info.setText(detailVO.elderDescription)
        }
        if (!StringUtils.isEmpty(detailVO.petDescription)){
            //宠物信息
            edit_pet_info.setText(detailVO.petDescription)
        }

    }

    private fun initView() {
        ll_left.setOnClickListener(this)
        tv_title.text = "我的信息"
        tv_save.setOnClickListener(this)
        ll_eating_preferences.setOnClickListener(this)
        tv_save.isSelected = true

        fl_man.setOnClickListener(this)
        fl_woman.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Only the views registered in initView use this listener, and their ids are matched here.
        when (p0!!.id) {
            R.id.ll_left -> {
                finish()
            }

            R.id.fl_man -> {
                gender = 1
                SoftKeyboardUtil.hideSoftKeyboard(this)
                fl_man.isSelected = true
                fl_woman.isSelected = false
                iv_man.visibility = View.VISIBLE
                iv_woman.visibility = View.INVISIBLE
            }
            R.id.fl_woman -> {
                gender = 2
                SoftKeyboardUtil.hideSoftKeyboard(this)
                fl_man.isSelected = false
                fl_woman.isSelected = true
                iv_man.visibility = View.INVISIBLE
                iv_woman.visibility = View.VISIBLE
            }

            //保存
            R.id.tv_save -> {
                // Rapid repeat taps are dropped, so one tap sends one update request.
                if (ButtonUtils.isFastDoubleClick())
                    return
                updateUserInfo()
            }
            //饮食偏好
            R.id.ll_eating_preferences -> {
               // The dialog opens with the current selections, so reopening it shows the earlier
               // choices.
               val dialog = BottomFoodTypeDialogFragment.showDialog(this,selectFood,foodOther)
                dialog.setResultHandler(object : BottomFoodTypeDialogFragment.ResultHandler {
                    override fun handle(selectFood:String,foodOther: String) {
                        // An empty combined string restores the placeholder text and grey colour.
                        var string = DataUtil.getBackString(selectFood,foodOther)
                        if (!StringUtils.isEmpty(string)){
                            //饮食偏好
                            tv_eating_preferences.text = string
                            tv_eating_preferences.setTextColor(resources.getColor(R.color.theme_333333))
                        }else{
                            tv_eating_preferences.text = "请选择饮食偏好"
                            tv_eating_preferences.setTextColor(resources.getColor(R.color.theme_999999))
                        }
                        // Both values are stored even when empty, so clearing them in the dialog
                        // also clears what is saved.
                        this@MyInfoEditActivity.selectFood = selectFood
                        this@MyInfoEditActivity.foodOther = foodOther
                    }

                })

            }
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo() {
        // The request is built from the current widgets and fields, not from the loaded record. A
        // field that was never loaded or edited is sent with its blank or default value.
        var request = UserDetailVO()
        //家庭人数
        request.familyMemberCount = edit_family_num.text.toString().toIntOrNull()
        /// 烹饪口味
        request.cookTaste = selectFood
        //其他偏好
        request.cookTasteOther = foodOther
        //孩子信息
        request.childDescription = edit_child_info.text.toString()
        //老人信息
        request.elderDescription = edit_old_info.text.toString()
        //宠物信息
        request.petDescription = edit_pet_info.text.toString()
        //姓名
        request.realName = et_name.text.toString()
        // Gender is sent as 0 when nothing was loaded and neither option was tapped.
        request.gender = gender
        request.userId = UserDataManager.getInstance().userId
        // Phone number is always sent as an empty string.
        request.phoneNumber = ""
        homeMyModel!!.updateUserInfo(request, object: BaseSubscriber<String>(){
            override fun onResult(t: String) {
                //修改成功
                NormalToastHelper.showNormalSuccessToast(this@MyInfoEditActivity, "保存成功")
                // 更新成功
                var userInfoEvent = UserInfoEvent()
                // The event carries the name as it stands in the text field when the response
                // arrives.
                userInfoEvent.realName = et_name.text.toString()
                EventBus.getDefault().post(userInfoEvent)
                //姓名
                UserDataManager.getInstance().saveUserName(et_name.text.toString())
                finish()
            }

            // On failure nothing is shown and the screen stays open.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {

            }

        })

    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?) {
            // No extras are passed, because the screen loads all of its data itself.
            val intent = Intent(activity, MyInfoEditActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
