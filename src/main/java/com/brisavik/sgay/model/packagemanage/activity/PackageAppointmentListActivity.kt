/*
 * Shows the appointment records for one customer package and lets the user edit or withdraw each
 * one. The package id comes in through the intent extra written by startActivity. getData asks
 * PackageManageModel for the list, replaces the adapter rows and shows an empty view when no rows
 * are left. It runs on create, on pull-to-refresh, after a successful withdrawal and on a
 * PACKAGE_APPOINTMENT_LIST_UPDATE event. The activity is registered with EventBus from onCreate to
 * onDestroy, so these events reach it only while it exists.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.packagemanage.adapter.PackageAppointmentRecordAdapter
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentRecordEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackageAppointmentListActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Read from the intent in initView and passed unchanged to every list request; stays null when
     * the starter passed null.
     */
    private var customerPackageId: String? = null
    /**
     * Set in initView before the first getData call, because getData and the withdrawal callback
     * dereference it with !!.
     */
    private var viewModel: PackageManageModel? = null
    private lateinit var adapter: PackageAppointmentRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_appointment_list)
        // Registered before initView, so an update event posted during setup is not missed; paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {

        // Must exist before getData runs at the end of initView, or the !! in getData would throw.
        viewModel = PackageManageModel(this)

        // 绑定左按钮
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        //设置标题
        findViewById<TextView>(R.id.tv_title).text = "预约记录"

        // 初始化数据
        customerPackageId = intent.getStringExtra("customerPackageId")

        // 绑定适配器
        adapter = PackageAppointmentRecordAdapter(R.layout.adapter_package_appointment_list_item, null)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

        // The adapter reports which row's edit or withdraw button was pressed, and these callbacks
        // act on that row.
        adapter.setButtonListener(object : PackageAppointmentRecordAdapter.ButtonListener {
            override fun toEdit(item: PackageAppointmentRecordEntity) {
                // Drops a second tap that arrives too soon after the first, so the editor is not
                // opened twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // 去编辑
                PackageAppointmentAddEditActivity.startActivity(this@PackageAppointmentListActivity, false, item.packageName, 0.0, 0, null, item.id)
            }

            override fun toCancel(item: PackageAppointmentRecordEntity) {
                // 取消预约
                val dialog = NormalDoubleDialog(
                    this@PackageAppointmentListActivity,
                    "预约撤销",
                    "是否确定撤销？",
                    "确定")

                dialog.setOnChange(object : NormalDoubleDialog.OnCallBack{
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        // 确认
                        viewModel!!.appointmentCancelReq.id = item.id
                        viewModel!!.appointmentCancelReq.userId = UserDataManager.getInstance().userId
                        viewModel!!.appointmentCancelReq.userName = UserDataManager.getInstance().userName
                        viewModel!!.postCancelPackageAppointment(object : BaseSubscriber<CommonResponse>() {
                            override fun onResult(entity: CommonResponse?) {
                                // A null body counts as failure, and the row stays listed because
                                // no reload happens.
                                if (entity == null) {
                                    NormalToastHelper.showNormalErrorToast(this@PackageAppointmentListActivity,
                                        "撤销失败")
                                } else {
                                    NormalToastHelper.showNormalSuccessToast(this@PackageAppointmentListActivity,
                                        "撤销成功")
                                    // Reloads this list and tells other screens that listen for
                                    // PACKAGE_MY_PACKAGE_UPDATE that the package changed.
                                    getData()
                                    EventBus.getDefault().post(SimpleEvent(TagManager.PACKAGE_MY_PACKAGE_UPDATE))
                                }
                            }

                            // A failed request shows no message and leaves the list as it was.
                            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                            }
                        })

                    }

                })

                dialog.show()

            }

        })

        // 绑定刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

        })

        // 获取数据
        getData()


    }

    private fun getData(){
        viewModel!!.getPackageAppointmentRecordList(object : BaseSubscriber<MutableList<PackageAppointmentRecordEntity>>(){

            override fun onResult(entitys: MutableList<PackageAppointmentRecordEntity>?) {

                // Refresh ends in both onResult and onError, so the pull-to-refresh spinner stops
                // whatever the outcome.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                // Only a non-null result replaces the rows, so a null response leaves the rows
                // already shown in place.
                if (entitys != null) {
                    adapter.replaceData(entitys)
                }

                // The empty view is set only when no rows remain. For example, a first load that
                // returns null leaves 0 rows and shows "暂无记录!", while a null reply after rows were
                // loaded keeps those rows.
                if (adapter.data.size == 0) {
                    adapter.emptyView = NormalViewUtils.getListDataEmptyView(
                        this@PackageAppointmentListActivity,
                        findViewById<RecyclerView>(R.id.rv),
                        "暂无记录!"
                    )
                }

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // The rows already shown are kept on error.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

        }, customerPackageId)
    }

    override fun onClick(v: View?) {
        // Only ll_left is given this listener, so any other id falls to the empty else branch.
        when (v!!.id) {
            R.id.ll_left -> {
                // 点击了左侧按钮
                finish()
            } else -> {

        }

        }
    }

    /**
     * MAIN delivery lets getData and the adapter update run on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
        when (event.tag) {
            // 刷新列表
            TagManager.PACKAGE_APPOINTMENT_LIST_UPDATE -> {
                getData()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * =======================================================================================
         * 启动方法
         * =======================================================================================
         */
        @JvmStatic
        fun startActivity(activity: Context?, customerPackageId: String?) {
            val intent = Intent(activity, PackageAppointmentListActivity::class.java)
            // This key must match the one read in initView, or customerPackageId arrives as null.
            intent.putExtra("customerPackageId", customerPackageId)
            activity?.startActivity(intent)
        }

    }
}
