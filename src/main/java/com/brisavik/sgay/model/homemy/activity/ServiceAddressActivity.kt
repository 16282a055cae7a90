/*
 * Lists the current user's service addresses and lets them add, edit, delete, set a default, or
 * pick one to return. startActivity passes a type extra, and initView reads it to decide what an
 * item tap does. initView also wires the adapter, the click listeners, the empty view and the
 * update/delete LiveData observers. getData reloads the list on every onResume and after each
 * successful update or delete.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homemy.adapter.ServiceAddressListAdapter
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import org.greenrobot.eventbus.EventBus

class ServiceAddressActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Created in onCreate before initView runs; initView and getData dereference it with !!, so
     * that order must hold.
     */
    private var homeMyModel: HomeMyModel? = null
    private var adapter: ServiceAddressListAdapter? = null
    private var emptyView: View? = null
    /**
     * Set from the intent in initView; getIntExtra defaults to 0, so after initView it is never
     * null.
     */
    private var type: Int? = null

    companion object{
        /**
         * @param type 1 手机端列表展示 选中修改状态 2 选择状态 查询列表
         */
        @JvmStatic
        fun startActivity(
            activity: Context?,
            type:Int
        ) {
            // The extra key "type" must match the one initView reads.
            val intent = Intent(activity, ServiceAddressActivity::class.java)
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_address)
        homeMyModel = HomeMyModel(this)
        initView()
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            //返回键
            R.id.ll_left -> finish()
            //新增服务地址
            R.id.tv_add_address -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // A null entity with mode 1 opens the editor for a new address.
                EditServiceAddressActivity.startActivity(this@ServiceAddressActivity, null, 1)
            }
        }
    }

    private fun initView() {
        // A missing extra gives 0, which the item tap treats like select mode rather than mode 1.
        type = intent.getIntExtra("type", 0)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_address).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_title).text = "服务地址"
        adapter = ServiceAddressListAdapter(R.layout.adapter_service_address_list_item, null)
        findViewById<RecyclerView>(R.id.rv)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv)!!.adapter = adapter
        adapter!!.setType(type!!)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val serviceAddressEntity = adapter.getItem(position) as ServiceAddressEntity
            // Only type 1 opens the editor, with mode 2. Any other value, e.g. 2 or a default 0,
            // posts the tapped entity as a ServiceAddressEvent and closes this screen.
            if(type == null || type != 1){
                val serviceAddressEvent = ServiceAddressEvent()
                serviceAddressEvent.entity = serviceAddressEntity
                EventBus.getDefault().post(serviceAddressEvent)
                finish()
            }else{
                EditServiceAddressActivity.startActivity(this@ServiceAddressActivity,serviceAddressEntity,2)
            }

        }
        adapter!!.setChildListener(object : ServiceAddressListAdapter.ChildListener {
            override fun toSetDefault(item: ServiceAddressEntity) {
                // Skips items whose isDefault is already 1, so tapping the current default sends
                // no request.
                if (item.isDefault != 1) {
                    // Builds a new entity rather than changing the list item, copying its fields
                    // but forcing isDefault to 1, isDeleted to false and userId to the logged-in
                    // user.
                    val entity = ServiceAddressEntity()
                    entity.address = item.address
                    entity.areaId = item.areaId
                    entity.isDeleted = false
                    entity.detail = item.detail
                    entity.houseArea = item.houseArea
                    entity.id = item.id
                    entity.isDefault = 1
                    entity.lat = item.lat
                    entity.lng = item.lng
                    entity.userId = UserDataManager.getInstance().userId
                    homeMyModel!!.updateServiceAddress(entity)
                }
            }

            override fun toDelete(item: ServiceAddressEntity) {
                // Deletion happens only through onConfirm; onCancel does nothing.
                val normalDoubleDialog = NormalDoubleDialog(this@ServiceAddressActivity, "", "是否删除该地址", "确定")
                normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
                    override fun onConfirm() {
                        homeMyModel!!.deleteServiceAddress(item.id)
                    }

                    override fun onCancel() {

                    }
                })
                normalDoubleDialog.show()
            }
        })

        // The empty view carries its own add button, so adding stays possible when the header
        // button is hidden.
        emptyView = NormalViewUtils.getListServiceAddressDataEmptyView(this, findViewById(R.id.rv))
        emptyView!!.findViewById<TextView>(R.id.tv_add_address).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                EditServiceAddressActivity.startActivity(this@ServiceAddressActivity, null, 1)
            }
        })

        // Each success triggers a reload so the list reflects the server; a failure only shows a
        // toast and leaves the list as it was.
        homeMyModel!!.isDeleteSuccess.observe(this, Observer {
            if(it){
                NormalToastHelper.showNormalSuccessToast(this, "删除成功")
                getData()
            }else{
                NormalToastHelper.showNormalErrorToast(this, "删除失败")
            }
        })

        homeMyModel!!.isUpdateSuccess.observe(this, Observer {
            if(it){
                NormalToastHelper.showNormalSuccessToast(this, "修改成功")
                getData()
            }else{
                NormalToastHelper.showNormalErrorToast(this, "修改失败")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list after returning from EditServiceAddressActivity.
        getData()
    }

    private fun getData(){
        homeMyModel!!.getServiceAddressList(object : BaseSubscriber<List<ServiceAddressEntity>?>() {
            override fun onResult(t: List<ServiceAddressEntity>?) {
                // A null result leaves the adapter and button state unchanged.
                if (t != null) {
                    adapter!!.replaceData(t)
                    // The header add button is shown first and hidden again only when the list is
                    // empty. For example, 0 items hides it and installs emptyView, while 3 items
                    // keeps it visible.
                    findViewById<TextView>(R.id.tv_add_address).visibility = View.VISIBLE
                    if(adapter!!.data.size == 0){
                        findViewById<TextView>(R.id.tv_add_address).visibility = View.GONE
                        adapter!!.setEmptyView(emptyView)
                    }
                }
            }

            // Errors are ignored, so the previous list content stays on screen.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }


}
