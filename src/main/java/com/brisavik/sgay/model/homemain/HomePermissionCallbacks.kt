/*
 * Connects the two NormalDoubleDialog explanation dialogs to NewHomeMain2Fragment. Confirming asks
 * the system through RxPermissions and sends the answer to a fragment method, while cancelling
 * takes the same path as a refusal.
 */
package com.brisavik.sgay.model.homemain

import android.Manifest
import android.widget.TextView
import com.brisavik.sgay.R
import com.sgay.weight.dialog.NormalDoubleDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 扫码前的相机权限说明弹窗：允许后申请相机权限，获得后开始扫码；拒绝则提示去设置中开启。
 */
class PermissionCameraCallback(
    private val fragment: NewHomeMain2Fragment,
    private val rxPermissions: RxPermissions,
) : NormalDoubleDialog.OnCallBack {

    override fun onConfirm() {
        // RxPermissions emits one boolean for the request, and a refusal goes to showPermissInfo
        // just as cancelling does.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                fragment.initScan()
            } else {
                fragment.showPermissInfo()
            }
        }
    }

    override fun onCancel() {
        fragment.showPermissInfo()
    }
}

/**
 * 定位权限说明弹窗：允许后申请定位权限，获得后开始定位；
 * refusing either way keeps the stored area and loads the page with it.
 */
class PermissionLocationCallback(
    private val fragment: NewHomeMain2Fragment,
    private val rxPermissions: RxPermissions,
) : NormalDoubleDialog.OnCallBack {

    override fun onConfirm() {
        // When several permissions are requested, the result is true only if every one is granted,
        // so coarse-only access takes the stored-address path.
        rxPermissions.request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { granted ->
            if (granted) {
                fragment.initLocation()
            } else {
                loadWithStoredAddress()
            }
        }
    }

    override fun onCancel() {
        loadWithStoredAddress()
    }

    private fun loadWithStoredAddress() {
        // requireView needs the fragment's view to exist when the answer arrives. The label shows
        // the stored area before getData and the voucher pop-up request run.
        fragment.requireView().findViewById<TextView>(R.id.tv_change).text = fragment.addressInfoEntity.area
        fragment.getData()
        fragment.getUserRegisterVoucherPop()
    }
}
