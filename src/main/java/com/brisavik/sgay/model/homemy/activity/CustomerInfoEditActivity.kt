/*
 * Lets the signed-in user edit their profile: name, nickname, gender, avatar and area, with the
 * phone number only read back from the loaded profile. On create it loads the current profile
 * through HomeMyModel and fills the views. Clicks change gender, upload an avatar or pick an area,
 * and each change that affects validity re-runs initSelectedBtn to highlight the submit button.
 * Submitting checks the name and gender and builds a UserEditVo from the views plus the headImgUrl
 * and gender fields. On success it posts a UserInfoEvent, caches the values in UserDataManager and
 * closes.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemy.data.UserEditVo
import com.brisavik.sgay.model.login.bean.UserInfo as UserInfoEntity
import com.brisavik.sgay.model.homemy.event.UserInfoEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.utils.AreaUtil
import com.brisavik.sgay.view.dialog.BottomPhotoMulti2DialogFragment
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.takephoto.multiplecamera.util.LogUtil
import com.sgay.weight.utils.NormalToastHelper

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_customer_info_edit.*

import org.greenrobot.eventbus.EventBus

class CustomerInfoEditActivity : XMBaseActivity(), View.OnClickListener {

    private lateinit var userDataManager: UserDataManager
    private lateinit var homeMyModel: HomeMyModel
    /**
     * Avatar URL, taken from the loaded profile or from the latest upload; it is sent as avatarUrl
     * and cached on success, and stays null if neither sets it.
     */
    private var headImgUrl: String? = null
    /**
     * 0 means no gender chosen, 1 man and 2 woman; submit requires a non-zero value, and a loaded
     * value other than 1 or 2 is kept but leaves both gender views unselected.
     */
    private var gender: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_info_edit)
        homeMyModel = HomeMyModel(this)
        userDataManager = UserDataManager.getInstance()
        initView()
        initData()
    }

    private fun initData() {
        homeMyModel.getUserInfoById(object : BaseSubscriber<UserInfoEntity>() {
            override fun onResult(t: UserInfoEntity?) {
                initUi(t)
            }

            // If the profile cannot be loaded, the screen closes rather than showing an empty
            // form.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                finish()
            }

        })
    }

    private fun initUi(entity: UserInfoEntity?) {
        // A null entity throws here. setText fires the watcher added in initView, so the submit
        // state is recomputed in both branches; the format-matching branch also locks the name
        // field against editing.
        if (!StringUtils.isEmpty(entity!!.realName)) {
            if (!StringUtils.containsFormat(entity.realName, "（军..）")) {
                et_name.setText(entity.realName)
                initSelectedBtn()
            } else {
                et_name.setText(entity.realName)
                et_name.isEnabled = false
            }
        }
        if (!StringUtils.isEmpty(entity.nickName)) {
            et_nickname.setText(entity.nickName)
        }
        if (!StringUtils.isEmpty(entity.phoneNumber)) {
            et_mobile.text = entity.phoneNumber
        }
        if (entity.gender != null) {
            // Gender is copied before the views are set, so initSelectedBtn below sees the loaded
            // value.
            gender = entity.gender!!
            if (entity.gender != null && entity.gender == 1) {
                fl_man.isSelected = true
                fl_woman.isSelected = false
                iv_man.visibility = View.VISIBLE
                iv_woman.visibility = View.INVISIBLE
            } else if (entity.gender != null && entity.gender == 2) {
                fl_man.isSelected = false
                fl_woman.isSelected = true
                iv_man.visibility = View.INVISIBLE
                iv_woman.visibility = View.VISIBLE
            }
            initSelectedBtn()

        }

        if (!StringUtils.isEmpty(entity.avatarUrl)) {
            headImgUrl = entity.avatarUrl
            iv_photo.visibility = View.VISIBLE
            ll_photo.visibility = View.GONE
            GlideUtils.getInstance().displayNetHeadImage(this,
                    entity.avatarUrl,
                    iv_photo)
        } else {
            iv_photo.visibility = View.GONE
            ll_photo.visibility = View.VISIBLE
        }
        // Area is shown as "province city", or as one name when both match: a province and city
        // both "Beijing" show "Beijing". commitInfo splits this text back into the two fields, and
        // if both are missing the label stays empty.
        val province = if (!StringUtils.isEmpty(entity.province)) entity.province!! else ""
        val city = if (!StringUtils.isEmpty(entity.city)) entity.city!! else ""

        if (province == city)
            tv_area.text = "$province"
        else
            tv_area.text = "$province $city"

    }

    /**
     * 初始化界面控件
     */
    private fun initView() {
        tv_title.text = "编辑用户信息"
        ll_left.setOnClickListener(this)
        ll_customer_head.setOnClickListener(this)
        fl_man.setOnClickListener(this)
        fl_woman.setOnClickListener(this)
        ll_area.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
        et_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every change to the name, whether typed or set by initUi, re-evaluates the submit
            // button.
            override fun afterTextChanged(editable: Editable) {
                initSelectedBtn()
            }

        })

    }

    /**
     * 初始化提交按钮
     */
    private fun initSelectedBtn() {
        // The button is only highlighted, not disabled; commitInfo repeats both checks, so a tap
        // with missing data just shows a warning.
        if (et_name.length() > 0 && gender != 0) {
            tv_commit.isSelected = true
        }else{
            tv_commit.isSelected = false
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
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
                initSelectedBtn()
            }
            R.id.fl_woman -> {
                gender = 2
                SoftKeyboardUtil.hideSoftKeyboard(this)
                fl_man.isSelected = false
                fl_woman.isSelected = true
                iv_man.visibility = View.INVISIBLE
                iv_woman.visibility = View.VISIBLE
                initSelectedBtn()
            }

            R.id.ll_customer_head -> {
                // Without an upload token the first tap only requests one and returns; the picker
                // opens on a later tap once the token is set.
                if (StringUtils.isEmpty(homeMyModel.qiniutoken.get())) {
                    homeMyModel.getQiniuToken()
                    return
                }
                val numList: MutableList<String> = ArrayList()
                BottomPhotoMulti2DialogFragment.showDialog(this, homeMyModel.qiniutoken.get(), 23, numList).setResultHandler(object : BottomPhotoMulti2DialogFragment.ResultHandler {
                    override fun handleUrl(urlStr: List<String>, qiniuUrl: List<String>) {
                        // Only the first uploaded remote URL is kept as the avatar; the local
                        // paths in urlStr are not used.
                        headImgUrl = qiniuUrl[0]
                        LogUtil.e("csd", "headImgUrl = $headImgUrl")
                        iv_photo.visibility = View.VISIBLE
                        ll_photo.visibility = View.GONE
                        GlideUtils.getInstance().displayNetHeadImage(this@CustomerInfoEditActivity,
                                headImgUrl,
                                iv_photo)
                    }

                    override fun handleUrl(url: String) {

                    }


                })
            }
            R.id.ll_area -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                initCityPick()
            }
            R.id.tv_commit -> {//提交
                commitInfo()
            }
        }
    }

    private fun commitInfo() {
        // Name is checked before gender, and only the first failing check shows a warning before
        // returning.
        if (et_name.text.toString().isEmpty()) {
            NormalToastHelper.showNormalWarnToast(this, "请填写姓名")
            return
        }
        if (gender == 0) {
            NormalToastHelper.showNormalWarnToast(this, "请选择性别")
            return
        }
        val userEditVo = UserEditVo()
        userEditVo.realName = et_name.text.toString()
        userEditVo.phoneNumber = et_mobile.text.toString()
        userEditVo.avatarUrl = headImgUrl
        userEditVo.gender = gender
        userEditVo.nickName = et_nickname.text.toString()
        userEditVo.userId = UserDataManager.getInstance().getUserId()
        if (!StringUtils.isEmpty(tv_area.text.toString())) {
            val areaText = tv_area.text.toString()
            // Reverses the display format from initUi: "Guangdong Shenzhen" gives province
            // Guangdong and city Shenzhen, while a single name such as "Beijing" fills both; an
            // empty label leaves both fields unset.
            if (areaText.contains(" ")) {
                val parts = areaText.split(" ")
                userEditVo.province = parts[0]
                userEditVo.city = parts[1]
            } else {
                userEditVo.province = areaText
                userEditVo.city = areaText
            }

        }
        homeMyModel.editUserInfo(userEditVo, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                // The local cache and listeners are updated only after the server accepts the
                // edit; the event carries name, phone and avatar, while the cache also stores
                // nickname, area and gender.
                NormalToastHelper.showNormalSuccessToast(this@CustomerInfoEditActivity, "编辑成功")
                val userInfoEvent = UserInfoEvent()
                userInfoEvent.realName = et_name.text.toString()
                userInfoEvent.phoneNumber = et_mobile.text.toString()
                userInfoEvent.headImgUrl = headImgUrl
                EventBus.getDefault().post(userInfoEvent)
                userDataManager.saveUserName(et_name.text.toString())
                userDataManager.saveLoginPhone(et_mobile.text.toString())
                userDataManager.saveNickName(et_nickname.text.toString())
                userDataManager.saveArea(tv_area.text.toString())
                userDataManager.saveUserHead(headImgUrl)
                userDataManager.saveGender(gender)
                finish()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // On failure the screen stays open with the entered values, so the user can submit
                // again.
                NormalToastHelper.showNormalWarnToast(this@CustomerInfoEditActivity, "编辑失败")
            }
        })
    }

    /**
     * 选择所在的城市或者地区
     */
    private fun initCityPick() {
        // The current label text is passed to the picker; a result replaces the label, and an
        // error leaves it unchanged.
        AreaUtil.getBirthPlace(this@CustomerInfoEditActivity, tv_area.text.toString(), object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                tv_area.text = t
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, CustomerInfoEditActivity::class.java)
            // A null context is ignored and nothing is started.
            if (activity != null) {
                activity.startActivity(intent)
            }
        }
    }
}
