/*
 * Lets the user add a new service address or edit or delete an existing one, depending on the
 * "editType" extra that startActivity puts in the intent. initData registers this screen on the
 * default EventBus, wires the click handlers and, in edit mode, fills the form from the passed
 * entity. An AddressChangeEvent on the bus replaces the address fields and stores the picked
 * location. Saving checks the form, then either builds a new entity or changes the passed one, and
 * sends it to HomeMyModel. The model's LiveData results show a toast and close the screen on
 * success.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.databinding.ActivityEditServiceAddressBinding
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.address.activity.SelectAddressActivity
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditServiceAddressActivity : XMBaseBindActivity<ActivityEditServiceAddressBinding, HomeMyModel>(),
    View.OnClickListener {


    // 1 = add a new address, 2 = edit an existing one
    private var editType: Int = 0
    /**
     * Set only when editType is 2. The update and delete paths read it with !!, so they rely on
     * edit mode.
     */
    private var entity: ServiceAddressEntity? = null
    /**
     * Last address received through AddressChangeEvent. While it is null, saving leaves areaId,
     * lat and lng unset in add mode and unchanged in edit mode.
     */
    private var selectAddressInfo: AddressInfoEntity? = null

    override fun initViewModel(): HomeMyModel {
        return HomeMyModel(this)
    }

    override fun initContentView(): Int {
        return R.layout.activity_edit_service_address
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // Must be registered before any AddressChangeEvent arrives; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // A missing extra gives 0, which matches neither branch below, and addOrUpdateAddress then
        // builds nothing.
        editType = intent.getIntExtra("editType",0)

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.tvSaveAddress.setOnClickListener(this)
        binding.tvDeleteAddress.setOnClickListener(this)

        when (editType) {
            1 -> {
                findViewById<TextView>(R.id.tv_title).text = "添加地址"
            }
            2 -> {
                // In edit mode the caller must pass a ServiceAddressEntity, because a null extra
                // makes this cast throw.
                entity = intent.getSerializableExtra("entity") as ServiceAddressEntity
                findViewById<TextView>(R.id.tv_title).text = "修改地址"
                binding.tvDeleteAddress.visibility = View.VISIBLE

                entity?.let {
                    binding.tvAddress.text = it.address
                    binding.etAddressDetails.setText(it.detail)

                    // Only a positive area is shown, so 0 or null leaves the field empty, and
                    // saving the unchanged form stores null.
                    if (it.houseArea != null && it.houseArea!! > 0) {

                        binding.etHouseArea.setText("${it.houseArea}")
                    }

                    // Only the value 1 turns the switch on; null, 0 or any other value leaves it
                    // off.
                    binding.switchDefault.setChecked(it.isDefault != null && it.isDefault == 1)
                }
            }
        }

        // On success each observer closes the screen; on failure the form stays open with its
        // input, so the user can try again.
        viewModel.isAddSuccess.observe(this, Observer {
            if (it) {
                NormalToastHelper.showNormalSuccessToast(this, "添加成功")
                finish()
            } else {
                NormalToastHelper.showNormalErrorToast(this, "添加失败")
            }

        })

        viewModel.isUpdateSuccess.observe(this, Observer {
            if (it) {
                NormalToastHelper.showNormalSuccessToast(this, "修改成功")
                finish()
            } else {
                NormalToastHelper.showNormalErrorToast(this, "修改失败")
            }

        })

        viewModel.isDeleteSuccess.observe(this, Observer {
            if (it) {
                NormalToastHelper.showNormalSuccessToast(this, "删除成功")
                finish()
            } else {
                NormalToastHelper.showNormalErrorToast(this, "删除失败")
            }
        })
    }

    @Subscribe
    fun OnAddressChangeEvent(event: AddressChangeEvent?) {
        if (event != null) {
            // The picked address also overwrites whatever detail text the user has already typed.
            binding.tvAddress.text = event.addressInfoEntity.address
            binding.etAddressDetails.setText(event.addressInfoEntity.addressDetail)

            selectAddressInfo = event.addressInfoEntity
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.ll_address -> {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                SelectAddressActivity.startActivity(this, 0)
            }
            R.id.tv_save_address -> {
                addOrUpdateAddress()
            }
            R.id.tv_delete_address -> {
                // The delete button is made visible only in edit mode, which is when entity is
                // set.
                deleteAddress(entity!!.id!!)
            }
        }
    }

    private fun addOrUpdateAddress() {
        val address = binding.tvAddress.text.toString()
        val detail = binding.etAddressDetails.text.toString()
        val houseArea = binding.etHouseArea.text.toString()
        val isChecked = binding.switchDefault.switchState

        if (StringUtils.isEmpty(address)) {
            NormalToastHelper.showNormalWarnToast(this, "请选择服务地址")
            return
        }

        if (StringUtils.isEmpty(detail)) {
            NormalToastHelper.showNormalWarnToast(this, "请输入详细地址")
            return
        }

        // An empty area is allowed, and "12.5" passes this check, while "abc" stops the save with
        // a warning.
        if (!StringUtils.isEmpty(houseArea) && houseArea.toDoubleOrNull() == null) {
            NormalToastHelper.showNormalWarnToast(this, "请输入正确的房屋面积")
            return
        }

        // Used only in add mode; edit mode changes this.entity instead.
        val entity = ServiceAddressEntity()

        if (editType == 1) {

            entity.userId = UserDataManager.getInstance().userId
            entity.address = address
            entity.detail = detail

            if (selectAddressInfo != null) {
                entity.areaId = selectAddressInfo!!.areaId
                entity.lat = selectAddressInfo!!.lat
                entity.lng = selectAddressInfo!!.lng
            }

            entity.isDefault = if (isChecked) 1 else 0

            // Non-empty text is parsed as a number and cut to an Int. An empty field clears the area to null.
            if (!StringUtils.isEmpty(houseArea)) {
                entity.houseArea = houseArea.toDouble().toInt()
            } else {
                entity.houseArea = null
            }

            viewModel.addServiceAddress(entity)

        } else if (editType == 2) {
            // Changing the passed entity in place keeps fields the form doesn't show, such as id.
            this.entity!!.address = address
            this.entity!!.detail = detail

            if (selectAddressInfo != null) {
                this.entity!!.areaId = selectAddressInfo!!.areaId
                this.entity!!.lat = selectAddressInfo!!.lat
                this.entity!!.lng = selectAddressInfo!!.lng
            }

            this.entity!!.isDefault = if (isChecked) 1 else 0

            if (!StringUtils.isEmpty(houseArea)) {
                // Same truncation as in add mode, so "85.9" is stored as 85.
                this.entity!!.houseArea = houseArea.toDouble().toInt()
            } else {
                this.entity!!.houseArea = null
            }

            viewModel.updateServiceAddress(this.entity!!)
        }
    }

    /**
     * Asks for confirmation first; deletion is requested only from onConfirm, and cancelling does
     * nothing.
     */
    private fun deleteAddress(addressId: String) {
        val normalDoubleDialog = NormalDoubleDialog(
            this, "", "是否删除该地址", "确定"
        )
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                viewModel.deleteServiceAddress(addressId)

            }

            override fun onCancel() {

            }
        })
        normalDoubleDialog.show()
    }

    companion object {
        /**
         * entity may be null when editType is 1 (add); with editType 2 (edit) initData casts it,
         * so it must be non-null.
         */
        fun startActivity(context: Context, entity: ServiceAddressEntity?, editType: Int) {
            val intent = Intent(context, EditServiceAddressActivity::class.java)
            intent.putExtra("entity", entity)
            intent.putExtra("editType", editType)
            context.startActivity(intent)
        }
    }
}
