/*
 * Collects and submits a customer after-sales request for an order: a money-only refund, a return
 * with refund, or an exchange. It handles both a new application and an existing one that is
 * reloaded to be resubmitted or updated. Two launch helpers fill the Intent. One carries the order
 * detail IDs and the paid amount; the other carries an after-sales ID and an apply mode, which
 * triggers a server fetch that refills the form. The photo grid shares the imgUrls list with its
 * adapter, where a trailing empty string acts as the add tile and real images are capped at six.
 * On confirm, the screen either files a new application or updates an existing one; both paths
 * build the request on the view model's shared params object, then open the order list on success.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.manager.base.TagManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.common.activity.ImageViewMoreUpdateActivity
import com.brisavik.sgay.model.common.event.ImageEditEvent
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.CommonModel
import com.brisavik.sgay.model.order.activity.OrderManageListActivity
import com.brisavik.sgay.model.shopstore.adapter.AddCommentImgListAdapter
import com.brisavik.sgay.model.shopstore.bean.ApplyAfterSalesParams
import com.brisavik.sgay.model.shopstore.bean.ApplyAfterSalesVO
import com.brisavik.sgay.model.shopstore.bean.GetOrderAfterSalesInfoVO
import com.brisavik.sgay.model.shopstore.bean.OperateUserInfo
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomPhotoMulti2DialogFragment
import com.brisavik.sgay.view.dialog.BottomRefundReasonDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import com.sgay.weight.weight.ItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopRefundConfirmActivity : XMBaseActivity(),View.OnClickListener {
    companion object{
        /**
         * Opens the screen for a new application; the paid amount passed here is the value the
         * confirm button checks for being above zero.
         */
        fun startActivity(
            activity: Context?,
            type: String?,
            orderDetailIds: ArrayList<String>?,
            orderId: String?,
            actuallyPayAmount:String?

        ) {
            val intent = Intent(activity, ShopRefundConfirmActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("orderDetailIds", orderDetailIds)
            intent.putExtra("orderId", orderId)
            intent.putExtra("actuallyPayAmount", actuallyPayAmount)
            activity?.startActivity(intent)
        }
        /**
         * Reopens an existing application without an amount extra; the amount and title come from
         * the server response in refreshUi. applyType chooses the resubmit or update path in
         * onClick.
         */
        fun startActivity2(
            activity: Context?,
            afterSalesId: String?,
            applyType:String?,
            type:String?
        ) {
            val intent = Intent(activity, ShopRefundConfirmActivity::class.java)
            intent.putExtra("afterSalesId", afterSalesId)
            intent.putExtra("applyType", applyType)
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }

    /**
     * Supplies the upload token requested in initData and read when the photo picker opens.
     */
    private var commonModel: CommonModel? = null
    /**
     * Runs the network calls and holds applyAfterSalesParams, which both submit methods fill in
     * before each request.
     */
    private var shopStoreViewModel:ShopStoreViewModel?=null

    private var adapter: AddCommentImgListAdapter? = null

    /**
     * Backing list for the photo grid; an empty string entry stands for the add tile.
     */
    private var imgUrls = ArrayList<String>()

    //退款类型
    private var type: String? = null

    //售后类型
    private var refundType = ""

    //订单详情ID
    private var orderDetailIds: ArrayList<String>? = ArrayList()

    //订单编号
    private var orderId: String? = null

    //商品类型
    private var productType: String? = null

    //实付金额
    private var actuallyPayAmount: String? = null


    /**
     * Set only when the launch carried an after-sales ID; a non-null value makes initView load
     * that application from the server.
     */
    private var afterSalesId:String?=null
    /**
     * Expected to be "resubmit" or "update"; onClick uses it to pick the submit path instead of
     * the amount check.
     */
    private var applyType:String?=null

    /**
     * The view models are created before initView because initView may call getAfterSalesInfo,
     * which uses shopStoreViewModel right away. EventBus registration here pairs with the
     * unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_refund_confirm)
        EventBus.getDefault().register(this)
        commonModel = CommonModel(this)
        shopStoreViewModel = ShopStoreViewModel(this)
        initView()
        initData()
    }

    private fun initData() {
        // Requests the upload token early; the picker later reads it through
        // commonModel.qiniutoken when the add tile is tapped.
        commonModel!!.getQiniuToken()
    }

    private fun initView() {
        type = intent.getStringExtra("type")
        orderDetailIds = intent.getStringArrayListExtra("orderDetailIds")
        orderId = intent.getStringExtra("orderId")
        productType = intent.getStringExtra("productType")
        actuallyPayAmount = intent.getStringExtra("actuallyPayAmount")
        val tvRefundMoney = findViewById<TextView>(R.id.tv_refund_money)
        tvRefundMoney.setText("￥" + actuallyPayAmount)
        // The fetch is asynchronous, so the type switch below runs first, and refreshUi later
        // overrides the title and refundType from the server's own type.
        if(intent.getStringExtra("afterSalesId")!=null){
            afterSalesId = intent.getStringExtra("afterSalesId")
            applyType = intent.getStringExtra("applyType")
            getAfterSalesInfo()
        }
        // ONLY_REFUND_MONEY hides the refund-type row, and EXCHANGE_GOODS hides the money row. A
        // null or unknown type leaves the layout defaults and keeps refundType empty.
        when (type) {
            //退货退款
            "REFUND_MONEY_AND_GOODS" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("退货退款")
                refundType = "REFUND_MONEY_AND_GOODS"
            }
            //仅退款
            "ONLY_REFUND_MONEY" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("仅退款")
                val llRefundType = findViewById<LinearLayout>(R.id.ll_refund_type)
                llRefundType.visibility = View.GONE
                refundType = "ONLY_REFUND_MONEY"
            }
            "EXCHANGE_GOODS" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("换货")
                val llRefundMoney:LinearLayout = findViewById(R.id.ll_refund_money)
                llRefundMoney.visibility = View.GONE
                refundType = "EXCHANGE_GOODS"
            }
        }
        val llLeft = findViewById<LinearLayout>(R.id.ll_left)
        llLeft.setOnClickListener(this)
        val llReason = findViewById<LinearLayout>(R.id.ll_reason)
        llReason.setOnClickListener(this)
        val llRefundType = findViewById<LinearLayout>(R.id.ll_refund_type)
        llRefundType.setOnClickListener(this)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener(this)
        val etComment = findViewById<InputEditText>(R.id.et_comment)
        // Shows the typed length out of 100; for example, "abc" displays "3/100", and clearing the
        // text shows "0/100".
        etComment.setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(text: String) {
                if (!StringUtils.isEmpty(text)) {
                    val tvAmount = findViewById<TextView>(R.id.tv_amount)
                    tvAmount.setText(text.length.toString() + "/100")
                } else {
                    val tvAmount = findViewById<TextView>(R.id.tv_amount)
                    tvAmount.setText("0/100")
                }
            }
        })
        // Seeds the grid with one empty entry, so it opens showing just the add tile.
        imgUrls.add("")
        adapter = AddCommentImgListAdapter(R.layout.adapter_comment_image_item, imgUrls)
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Three columns, so six images plus the add tile fill at most three rows.
        rv.setLayoutManager(GridLayoutManager(this, 3))
        val itemDecoration = ItemDecoration(this, 0, 12f, 12f)
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(itemDecoration)
        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        recyclerView.setAdapter(adapter)
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // An empty entry is the add tile and opens the picker; any other entry opens the
                // image viewer.
                val imgUrl = imgUrls[position]
                if (StringUtils.isEmpty(imgUrl)) {
                    // Gathers the URLs already chosen, skipping the placeholder, so the picker
                    // knows the current selection.
                    val selectedUrls = ArrayList<String>()
                    if (adapter != null && adapter.getData().size > 0) {
                        for (i in 0 until adapter.getData().size) {
                            val selUrl = adapter.getData()[i] as String
                            if (!StringUtils.isEmpty(selUrl)) {
                                selectedUrls.add(selUrl)
                            }
                        }
                    }
                    val dialogFragment = BottomPhotoMulti2DialogFragment.showDialog(
                        this@ShopRefundConfirmActivity,
                        commonModel!!.qiniutoken!!.get(),
                        17,
                        selectedUrls
                    )
                    dialogFragment!!.setResultHandler(object : BottomPhotoMulti2DialogFragment.ResultHandler {
                        override fun handleUrl(url: String) {}
                        // Uploaded URLs are inserted just before the last item, which is the
                        // placeholder. For example, data ["a",""] plus two uploads gives
                        // ["a","b","c",""].
                        override fun handleUrl(urlStr:  List<String>, qiniuUrl: List<String>) {
                            if (adapter != null) {
                                for (i in qiniuUrl.indices) {
                                    adapter.addData(adapter.getData().size - 1, qiniuUrl[i])
                                }
                                if (adapter.getData().size > 0) {
                                    // Counts the real images; at six, the data holds seven items
                                    // with the placeholder at index 6, and that item is removed.
                                    var amount = 0
                                    for (i in 0 until adapter.getData().size) {
                                        if (!StringUtils.isEmpty(adapter.getData()[i] as String)) {
                                            amount = amount + 1
                                        }
                                    }
                                    // 已满6张时移除末尾的添加占位项
                                    if (amount == 6) {
                                        if (adapter.getData().size == 7) {
                                            adapter.remove(6)
                                        }
                                    }
                                }
                            }
                        }
                    })
                } else {
                    // The viewer receives only real URLs. The placeholder, when present, is always
                    // last, so the tapped position matches the index in selectedUrls. Edits made
                    // there come back through onImageEditEvent.
                    val selectedUrls = ArrayList<String>()
                    for (i in 0 until adapter!!.getData().size) {
                        val selUrl = adapter.getData()[i] as String
                        if (!StringUtils.isEmpty(selUrl)) {
                            selectedUrls.add(adapter.getData()[i] as String)
                        }
                    }
                    ImageViewMoreUpdateActivity.startActivity(
                        this@ShopRefundConfirmActivity,
                        selectedUrls,
                        position,
                        true
                    )
                }
            }
        })
    }
    /**
     * Closes the screen on failure, since the existing application cannot be shown or edited
     * without its data.
     */
    private fun getAfterSalesInfo() {
        shopStoreViewModel!!.getAfterSalesInfo(afterSalesId,object : BaseSubscriber<GetOrderAfterSalesInfoVO?>() {
            override fun onResult(t: GetOrderAfterSalesInfoVO?) {
                refreshUi(t)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                finish()
            }
        })
    }

    /**
     * Refills the form from a loaded application; infoVO is dereferenced with !!, so a null result
     * throws here.
     */
    private fun refreshUi(infoVO:GetOrderAfterSalesInfoVO?) {
        val tvRefundMoney = findViewById<TextView>(R.id.tv_refund_money)
        tvRefundMoney.setText("￥" + infoVO!!.refundMoney)
        // Uses the same mapping as initView, but driven by the server's customerAfterSalesType, so
        // it overrides whatever the intent's type set.
        when (infoVO.customerAfterSalesType) {
            //退货退款
            "REFUND_MONEY_AND_GOODS" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("退货退款")
                refundType = "REFUND_MONEY_AND_GOODS"
            }
            //仅退款
            "ONLY_REFUND_MONEY" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("仅退款")
                val llRefundType = findViewById<LinearLayout>(R.id.ll_refund_type)
                llRefundType.visibility = View.GONE
                refundType = "ONLY_REFUND_MONEY"
            }
            "EXCHANGE_GOODS" -> {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText("换货")
                val llRefundMoney:LinearLayout = findViewById(R.id.ll_refund_money)
                llRefundMoney.visibility = View.GONE
                refundType = "EXCHANGE_GOODS"
            }
        }
        val cl = findViewById<InputEditText>(R.id.et_comment)
        cl.setText(infoVO.supplementaryDescription)
        // Replaces the order detail IDs with those of the loaded application, but only when it has
        // at least one detail; otherwise the earlier value stays.
        if(infoVO.details!=null&&infoVO.details.size>0){
            orderDetailIds = ArrayList<String>()
            infoVO.details.forEach { orderDetailIds!!.add(it.orderDetailId) }
        }
        if(infoVO.images!=null){
            imgUrls.clear()
            // Six or more images skip the trailing placeholder. Fewer than six get one
            // appended.
            if(infoVO.images.size>=6){
                imgUrls.addAll(infoVO.images)
            }else{
                imgUrls.addAll(infoVO.images)
                imgUrls.add("")
            }
            adapter!!.replaceData(imgUrls)
        }
        // Normalises the amount through a Double; for example, 12 becomes "12.0". This string is
        // what the submit methods send as refundMoney.
        actuallyPayAmount = infoVO.refundMoney.toDouble().toString()
        tvRefundMoney.setText("￥" + actuallyPayAmount)
    }

    /**
     * Receives the list edited in the image viewer and rebuilds the grid from its non-empty
     * entries.
     */
    @Subscribe
    fun  onImageEditEvent(event: ImageEditEvent?) {
        if(event!=null&&event.imageList!=null){
            val imgUrls = ArrayList<String>()
            var selectedImgCount = 0
            if(event.imageList.size>0){
                for (i in event.imageList.indices) {
                    if(!StringUtils.isEmpty(event.imageList[i])){
                        imgUrls.add(event.imageList[i])
                        selectedImgCount++
                    }
                }
            }
            // Adds the placeholder only below six images; for example, four edited images give
            // five items, while six give none.
            if(selectedImgCount<6){
                imgUrls.add("")
            }
            adapter!!.replaceData(imgUrls)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> finish()
            R.id.ll_reason -> {
                // Passes the current reason and refundType to the dialog. The chosen reason is
                // written back to tv_reason, which both submit methods require to be non-empty.
                val dialogFragment = BottomRefundReasonDialogFragment.showDialog(
                    this,
                    findViewById<TextView>(R.id.tv_reason).getText().toString(),
                    "AFTER_SALES_REASON",
                    refundType
                )
                dialogFragment.setResultHandler(object : BottomRefundReasonDialogFragment.ResultHandler {
                    override fun handle(selectedReason: String?) {
                        findViewById<TextView>(R.id.tv_reason).setText(selectedReason)
                    }
                })
            }
            R.id.tv_confirm -> {
                // Ignores rapid repeat taps, so one tap does not file two requests.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // An existing application skips the amount check. "resubmit" files a new
                // application through commitRefund, "update" edits the existing one, and any other
                // value does nothing.
                if(!StringUtils.isEmpty(applyType)){
                    when (applyType) {
                        "resubmit"->{
                            commitRefund()
                        }
                        "update"->{
                            customerUpdateAfterSales()
                        }
                    }
                }else{
                    // A new application needs an amount above zero; an empty value or "0" shows
                    // the warning instead of submitting.
                    if(!StringUtils.isEmpty(actuallyPayAmount)
                        &&actuallyPayAmount!!.toDouble()>0){
                        commitRefund()
                    }else{
                        NormalToastHelper.showNormalWarnToast(this,"售后金额需要大于0")
                    }
                }
            }
        }
    }

    /**
     * Builds the same request as commitRefund, but also sets afterSalesId and sends it to the
     * update call instead of the apply call.
     */
    private fun customerUpdateAfterSales(){
        val applyParams = ApplyAfterSalesParams.ApplyParamsDTO()
        val tvReason = findViewById<TextView>(R.id.tv_reason)
        // Returns before the grid is touched, so the placeholder stays in place when no reason is
        // chosen.
        if (!StringUtils.isEmpty(tvReason.getText().toString())) {
            applyParams.customerApplicationReason = tvReason.getText().toString()
        } else {
            NormalToastHelper.showNormalErrorToast(this, "请选择退款原因")
            return
        }
        // Empty placeholder entries are removed before the list is sent. This mutates the
        // adapter's own list, so the grid shows no add item unless the request fails.
        for (i in 0 until adapter!!.getData().size) {
            val s = adapter!!.getData().get(i) as String
            if (StringUtils.isEmpty(s)) {
                adapter!!.getData().removeAt(i)
            }
        }
        adapter!!.notifyDataSetChanged()
        applyParams.images=adapter!!.getData()
        applyParams.orderDetailId=orderDetailIds
        applyParams.orderNo =orderId
        applyParams.refundMoney= actuallyPayAmount.toString()
        // Sets the return way for every type except ONLY_REFUND_MONEY; type is dereferenced with
        // !!, so it must have come in the launch intent.
        if (type!! != "ONLY_REFUND_MONEY") {
            applyParams.returnWay="自行寄回"
        }
        applyParams.serviceType=type
        val etComment = findViewById<InputEditText>(R.id.et_comment)
        applyParams.supplementaryDescription=etComment.getText().toString()
        //获取用户上下文
        val dto = OperateUserInfo()
        // Fills in the operator from the current user, using the nickname when the user name is
        // empty.
        dto.userId = UserDataManager.getInstance().getUserId()
        dto.userImg = UserDataManager.getInstance().getUserHead()
        if(!StringUtils.isEmpty(UserDataManager.getInstance().getUserName())){
            dto.userName=UserDataManager.getInstance().getUserName()
        }else{
            dto.userName=UserDataManager.getInstance().getNickName()
        }
        // Sets the fields of the view model's shared params object, which customerUpdateAfterSales
        // reads when it sends the request.
        shopStoreViewModel!!.applyAfterSalesParams.afterSalesId=afterSalesId
        shopStoreViewModel!!.applyAfterSalesParams.applyParams=applyParams
        shopStoreViewModel!!.applyAfterSalesParams.operateUserInfo=dto
        shopStoreViewModel!!.customerUpdateAfterSales(object : BaseSubscriber<String?>() {
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(this@ShopRefundConfirmActivity,"售后申请修改成功")
                //进入售后列表
                OrderManageListActivity.startActivity2(this@ShopRefundConfirmActivity, "refund")
                // Notifies screens that listen for ORDER_CHANGE that an after-sales record has
                // changed.
                EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_CHANGE,5))
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Restores the add tile after a failed request so the user can retry, but only
                // below six images; for example, three images become four items.
                if (adapter!!.getData().size < 6) {
                    adapter!!.getData().add("")
                }
                adapter!!.notifyDataSetChanged()
            }

        })
    }
    /**
     * Builds a new after-sales application from the reason, images, order detail IDs, amount,
     * type, description and current user, then submits it through applyAfterSales.
     */
    private fun commitRefund() {
        val applyParams = ApplyAfterSalesParams.ApplyParamsDTO()
        val tvReason = findViewById<TextView>(R.id.tv_reason)
        if (!StringUtils.isEmpty(tvReason.getText().toString())) {
            applyParams.customerApplicationReason = tvReason.getText().toString()
        } else {
            NormalToastHelper.showNormalErrorToast(this, "请选择退款原因")
            return
        }
        // Removes empty placeholder entries the same way as customerUpdateAfterSales, with the
        // same effect on the grid until the request ends.
        for (i in 0 until adapter!!.getData().size) {
            val s = adapter!!.getData().get(i) as String
            if (StringUtils.isEmpty(s)) {
                adapter!!.getData().removeAt(i)
            }
        }
        adapter!!.notifyDataSetChanged()
        applyParams.images=adapter!!.getData()
        applyParams.orderDetailId=orderDetailIds
        applyParams.orderNo =orderId
        applyParams.refundMoney= actuallyPayAmount.toString()
        if (type!! != "ONLY_REFUND_MONEY") {
            applyParams.returnWay="自行寄回"
        }
        applyParams.serviceType=type
        val etComment = findViewById<InputEditText>(R.id.et_comment)
        applyParams.supplementaryDescription=etComment.getText().toString()
        //获取用户上下文
        val dto = OperateUserInfo()
        dto.userId = UserDataManager.getInstance().getUserId()
        dto.userImg = UserDataManager.getInstance().getUserHead()
        if(!StringUtils.isEmpty(UserDataManager.getInstance().getUserName())){
            dto.userName=UserDataManager.getInstance().getUserName()
        }else{
            dto.userName=UserDataManager.getInstance().getNickName()
        }
        // Only applyParams and operateUserInfo are set here; the shared params object is sent by
        // applyAfterSales.
        shopStoreViewModel!!.applyAfterSalesParams.applyParams=applyParams
        shopStoreViewModel!!.applyAfterSalesParams.operateUserInfo=dto
        shopStoreViewModel!!.applyAfterSales(object : BaseSubscriber<ApplyAfterSalesVO>() {
            override fun onResult(t: ApplyAfterSalesVO?) {
                NormalToastHelper.showNormalSuccessToast(this@ShopRefundConfirmActivity,"售后申请成功")
                //进入售后列表
                OrderManageListActivity.startActivity2(this@ShopRefundConfirmActivity, "refund")
                // Notifies screens that listen for ORDER_CHANGE, as the update path does.
                EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_CHANGE,5))
            }

            // Puts the add tile back after a failure when fewer than six images remain, matching
            // the update path.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (adapter!!.getData().size < 6) {
                    adapter!!.getData().add("")
                }
                adapter!!.notifyDataSetChanged()
            }

        })
    }

    /**
     * Unregistering matches the register in onCreate; without it, EventBus would keep this
     * activity and deliver events to it after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
