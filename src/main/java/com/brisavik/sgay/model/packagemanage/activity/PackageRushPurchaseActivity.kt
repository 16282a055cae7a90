/*
 * Shows the flash-sale packages for the user's area with a countdown to the start or end of the
 * current session. onCreate first sets up the model, the refresh listener and the countdown timer,
 * then the list adapter, and only then loads data, because getData uses both lateinit fields. Each
 * load stores the server's timeStatus in state, hands it to the adapter and restarts the countdown
 * with the returned millisecond duration. When the countdown ends, a session that had not started
 * is reloaded; any other session is shown as ended without a server call.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.packagemanage.adapter.RvPackageSpikeAdapter
import com.brisavik.sgay.model.packagemanage.bean.PackageAreaListVo
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import kotlinx.android.synthetic.main.activity_rush_purchase.*

class PackageRushPurchaseActivity : XMBaseActivity() ,View.OnClickListener{
    private lateinit var manageModel: PackageManageModel
    private lateinit var adapter: RvPackageSpikeAdapter
    // Last timeStatus from the server; the finish callback reads it to choose between reloading
    // and marking the list ended.
    private var state: String?=null
    // Created once in initView and reused for every load; null only until initView runs.
    private var countDownUtil: CountDownUtil?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rush_purchase)
        initView()
        initRv()
        getData()
    }

    private fun getData() {
        val wholeAddressData = UserDataManager.getInstance().wholeAddressData
        manageModel.queryPackageSpikeAreaList(wholeAddressData.areaId,object :
            BaseSubscriber<PackageAreaListVo>(){
            override fun onResult(entity: PackageAreaListVo?) {
                refreshLayout.finishRefresh()
                if (countDownUtil!=null){
                    // Stops any running countdown before the new duration is applied, so a refresh
                    // cannot leave the old session's ticks running.
                    countDownUtil?.cancelAndNull()
                }
                if (entity!=null){
                    this@PackageRushPurchaseActivity.state= entity.timeStatus
                    adapter.setState(state)
                    if (entity.spikeVos!=null){
                        adapter.replaceData(entity.spikeVos)
                    }
                    // Any status other than "NotStarted" gets the end-of-session label.
                    if (state== "NotStarted") {
                        tv_tip.text="距离本场开始:"
                    }else{
                        tv_tip.text="距离本场结束:"
                    }
                    val timestamp = entity.timestamp
                    // The countdown starts only when more than one second remains; otherwise the
                    // digits keep whatever they last showed.
                    if (timestamp!=null&&timestamp>1000){
                        countDownUtil?.millisInFuture= timestamp
                        countDownUtil?.start()
                    }
                }
                // Also covers a null entity or null spikeVos, which leave the list as it was.
                if (adapter.data.size==0){
                    adapter.setEmptyView(NormalViewUtils.getListDataEmptyView(this@PackageRushPurchaseActivity,rv_package,"暂无抢购产品!"))
                }
            }

            // A failed load only stops the spinner and cancels the countdown; the list keeps its
            // previous rows.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                refreshLayout.finishRefresh()
                if (countDownUtil!=null){
                    countDownUtil?.cancelAndNull()
                }
            }

        })
    }

    private fun initRv() {
        adapter = RvPackageSpikeAdapter(R.layout.adapter_super_meal_item, null)
        rv_package.layoutManager = LinearLayoutManager(this@PackageRushPurchaseActivity)
        rv_package.adapter = adapter
        adapter.setOnItemMoreListener(object : RvPackageSpikeAdapter.OnItemMoreListener {
            override fun onItem(position: Int, item: PackageAreaListVo.SpikeVosDTO?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // The item id goes through toInt before becoming a string, so the detail screen
                // receives an integer string; a null item throws here.
                PackageFlashSalesBrowseDetailActivity.startActivity(this@PackageRushPurchaseActivity,item!!.packageId.toString(),item.id.toInt().toString())
            }

            override fun onBuy(position: Int, item: PackageAreaListVo.SpikeVosDTO?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                BuyPackageActivity.startActivity(this@PackageRushPurchaseActivity,item!!.packageId.toString(),item.id.toInt().toString())
            }

        })
    }

    private fun initView() {
        manageModel= PackageManageModel(this@PackageRushPurchaseActivity)
        refreshLayout.setOnRefreshListener {
            getData()
        }
        rl_back.setOnClickListener(this)
        // Ticks every 1000 ms.
        countDownUtil= CountDownUtil.getCountDownTimer().setCountDownInterval(1000).setTickDelegate(object :CountDownUtil.TickDelegate{
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, shown as "01", "02",
                // "05"; hours of 100 or more show three digits.
                val hour = millisUntilFinished / (60 * 60 * 1000)
                val minute =( millisUntilFinished - hour*60 * 60 * 1000 ) / (60 * 1000)
                val second = (millisUntilFinished - hour*60 * 60 * 1000- minute*60 * 1000 ) / 1000
                if (hour==0L){
                    tv_hour.text="00"

                }else if (hour<10){
                    tv_hour.text="0$hour"
                }else{
                    tv_hour.text="$hour"
                }
                if (minute==0L){
                    tv_minute.text="00"

                }else if (minute<10){
                    tv_minute.text="0$minute"
                }else{
                    tv_minute.text="$minute"
                }
                if (second==0L){
                    tv_second.text="00"

                }else if (second<10){
                    tv_second.text="0$second"
                }else{
                    tv_second.text="$second"
                }
            }
        }).setFinishDelegate(object :CountDownUtil.FinishDelegate{
            override fun onFinish() {
                // A finished "NotStarted" countdown means the session has begun, so fresh data and
                // a new end countdown are fetched.
                if (state== "NotStarted") {
                    getData()
                }else{
                    tv_hour.text="00"
                    tv_minute.text="00"
                    tv_second.text="00"
                    // Ending needs no reload; the adapter is switched to "End" and redrawn.
                    adapter.setState("End")
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }
    companion object {
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, PackageRushPurchaseActivity::class.java)
            // Nothing is started when the context is null.
            activity?.startActivity(intent)
        }


    }

    override fun onClick(v: View?) {
        // Only the back button is handled; a null view throws.
        when(v!!.id){
            R.id.rl_back->{
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from updating views after the activity is gone.
        countDownUtil?.cancelAndNull()
    }
}
