/*
 * Lists the regular packages offered in the user's area and lets the user open a package's detail
 * or buy it. initView creates the model and the adapter backed by itemList, so it must run before
 * getData, which queries packages by the stored area id and replaces the adapter's rows.
 * Pull-to-refresh repeats the same query. Buying a package with zero inventory shows an error
 * toast instead of opening the purchase screen.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.packagemanage.adapter.RvSuperMealAdapter
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import kotlinx.android.synthetic.main.activity_super_meal.*

class PackageSuperMealActivity : XMBaseActivity() {
    private lateinit var manageModel: PackageManageModel
    private var itemList= arrayListOf<PackageInfoEntity>()
    private lateinit var adapter: RvSuperMealAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_meal)
        initView()
        getData()
    }

    private fun getData() {
        // Throws if no address data has been stored.
        val addressData = UserDataManager.getInstance().wholeAddressData!!
        manageModel.queryPackageList(addressData.areaId,object :
            BaseSubscriber<List<PackageInfoEntity>>(){
            override fun onResult(t: List<PackageInfoEntity>?) {
                refreshLayout.finishRefresh()
                // A null result keeps the current rows; an empty list clears them and leads to the
                // empty view below.
                t?.let {
                    adapter.setNewData(it)
                }
                if (adapter.data.size==0){
                    adapter.setEmptyView(NormalViewUtils.getListDataEmptyView(this@PackageSuperMealActivity,rv_package,"暂无套餐!"))
                }
            }

            // Errors only stop the refresh spinner; the previous rows stay.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                refreshLayout.finishRefresh()
            }

        })
    }

    private fun initView() {
        manageModel= PackageManageModel(this@PackageSuperMealActivity)
        rl_back.setOnClickListener {
            finish()
        }

        refreshLayout.setOnRefreshListener {
            getData()
        }
        adapter = RvSuperMealAdapter(R.layout.adapter_super_meal_item, itemList)
        rv_package.layoutManager=LinearLayoutManager(this@PackageSuperMealActivity)
        rv_package.adapter=adapter
        adapter.setOnItemMoreListener(object : RvSuperMealAdapter.OnItemMoreListener {
            override fun onItem(position: Int, item: PackageInfoEntity?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // The normal detail screen takes only the item id, converted through toInt to an
                // integer string.
                PackageNormalBrowseDetailActivity.startActivity(this@PackageSuperMealActivity,item!!.id.toInt().toString())
            }

            override fun onBuy(position: Int, item: PackageInfoEntity?) {
                // Only exactly 0 counts as sold out; any other inventory value, including a
                // negative one, proceeds to purchase.
                when(item!!.inventory){
                    0->{
                        NormalToastHelper.showNormalErrorToast(this@PackageSuperMealActivity,"套餐已售完")
                    }
                    else->{
                        // The double-click guard sits inside this branch, so sold-out toasts are
                        // not throttled.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }
                        // Passes an empty second argument where the flash-sale screen passes the
                        // sale id.
                        BuyPackageActivity.startActivity(this@PackageSuperMealActivity,item.id.toInt().toString(),"")
                    }
                }

            }
        })

    }

    companion object {
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, PackageSuperMealActivity::class.java)
            // Nothing is started when the context is null.
            activity?.startActivity(intent)
        }
    }
}
