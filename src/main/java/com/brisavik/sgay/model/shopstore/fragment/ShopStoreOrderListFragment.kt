/*
 * Shows a paged, pull-to-refresh list of shop orders for one order tab and turns each row's
 * buttons into order actions: WeChat payment, confirming receipt, extending receipt, deleting,
 * buying again, or opening the detail, group or comment screens. The tab index read from the
 * arguments picks the filter that getData writes into the view model's orderListRequest, while
 * page and pageSize drive paging. Each tap stores its row in selectPositon first. Successful
 * actions post a SimpleEvent tagged ORDER_SHOP_STORE_CHANGE with the tab, that row and an action
 * name. freshData, on every registered fragment of the same tab, then reloads the row on tab 0 or
 * removes it elsewhere. EventBus registration runs from onCreate to onDestroy, so both @Subscribe
 * handlers only fire in that span.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse
import com.brisavik.sgay.model.shopstore.activity.JoinGroupResultActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreEditCommentActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreOrderDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShoppingCartActivity
import com.brisavik.sgay.model.shopstore.adapter.ShopStoreOrderListAdapter
import com.brisavik.sgay.model.shopstore.bean.CartParam
import com.brisavik.sgay.model.shopstore.bean.GoodsBaseResponse
import com.brisavik.sgay.model.shopstore.bean.OperateUserInfo
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.model.shopstore.dialog.BottomGoodsExtendDialogFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopStoreOrderListFragment : XBaseFragment<ShopStoreViewModel>() {

    private var refreshLayout: SmartRefreshLayout? = null
    private var rv:RecyclerView?=null
    private var adapter:ShopStoreOrderListAdapter?=null
    /**
     * Holds -1 until onCreate reads the argument. 0 means all orders and 4 means awaiting comment;
     * any other value is mapped to a status by DataUtil.getShopOrderStatus in getData.
     */
    private var orderTabIndex:Int?=-1
    /**
     * One-based page number. Load-more raises it before requesting, and getData lowers it again
     * when a later page fails or returns null.
     */
    private var page:Int=1

    private var payModel:PayModel?=null
    private var pageSize:Int=20
    /**
     * Becomes true only once pay info has arrived and the PayReq is about to be sent. Refreshing
     * and tapping a row clear it, so a later WxPayEvent triggers next only for a payment started
     * from this list.
     */
    private var isCurListPay:Boolean=false//当前订单列表是否跳转支付

    /**
     * This is an instance method, so callers need some instance to build the real one. The
     * "orderTabIndex" key must match the one read in onCreate.
     */
    fun newInstance(orderTabIndex: Int): ShopStoreOrderListFragment{
        val args = Bundle()
        val fragment = ShopStoreOrderListFragment()
        args.putInt("orderTabIndex", orderTabIndex)
        fragment.setArguments(args)
        return fragment
    }

    override fun initContentView(): Int {
        return R.layout.fragment_shop_store_order
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ShopStoreViewModel {
        // The view model is private to this fragment, so its request objects keep their field
        // values between calls.
        return ShopStoreViewModel(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // requireArguments throws when the fragment was created without a Bundle, so instances
        // must come from newInstance.
        orderTabIndex = requireArguments().getInt("orderTabIndex")
        payModel= PayModel(activity)
        // The API handle is created and registered here, before any pay button can reach goWxPay.
        // It uses the same app id that goWxPay puts into the pay request.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        api!!.registerApp("YOUR_WX_APP_ID")
    }

    override fun initMianView(view: View?) {
        refreshLayout = realView!!.findViewById<SmartRefreshLayout>(R.id.share_folder_sl)
        rv=realView!!.findViewById<RecyclerView>(R.id.rv_order)
        // The adapter starts without data. The refreshData call at the end of initMianView fills
        // it.
        adapter = ShopStoreOrderListAdapter(R.layout.adapter_shop_store_order_item, null)
        rv!!.layoutManager = LinearLayoutManager(activity)
        rv!!.adapter = adapter
        // A row tap opens the order detail, passing the order number, this tab's index and the row
        // position. It also records the position and clears isCurListPay.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            if (ButtonUtils.isFastDoubleClick()){
                return@setOnItemClickListener
            }
            isCurListPay=false//由列表点击进入订单详情,未点击支付
            selectPositon=i
            val entity:ShopOrderDetailEntity = adapter.getItem(i) as ShopOrderDetailEntity
            ShopStoreOrderDetailActivity.startActivity(activity,entity.orderNo,orderTabIndex!!,i)
        }
        // Each button's action depends on orderStatus, and for FINISH also on evaluateStatus.
        // Statuses with no branch do nothing.
        adapter!!.setOtherListener(object : ShopStoreOrderListAdapter.OtherListener {
            override fun onBtn1(position: Int, item: ShopOrderDetailEntity) {
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                selectPositon=position
                // For WAIT_RECEIVED, an order whose delayReceivedStatus is "DELAY_RECEIVED" only
                // gets a toast with delayRemarkContent. Any other value opens the extend-receipt
                // dialog.
                when (item!!.orderStatus) {
                    "WAIT_RECEIVED"-> {
                        if (!StringUtils.isEmpty(item.delayReceivedStatus) && item.delayReceivedStatus.equals("DELAY_RECEIVED")){
                            NormalToastHelper.showNormalWarnToast(activity,item.delayRemarkContent)//延长收货中(已延长过收货时间)
                        }else{
                            extendReceived(item.orderNo)
                        }
                    }
                    "FINISH"-> {
                        // On a FINISH order, the first button buys again while a comment is
                        // pending; otherwise it places the call.
                        if (item.evaluateStatus == "WAIT_EVALUATE") {
                            againBuy(item)
                        }else {
                            call("13000000000")
                        }
                    }
                    "CLOSE"-> {
                        call("13000000000")
                    }
                }
            }

            override fun onBtn2(position: Int, item: ShopOrderDetailEntity) {
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                selectPositon=position
                // In the second button, WAIT_RECEIVED has an empty branch, so tapping it there has
                // no effect.
                when (item!!.orderStatus) {
                    "UNPAID"-> {
                        call("13000000000")
                    }
                    "WAIT_RECEIVED"-> {
                    }
                    "GROUP_DOING"-> {
                        //拼团中
                        call("13000000000")
                    }
                    "WAIT_DELIVERY"-> {
                        call("13000000000")
                    }
                    "FINISH"-> {
                        // On a FINISH order, a pending comment makes this button place the call;
                        // otherwise it asks to delete the order.
                        if (item.evaluateStatus == "WAIT_EVALUATE") {
                            call("13000000000")
                        }else {
                            //完成状态时删除
                            deleteOrder(item.orderNo)
                        }
                    }
                    "CLOSE"-> {//订单关闭删除订单
                        deleteOrder(item.orderNo)
                    }
                    "REFUND_AFTER_SALES"-> {
                        call("13000000000")
                    }
                    "GROUP_FAILED"-> {
                        call("13000000000")
                    }
                }
            }

            override fun onBtn3(position: Int, item: ShopOrderDetailEntity) {
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                selectPositon=position
                // The third button holds the main action per status. UNPAID starts payment,
                // WAIT_RECEIVED confirms receipt and GROUP_DOING opens the group screen by
                // groupFoundId. FINISH opens the comment screen while a comment is pending and
                // buys again otherwise.
                when (item!!.orderStatus) {
                    "UNPAID"-> {
                        goWxPay(item)
                    }
                    "WAIT_RECEIVED"-> {
                        //待确认收货时确认收货
                        postConfirmReceive(item.orderNo)
                    }
                    "GROUP_DOING"-> {
                        //拼团中加入拼团
                        JoinGroupResultActivity.startActivity(activity,item.groupFoundId)
                    }
                    "FINISH"-> {
                        if (item.evaluateStatus == "WAIT_EVALUATE") {
                            //待评价时评价
                            ShopStoreEditCommentActivity.startActivity(activity,item.orderNo,orderTabIndex!!,position)
                        }else {
                            //完成状态时再次购买
                            againBuy(item)
                        }
                    }
                    "CLOSE"-> {
                        //订单关闭: 重新购买
                        againBuy(item)
                    }
                    "REFUND_AFTER_SALES"-> {
                        //售后中无按钮
                    }
                }
            }
        })
        // Pull-to-refresh restarts from page 1 through refreshData.
        refreshLayout!!.setOnRefreshListener(OnRefreshListener { layout ->
            refreshData()
        })
        // page rises before the request. If that page comes back null or fails, getData's
        // callbacks step it back, so the next load-more asks for the same page again.
        refreshLayout!!.setOnLoadmoreListener(OnLoadmoreListener {
            page++
            getData()
        })
        refreshData()
    }

    /**
     * The base class's refresh hook reloads the list from the first page.
     */
    override fun getFreshData() {
        super.getFreshData()
        refreshData()
    }

    fun refreshData(){
        // Besides resetting to page 1, this re-enables load-more and clears any no-more-data state
        // left by reaching the end of a previous list.
        isCurListPay=false
        page=1
        refreshLayout!!.setEnableLoadmore(true)
        refreshLayout!!.resetNoMoreData()
        getData()
    }

    fun getData(){
        //0:全部订单,4:待评价
        if (orderTabIndex == 0){
            viewModel.orderListRequest.orderStatus=null
        }else if (orderTabIndex == 4){
            viewModel.orderListRequest.evaluateStatus="WAIT_EVALUATE"
        }else{
            viewModel.orderListRequest.orderStatus=DataUtil.getShopOrderStatus(orderTabIndex!!)
        }
        // The request carries the current user's id, the page number and the fixed page size of
        // 20.
        viewModel.orderListRequest.customerId= UserDataManager.getInstance().userId
        viewModel.orderListRequest.pageNo=page
        viewModel.orderListRequest.pageSize=pageSize
        viewModel.getShopOrderList(object : BaseSubscriber<List<ShopOrderDetailEntity?>?>() {
            override fun onResult(it: List<ShopOrderDetailEntity?>?) {
                // Finishes whichever indicator is running: refresh for page 1, load-more for later
                // pages.
                if (page != 1) {
                    refreshLayout!!.finishLoadmore()
                } else {
                    refreshLayout!!.finishRefresh()
                }
                if (it != null) {
                    // A first page replaces the adapter's data. If it is empty, load-more is
                    // switched off.
                    if (page == 1) {
                        if (it.isEmpty()){
                            refreshLayout!!.setEnableLoadmore(false)
                        }
                        adapter!!.setNewData(it)
                    } else {
                        // A later empty page marks the end. For example, with 45 orders, pages 1
                        // and 2 add 20 each and page 3 adds 5. Page 4 then returns empty and
                        // load-more shows no more data, with page left at 4.
                        if (it.isEmpty()){
                            refreshLayout!!.finishLoadmoreWithNoMoreData()
                        }else{
                            adapter!!.addData(it)
                        }
                    }
                    //添加空视图
                    if (adapter!!.data.size == 0) {
                        adapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                            (activity as Activity?)!!, rv, "暂无订单!"
                        )
                    }
                } else {
                    // A null result finishes the indicator again and rolls page back like an
                    // error.
                    if (page != 1) {
                        refreshLayout!!.finishLoadmore()
                    } else {
                        refreshLayout!!.finishRefresh()
                    }
                    if (page > 1) {
                        page--
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                if (page != 1) {
                    refreshLayout!!.finishLoadmore()
                } else {
                    refreshLayout!!.finishRefresh()
                }
                // For example, if page 3 fails, page returns to 2, and the next load-more requests
                // page 3 again.
                if (page > 1) {
                    page--
                }
            }
        })
    }

    private var api: IWXAPI?=null
    /**
     * Adapter position of the last tapped row, or -1 before any tap. The change events carry it so
     * freshData can find the row.
     */
    private var selectPositon:Int=-1
    /**
     * Payment runs only if WeChat is installed and reports a supported API level at or above the
     * threshold below. Otherwise a warning toast is shown and no request is made.
     */
    private fun goWxPay(entity:ShopOrderDetailEntity?){
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(activity,"请安装微信")
            return
        }
        val wxSdkVersion = api!!.getWXAppSupportAPI()
        //支持微信支付的最低版本
        if (wxSdkVersion < 570425345) {
            NormalToastHelper.showNormalWarnToast(activity,"当前微信版本不支持微信支付，请升级微信")
            return
        }
        val requestInfo = PayInfoRequest()
        requestInfo.channel = 3
        requestInfo.payKey = "YOUR_PAY_KEY"
        // productNo comes from the first item in details, so the order needs at least one detail
        // entry or the index access throws.
        requestInfo.productNo = (entity!!.details[0] as ShopOrderGoodsDetailEntity).goodsId
        requestInfo.paymentProductCategory = 1
        requestInfo.orderType = 7
        // The amount sent is the order's actuallyPayPrice, and the order number serves as the
        // merchant order id.
        requestInfo.payAmount = entity.actuallyPayPrice
        requestInfo.orderId = entity.orderNo//商家生成订单ID
        requestInfo.isMiniPay = false //小程序支付
        requestInfo.userId= UserDataManager.getInstance().userId
        requestInfo.appId = "YOUR_WX_APP_ID"
        // The server's reply supplies every PayReq field. This code adds nothing to them before
        // handing the request to WeChat.
        payModel!!.getPayWXInfo(requestInfo, "", object : BaseSubscriber<WxPayJsonEntity?>() {
            override fun onResult(entity: WxPayJsonEntity?) {
                if (entity != null) {
                    // The flag is raised before sendReq, so the WxPayEvent that arrives after
                    // WeChat returns is accepted by OnWxPayEvent.
                    isCurListPay=true//由支付跳转
                    val req = PayReq()
                    req.appId = entity.appId
                    req.partnerId = entity.partnerId
                    req.prepayId = entity.prepayId
                    req.nonceStr = entity.nonceStr
                    req.timeStamp = entity.timeStamp
                    req.packageValue = entity.packageValue
                    req.sign = entity.sign
                    api!!.sendReq(req)
                } else {
                    // With no pay info returned, tab 0 is still told to refresh the order under
                    // tag 73731; status-filtered tabs keep the unpaid row.
                    if (orderTabIndex == 0) {
                        next(-1)
                    }
                }
            }

            // Errors from the pay-info request are ignored, with no toast or refresh.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {}
        })
    }

    /**
     * Acts only on events with tag 0, and only when this list started the payment. It then waits
     * 2000 ms on the UI thread before posting the PAY change event through next.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event!=null){
            if (isCurListPay){
                if (event.tag == 0) {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(0)
                        }
                    }, 2000)
                }
            }
        }
    }

    /**
     * Posts a PAY event for this tab and selectPositon. On tab 0, freshData then reloads that row;
     * on other tabs, it removes the row.
     */
    private fun next(type:Int) {
        EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_SHOP_STORE_CHANGE,orderTabIndex!!,selectPositon,"PAY"))//更新"订单"界面
    }

    /**
     * Copies each order item's goodsId, specificationId and num into a CartParam. With null or
     * empty details, an empty list is still posted. Success shows a dialog offering the cart
     * screen, and errors are ignored.
     */
    private fun againBuy(item:ShopOrderDetailEntity){
        viewModel.addShoppingCartRequest.customerId=UserDataManager.getInstance().userId
        val cartParams:ArrayList<CartParam> = ArrayList<CartParam>()
        if (!item.details.isNullOrEmpty()) {
            for (shopOrderGoodsDetailEntity in item.details) {
                val params = CartParam()
                params.goodsId=shopOrderGoodsDetailEntity.goodsId
                params.goodsSpecificationId=shopOrderGoodsDetailEntity.specificationId
                params.num=shopOrderGoodsDetailEntity.num
                cartParams.add(params)
            }
        }
        viewModel.addShoppingCartRequest.addSingleCartParams=cartParams
        viewModel.postAddGoodsShoppingCart(object : BaseSubscriber<GoodsBaseResponse?>(){
            override fun onResult(t: GoodsBaseResponse?) {
                // The dialog is built with an empty title; the success text goes in the message
                // slot.
                val dialog: NormalDoubleDialog = NormalDoubleDialog(
                    (activity!!), "",
                    "加入购物车成功", "去购物车结算"
                )
                dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
                    override fun onConfirm() {
                        ShoppingCartActivity.startActivity(activity)
                    }

                    override fun onCancel() {}
                })
                dialog.show()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {}
        })
    }

    /**
     * The dialog returns the order number and the chosen option index: 0 gives 3 days, 1 gives 5
     * days, and any other index gives 7 days.
     */
    private fun extendReceived(orderNo:String){
        BottomGoodsExtendDialogFragment.showDialog((activity as AppCompatActivity), orderNo)
            .setOnSelectCallBack(object : BottomGoodsExtendDialogFragment.OnSelectCallBack {
                override fun onConfirm(s: String?, position: Int) {
                    if (position == 0){
                        viewModel.orderOperateRequest.days=3
                    }else if (position == 1){
                        viewModel.orderOperateRequest.days=5
                    }else{
                        viewModel.orderOperateRequest.days=7
                    }
                    // The order number sent is the one the dialog hands back, not the orderNo
                    // argument directly.
                    viewModel.orderOperateRequest.orderNo=s
                    val info= OperateUserInfo()
                    info.userId= UserDataManager.getInstance().userId
                    info.userImg= UserDataManager.getInstance().userHead
                    // The operator name falls back to nickName when userName is empty. confirm
                    // receipt and delete fill the operator the same way.
                    if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)){
                        info.userName= UserDataManager.getInstance().userName
                    }else{
                        info.userName= UserDataManager.getInstance().nickName
                    }
                    viewModel.orderOperateRequest.operateUserInfo=info
                    // Success only shows a toast and posts no change event, so the row keeps its
                    // old data until the list is refreshed.
                    viewModel.postDelayReceived(object :BaseSubscriber<CommonResponse>(){
                        override fun onResult(t: CommonResponse?) {
                            NormalToastHelper.showNormalSuccessToast(activity,"延长收货成功")
                        }

                        override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                            NormalToastHelper.showNormalErrorToast(activity,"延长收货失败")
                        }
                    })
                }
            })
    }

    private fun postConfirmReceive(orderNo:String) {
        // Receipt is confirmed only after the user agrees in this dialog. Cancelling leaves the
        // order untouched.
        val dialog = NormalDoubleDialog(
            activity!!, "确认收到货了吗",
            "为了保证你的售后权益，请收到商品确认无误后再确认收货", "确定"
        )
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                viewModel.orderOperateRequest.orderNo = orderNo
                val info: OperateUserInfo = OperateUserInfo()
                info.userId = UserDataManager.getInstance().userId
                info.userImg = UserDataManager.getInstance().userHead
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)) {
                    info.userName = UserDataManager.getInstance().userName
                } else {
                    info.userName = UserDataManager.getInstance().nickName
                }
                viewModel.orderOperateRequest.operateUserInfo = info
                viewModel.postConfirmReceive(object : BaseSubscriber<CommonResponse?>() {
                    override fun onResult(t: CommonResponse?) {
                        NormalToastHelper.showNormalSuccessToast(activity, "确认收货成功")
                        // Posts CONFIRM_RECEIPT for the stored row, which tab 0 reloads and other
                        // tabs remove.
                        EventBus.getDefault().post(
                            SimpleEvent(
                                TagManager.ORDER_SHOP_STORE_CHANGE,
                                orderTabIndex!!,
                                selectPositon,
                                "CONFIRM_RECEIPT"
                            )
                        )
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        NormalToastHelper.showNormalErrorToast(activity, "确认收货失败")
                    }
                })
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    private fun deleteOrder(orderNo:String){
        // Deletion also waits for confirmation. Success posts DELETE for the stored row, and
        // errors show a failure toast.
        val dialog = NormalDoubleDialog(
            activity!!, "删除订单",
            "确认删除订单？", "确定"
        )
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                viewModel.orderOperateRequest.orderNo=orderNo
                val info:OperateUserInfo=OperateUserInfo()
                info.userId=UserDataManager.getInstance().userId
                info.userImg=UserDataManager.getInstance().userHead
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)){
                    info.userName=UserDataManager.getInstance().userName
                }else{
                    info.userName=UserDataManager.getInstance().nickName
                }
                viewModel.orderOperateRequest.operateUserInfo=info
                viewModel.postOrderDelete(object : BaseSubscriber<Boolean?>(){
                    override fun onResult(t: Boolean?) {
                        NormalToastHelper.showNormalSuccessToast(activity, "删除订单成功")
                        EventBus.getDefault().post(
                            SimpleEvent(
                                TagManager.ORDER_SHOP_STORE_CHANGE,
                                orderTabIndex!!,
                                selectPositon,
                                "DELETE"
                            )
                        )
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        NormalToastHelper.showNormalErrorToast(activity, "删除订单失败")
                    }
                })
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * Events from other tags or other tabs are ignored. The position is an index into this
     * adapter's current data, so it refers to the right order only if the rows have not shifted
     * since the tap.
     */
    @Subscribe
    fun freshData(event: SimpleEvent) {
        if (event.tag != TagManager.ORDER_SHOP_STORE_CHANGE) return
        if (event.type != orderTabIndex) return
        // Tab 0 lists every status. So DELETE removes the row, while PAY, CONFIRM_RECEIPT and
        // COMMENT re-fetch that order and keep it in place.
        if (orderTabIndex!! == 0) {
            if (event.strType== "DELETE"){
                adapter!!.remove(event.position)//控制点击列表的item
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                        (activity as Activity?)!!, rv, "暂无订单!"
                    )
                }
            }else if (event.strType== "PAY" || event.strType== "CONFIRM_RECEIPT" || event.strType== "COMMENT"){
                // The order is fetched by the number of the row now at the event's position.
                viewModel.getShopOrderDetail(adapter!!.data[event.position].orderNo, object :BaseSubscriber<ShopOrderDetailEntity?>(){
                    override fun onResult(entity: ShopOrderDetailEntity?) {
                        if (entity != null){
                            // The row is replaced and redrawn only when the detail comes back
                            // non-null. Errors leave it unchanged.
                            adapter!!.data[event.position]=entity
                            adapter!!.notifyItemChanged(event.position)
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    }
                })
            }
        }else{
            // On a filtered tab, a paid, received, commented or deleted order no longer fits the
            // filter, so the row is dropped. For example, paying the third order on the unpaid tab
            // removes position 2.
            if (event.strType== "DELETE" || event.strType== "CONFIRM_RECEIPT" || event.strType== "COMMENT" || event.strType== "PAY"){
                adapter!!.remove(event.position)//控制点击列表的item
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                        (activity as Activity?)!!, rv, "暂无订单!"
                    )
                }
            }
        }
    }
    /**
     * Unregistering here stops EventBus from delivering pay and change events to this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
