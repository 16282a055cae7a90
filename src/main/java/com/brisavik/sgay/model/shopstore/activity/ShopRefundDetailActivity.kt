/*
 * Shows one after-sales request (refund only, refund with return, or exchange) and lets the
 * customer act on it. onCreate reads the ids from the intent and builds the view model and goods
 * list. getData then fetches the request, by afterSalesId when present and otherwise by orderNo.
 * refreshUi chooses which views, texts and images to show from the request type, the audit status,
 * the status and the first flow step. It also stores ids and amounts that the click handlers later
 * send to other screens or to the server. The text of tv_refund_btn is what tells onClick which
 * action to take, so the labels written in refreshUi must match the strings onClick compares
 * against.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.shopstore.adapter.RvRefundGoodsAdapter
import com.brisavik.sgay.model.shopstore.bean.CancelAfterSalesApplyParams
import com.brisavik.sgay.model.shopstore.bean.CancelAfterSalesApplyVO
import com.brisavik.sgay.model.shopstore.bean.CommitAfterSalesInfoParams
import com.brisavik.sgay.model.shopstore.bean.CommitAfterSalesInfoVO
import com.brisavik.sgay.model.shopstore.bean.GetOrderAfterSalesInfoVO
import com.brisavik.sgay.model.shopstore.bean.OperateUserInfo
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.utils.TextSpannableUtils
import com.brisavik.sgay.view.dialog.BottomRefundReasonDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.ItemDecoration

import kotlinx.android.synthetic.main.activity_shop_refund_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Every network reply reaches the views through refreshUi, and every user action goes through
 * onClick. The fields below hold whatever the most recent refreshUi stored, so actions taken
 * before the first reply arrives see only the intent values or null.
 */
class ShopRefundDetailActivity: XMBaseActivity(), View.OnClickListener {
    /**
     * Created in initView. Both getData and the submit methods dereference it with !!, so initView
     * must run before any of them.
     */
    private var mode: ShopStoreViewModel? = null
    /**
     * Starts as the intent extra and is replaced by the server value in refreshUi. A non-empty
     * value makes getData load by id instead of by order number.
     */
    private var afterSalesId: String? = null
    private var orderNo: String? = null
    /**
     * Taken from the first entry of details and passed on by the "重新申请" action. It stays null if
     * the reply has no details.
     */
    private var orderDetailId: String? = null
    /**
     * Stored as a Double rendered to a string, so an amount of 12 is stored as "12.0".
     */
    private var actuallyPayAmount: String? = null
    /**
     * Set to the same value as customerAfterSalesType. It is forwarded to the confirm page when
     * the request is edited.
     */
    private var refundType: String? = null

    /**
     * Read by cancelApply to choose the success text for the type. If it is null, that text is
     * left unchanged.
     */
    private var customerAfterSalesType:String? = null

    private var orderStatus:String?  = null

    private var adapter: RvRefundGoodsAdapter? = null

    /**
     * Backing list given to the adapter in initRv. refreshUi replaces the adapter's data with the
     * server's details through setNewData.
     */
    private val itemList: MutableList<ShopOrderGoodsDetailEntity> = ArrayList<ShopOrderGoodsDetailEntity>()

    companion object {
       @JvmStatic
        fun startActivity(activity: Context?, afterSalesId: String?, orderNo: String?) {
            val intent = Intent(activity, ShopRefundDetailActivity::class.java)
            intent.putExtra("afterSalesId",afterSalesId)
            intent.putExtra("orderNo",orderNo)

            activity?.startActivity(intent)
        }
    }


    /**
     * The order matters. initView creates the view model and reads the ids, and initRv creates the
     * adapter that refreshUi dereferences with !!. getData runs last because it needs both.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_refund_detail)
        initView()
        initRv()
        getData()
    }

    private fun initRv() {
        // The adapter shares itemList rather than copying it, so later setNewData calls replace
        // the shown rows.
        adapter = RvRefundGoodsAdapter(R.layout.layout_shop_store_goods_item, itemList)
        rv_goods.layoutManager = LinearLayoutManager(this)
        rv_goods.adapter = adapter
        val itemDecoration = ItemDecoration(this, 0, 6F, 6F)
        rv_goods.addItemDecoration(itemDecoration)
    }

    private fun getData(){
        // The two calls return the same result type and both feed refreshUi. The only difference
        // is the key used for the lookup.
        if(!StringUtils.isEmpty(afterSalesId)){
            mode!!.getAfterSalesInfo(afterSalesId,object :BaseSubscriber<GetOrderAfterSalesInfoVO>(){
                override fun onResult(t: GetOrderAfterSalesInfoVO?) {
                    refreshUi(t)
                }
                // A failed load updates no views, so the screen keeps its layout defaults.
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                }
            })

        }else{
            mode!!.getOrderAfterSalesInfo(orderNo,object : BaseSubscriber<GetOrderAfterSalesInfoVO>(){
                override fun onResult(t: GetOrderAfterSalesInfoVO?) {
                    refreshUi(t)
                }
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                }
            })
        }


    }

    /**
     * The request is classified in up to three levels. The first is customerAfterSalesType. The
     * second is afterSalesAuditStatus: 0 means pending, 1 means agreed and 2 means refused. The
     * third is afterSalesStatus when pending, or flows[0].sort when agreed. A combination that
     * matches no branch leaves those views as they were, while the fields below the when are still
     * filled in. For example, REFUND_MONEY_AND_GOODS with audit status 1 and sort 1 shows the
     * agree image, enables express entry, shows the return address and labels the button "提交信息".
     */
    private fun refreshUi(infoVO: GetOrderAfterSalesInfoVO?){
        // If the type is empty, the whole status section is skipped and only the common fields
        // after it are set.
        if(!StringUtils.isEmpty(infoVO!!.customerAfterSalesType)){
            customerAfterSalesType = infoVO.customerAfterSalesType
            when(infoVO.customerAfterSalesType){
                "ONLY_REFUND_MONEY"->{//仅退款
                    // Refund only has no return-shipping block, so the way row is hidden and the
                    // money row is shown.
                    ll_refund_way.visibility = View.GONE
                    ll_refund_money.visibility = View.VISIBLE

                    when(infoVO.afterSalesAuditStatus){
                        0->{//等待商家处理中
                            // Only the "AFTER_SALES_DOING" and "AFTER_SALES_CANCEL" statuses
                            // change views here. Any other pending status leaves the header
                            // untouched.
                            when(infoVO.afterSalesStatus){
                                "AFTER_SALES_DOING"->{
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBE81))
                                    tv_afterSalesAuditStatus.text = "等待商家处理"
                                    tv_count_down.visibility = View.VISIBLE
                                    // The remaining-time text comes straight from
                                    // businessProcessCodeDesc. The same value is written again to
                                    // tv_refund_tip further down.
                                    tv_count_down.text = "还剩余" + infoVO.businessProcessCodeDesc
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_wait_refund)

                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.VISIBLE
                                    tv_refund_btn.visibility = View.VISIBLE
                                    // This label is the key onClick matches to open the confirm
                                    // page in "update" mode.
                                    tv_refund_btn.text = "修改申请"


                                }
                                "AFTER_SALES_CANCEL"->{//撤销退款
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBCBE))
                                    tv_afterSalesAuditStatus.text = "退款撤销成功"
                                    tv_count_down.visibility = View.GONE
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_revoke_refund)

                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.GONE
                                    tv_refund_btn.visibility = View.GONE

                                }
                            }



                        }
                        1->{//商家同意
                            rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBEA8))
                            tv_afterSalesAuditStatus.text = "仅退款申请成功"
                            tv_count_down.visibility = View.GONE
                            icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_success_refund)

                            tv_contact_service.visibility = View.VISIBLE
                            tv_cancel_apply.visibility = View.GONE
                            tv_refund_btn.visibility = View.GONE
                        }
                        2->{//商家拒绝
                            rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_FF7200))
                            tv_afterSalesAuditStatus.text = "商家拒绝了您的退款申请！"
                            tv_count_down.visibility = View.GONE
                            icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_refuse_refund)

                            tv_contact_service.visibility = View.VISIBLE
                            tv_cancel_apply.visibility = View.GONE
                            tv_refund_btn.visibility = View.VISIBLE
                            // Labelled "重新申请", so a click starts a new application through
                            // AfterSaleTypeActivity using the stored orderNo and orderDetailId.
                            tv_refund_btn.text = "重新申请"
                        }
                    }


                }
                "REFUND_MONEY_AND_GOODS"->{//退款退货
                    // Refund with return shows both the way row and the money row. Exchange below
                    // shows the way row but hides the money row.
                    ll_refund_way.visibility = View.VISIBLE
                    ll_refund_money.visibility = View.VISIBLE

                    when(infoVO.afterSalesAuditStatus){
                        0->{//等待商家处理中
                            // Unlike refund only, any pending status other than
                            // "AFTER_SALES_CANCEL" counts as waiting and hides the logistics and
                            // address views.
                            when(infoVO.afterSalesStatus){
                                "AFTER_SALES_CANCEL"->{//撤销退款
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBCBE))
                                    tv_afterSalesAuditStatus.text = "退款撤销成功"
                                    tv_count_down.visibility = View.GONE
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_revoke_refund)

                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.GONE
                                    tv_refund_btn.visibility = View.GONE


                                }
                                else->{
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBE81))
                                    tv_afterSalesAuditStatus.text = "等待商家处理"
                                    tv_count_down.visibility = View.VISIBLE
                                    tv_count_down.text = "还剩余" + infoVO.businessProcessCodeDesc
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_wait_refund)

                                    img_flows_sort.visibility = View.GONE
                                    tv_afterSalesAddress.visibility = View.GONE
                                    ll_refund_logistics_info.visibility = View.GONE
                                    ll_send_logistics_info.visibility = View.GONE


                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.VISIBLE
                                    tv_refund_btn.visibility = View.VISIBLE
                                    tv_refund_btn.text = "修改申请"

                                }
                            }




                        }
                        1->{//商家同意
                            // Once the merchant has agreed, the coloured status header is hidden
                            // and the flow image takes its place as the progress indicator.
                            rl_afterSalesAuditStatus.visibility = View.GONE

                            img_flows_sort.visibility = View.VISIBLE

                            ll_refund_logistics_info.visibility = View.VISIBLE
                            ll_send_logistics_info.visibility = View.GONE

                            tv_contact_service.visibility = View.VISIBLE

                            // The number and company the customer entered earlier are pre-filled,
                            // so a reload after commitAfterSalesInfo shows what was submitted.
                            if(!StringUtils.isEmpty(infoVO.customerFillExpressNo ))
                                et_refund_expressNo.setText(infoVO.customerFillExpressNo)

                            if(!StringUtils.isEmpty(infoVO.customerFillExpressName ))
                                tv_refund_expressName.text = infoVO.customerFillExpressName

                            // Only the first entry of flows is read, and its sort value picks the
                            // step. Sort values other than 1 to 4 leave the step-specific views
                            // unchanged.
                            if(infoVO.flows!=null&&infoVO.flows.size>0){
                                val flow = infoVO.flows[0] as GetOrderAfterSalesInfoVO.FlowsDTO
                                when(flow?.sort){
                                    1->{//同意申请
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_refund_goods_agree,img_flows_sort)
                                        tv_cancel_apply.visibility = View.VISIBLE
                                        tv_refund_btn.visibility = View.VISIBLE
                                        tv_refund_btn.text = "提交信息"
                                        // Entry is enabled only at this step. Later steps disable
                                        // the number field and make the company row non-clickable,
                                        // so the submitted values can no longer be edited.
                                        et_refund_expressNo.isEnabled = true
                                        ll_express.isClickable = true

                                        tv_afterSalesAddress.visibility = View.VISIBLE
                                        ll_single_iv_right.visibility = View.VISIBLE

                                        if(infoVO.promptAddressInfo!=null){
                                            val addressInfo =  infoVO.promptAddressInfo
                                            var address = ""
                                            var addressDetail = ""
                                            var addressName = ""
                                            var addressPhone = ""
                                            // Each part falls back to "" when empty, so a missing
                                            // field just drops out of the joined text.
                                            address = if(!StringUtils.isEmpty(addressInfo.receiveAddress)) addressInfo.receiveAddress else ""
                                            addressDetail = if(!StringUtils.isEmpty(addressInfo.receiveDetailAddress)) addressInfo.receiveDetailAddress else ""
                                            addressName = if(!StringUtils.isEmpty(addressInfo.receiveName)) addressInfo.receiveName else ""
                                            addressPhone = if(!StringUtils.isEmpty(addressInfo.receivePhone)) addressInfo.receivePhone else ""

                                            // For example, address "A", detail "B", name "C" and
                                            // phone "D" give "退货/换货信息:AB C/D | ". The "复制" text is
                                            // then appended to that.
                                            val str = "退货/换货信息:$address$addressDetail $addressName/$addressPhone | "
                                            // The full text and the "复制" substring are passed
                                            // together, with a colour, so that only that substring
                                            // is given the click treatment.
                                            TextSpannableUtils.setPartClick(this, str + "复制", "复制", resources.getColor(R.color.color_2BBE81),tv_afterSalesAddress)
                                        }




                                    }
                                    2->{//寄回商品
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_refund_goods_send_back,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        // The button is hidden at this step, but it still gets the
                                        // "查看物流" label, which onClick's matching branch leaves
                                        // without any action.
                                        tv_refund_btn.text = "查看物流"
                                        tv_afterSalesAddress.visibility = View.GONE

                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false
                                        ll_single_iv_right.visibility = View.GONE
                                    }
                                    3->{//商家签收
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_refund_goods_sign,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        tv_refund_btn.text = "查看物流"
                                        tv_afterSalesAddress.visibility = View.GONE

                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false
                                        ll_single_iv_right.visibility = View.GONE
                                    }
                                    // The final refund step uses sort 4. The exchange branch below
                                    // uses 5 for its final step and has no case for 4.
                                    4->{//退款成功
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_refund_goods_success,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        tv_afterSalesAddress.visibility = View.GONE

                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false
                                        ll_single_iv_right.visibility = View.GONE
                                    }
                                }
                            }




                        }
                        // A refusal hides all logistics and address views and offers a fresh
                        // application through "重新申请".
                        2->{//商家拒绝
                            rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_FF7200))
                            tv_afterSalesAuditStatus.text = "商家拒绝了您的退款申请！"
                            tv_count_down.visibility = View.GONE
                            icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_refuse_refund)

                            img_flows_sort.visibility = View.GONE
                            tv_afterSalesAddress.visibility = View.GONE
                            ll_refund_logistics_info.visibility = View.GONE
                            ll_send_logistics_info.visibility = View.GONE


                            tv_contact_service.visibility = View.VISIBLE
                            tv_cancel_apply.visibility = View.GONE
                            tv_refund_btn.visibility = View.VISIBLE
                            tv_refund_btn.text = "重新申请"
                        }
                    }



                }
                "EXCHANGE_GOODS"->{//换货
                    // Exchange hides the money row, since no amount is refunded.
                    ll_refund_way.visibility = View.VISIBLE
                    ll_refund_money.visibility = View.GONE

                    when(infoVO.afterSalesAuditStatus){
                        0->{//等待商家处理中
                            when(infoVO.afterSalesStatus){
                                "AFTER_SALES_CANCEL"->{//撤销换货
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBCBE))
                                    tv_afterSalesAuditStatus.text = "换货撤销成功"
                                    tv_count_down.visibility = View.GONE
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_revoke_refund)

                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.GONE
                                    tv_refund_btn.visibility = View.GONE

                                }
                                else->{
                                    rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBE81))
                                    tv_afterSalesAuditStatus.text = "等待商家处理"
                                    tv_count_down.visibility = View.VISIBLE
                                    tv_count_down.text = "还剩余" + infoVO.businessProcessCodeDesc
                                    icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_wait_refund)

                                    img_flows_sort.visibility = View.GONE
                                    tv_afterSalesAddress.visibility = View.GONE
                                    ll_refund_logistics_info.visibility = View.GONE
                                    ll_send_logistics_info.visibility = View.GONE


                                    tv_contact_service.visibility = View.VISIBLE
                                    tv_cancel_apply.visibility = View.VISIBLE
                                    tv_refund_btn.visibility = View.VISIBLE
                                    tv_refund_btn.text = "修改申请"


                                }
                            }



                        }
                        1->{//商家同意
                            rl_afterSalesAuditStatus.visibility = View.GONE
                            img_flows_sort.visibility = View.VISIBLE


                            ll_refund_logistics_info.visibility = View.VISIBLE
                            ll_send_logistics_info.visibility = View.GONE

                            tv_contact_service.visibility = View.VISIBLE

                            if(!StringUtils.isEmpty(infoVO.customerFillExpressNo ))
                                et_refund_expressNo.setText(infoVO.customerFillExpressNo)

                            if(!StringUtils.isEmpty(infoVO.customerFillExpressName ))
                                tv_refund_expressName.text = infoVO.customerFillExpressName

                            if(infoVO.flows!=null&&infoVO.flows.size>0){
                                val flow = infoVO.flows[0] as GetOrderAfterSalesInfoVO.FlowsDTO
                                // The exchange step images differ from the refund ones, but sort 1
                                // and sort 2 set the same controls as in the refund branch.
                                when(flow?.sort){
                                    1->{//同意申请
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_change_goods_agree,img_flows_sort)
                                        tv_cancel_apply.visibility = View.VISIBLE
                                        tv_refund_btn.visibility = View.VISIBLE
                                        tv_refund_btn.text = "提交信息"
                                        et_refund_expressNo.isEnabled = true
                                        ll_express.isClickable = true

                                        tv_afterSalesAddress.visibility = View.VISIBLE
                                        ll_single_iv_right.visibility = View.VISIBLE


                                        if(infoVO.promptAddressInfo!=null){
                                            val addressInfo =  infoVO.promptAddressInfo
                                            var address = ""
                                            var addressDetail = ""
                                            var addressName = ""
                                            var addressPhone = ""
                                            address = if(!StringUtils.isEmpty(addressInfo.receiveAddress)) addressInfo.receiveAddress else ""
                                            addressDetail = if(!StringUtils.isEmpty(addressInfo.receiveDetailAddress)) addressInfo.receiveDetailAddress else ""
                                            addressName = if(!StringUtils.isEmpty(addressInfo.receiveName)) addressInfo.receiveName else ""
                                            addressPhone = if(!StringUtils.isEmpty(addressInfo.receivePhone)) addressInfo.receivePhone else ""

                                            val str = "退货/换货信息:$address$addressDetail $addressName/$addressPhone | "
                                            TextSpannableUtils.setPartClick(this, str + "复制", "复制", resources.getColor(R.color.color_2BBE81),tv_afterSalesAddress)
                                        }

                                    }
                                    2->{//寄回商品
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_change_goods_send_back,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        tv_refund_btn.text = "查看物流"
                                        tv_afterSalesAddress.visibility = View.GONE

                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false
                                        ll_single_iv_right.visibility = View.GONE
                                    }
                                    3->{//签收

                                        // At the receiving step an exchange also shows the
                                        // merchant's outgoing shipment, if the merchant has filled
                                        // in a tracking number.
                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_change_goods_sgin,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        tv_refund_btn.text = "查看物流"
                                        tv_afterSalesAddress.visibility = View.GONE

                                        ll_single_iv_right.visibility = View.GONE
                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false

                                        // The copy action is shown only with a number present.
                                        // ll_send_logistics_info is made visible only in that
                                        // case, having been hidden earlier in the agreed branch.
                                        if(!StringUtils.isEmpty(infoVO.businessFillExpressNo)){
                                            ll_send_logistics_info.visibility = View.VISIBLE
                                            tv_express_no_copy.visibility = View.VISIBLE

                                            tv_send_expressNo.text = infoVO.businessFillExpressNo
                                        }else{
                                            tv_express_no_copy.visibility = View.GONE
                                        }
                                        if(!StringUtils.isEmpty(infoVO.businessFillExpressName))
                                            tv_send_expressName.text = infoVO.businessFillExpressName
                                    }
                                    // Completion repeats the merchant-shipment display, so the
                                    // outgoing tracking number stays visible after the exchange
                                    // ends.
                                    5->{//完成

                                        GlideUtils.getInstance().displayLocalImage(this, R.mipmap.img_change_goods_success,img_flows_sort)
                                        tv_cancel_apply.visibility = View.GONE
                                        tv_refund_btn.visibility = View.GONE
                                        tv_afterSalesAddress.visibility = View.GONE

                                        ll_single_iv_right.visibility = View.GONE
                                        et_refund_expressNo.isEnabled = false
                                        ll_express.isClickable = false

                                        if(!StringUtils.isEmpty(infoVO.businessFillExpressNo)){
                                            ll_send_logistics_info.visibility = View.VISIBLE
                                            tv_express_no_copy.visibility = View.VISIBLE

                                            tv_send_expressNo.text = infoVO.businessFillExpressNo
                                        }else{
                                            tv_express_no_copy.visibility = View.GONE
                                        }
                                        if(!StringUtils.isEmpty(infoVO.businessFillExpressName))
                                            tv_send_expressName.text = infoVO.businessFillExpressName
                                    }
                                }
                            }






                        }
                        // The header text here is the same refusal message used for the refund
                        // types.
                        2->{//商家拒绝
                            rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_FF7200))
                            tv_afterSalesAuditStatus.text = "商家拒绝了您的退款申请！"
                            tv_count_down.visibility = View.GONE
                            icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_refuse_refund)

                            img_flows_sort.visibility = View.GONE
                            tv_afterSalesAddress.visibility = View.GONE

                            ll_refund_logistics_info.visibility = View.GONE
                            ll_send_logistics_info.visibility = View.GONE



                            tv_contact_service.visibility = View.VISIBLE
                            tv_cancel_apply.visibility = View.GONE
                            tv_refund_btn.visibility = View.VISIBLE
                            tv_refund_btn.text = "重新申请"
                        }
                    }



                }
            }

        }


        // The following fields are filled for every type and status, including combinations the
        // when above did not match.
        if(!StringUtils.isEmpty(infoVO.businessProcessCodeDesc)){
            tv_refund_tip.text = infoVO.businessProcessCodeDesc
        }
        // Only the first detail supplies orderDetailId and actuallyPayAmount, while all details
        // are shown in the list.
        if(infoVO.details!=null&&infoVO.details.size>0){
            val detailEntity = infoVO.details[0]
            orderDetailId =  detailEntity.orderDetailId
            // The amount passes through Double, so its string form always carries a decimal part,
            // e.g. "12.0" for 12.
            actuallyPayAmount = detailEntity.actuallyPayAmount.toDouble().toString()
            adapter!!.setNewData(infoVO.details)
        }
        if(!StringUtils.isEmpty(infoVO.refundReason)){
            tv_reason.text = infoVO.refundReason
        }
        val refundMoney = infoVO.refundMoney
        // The amount is prefixed with "¥" after FormatUtil.format.
        tv_refundMoney.text =
            "¥"+FormatUtil.format(
                refundMoney.toDouble()
            )

        if(!StringUtils.isEmpty(infoVO.returnWay)){
            tv_returnWay.text = infoVO.returnWay
        }
        if(!StringUtils.isEmpty(infoVO.supplementaryDescription)){
            tv_supplementaryDescription.text = infoVO.supplementaryDescription
        }

        // Assigned again here, apart from customerAfterSalesType above, so refundType holds the
        // latest non-empty type passed to the confirm page.
        if(!StringUtils.isEmpty(infoVO.customerAfterSalesType)){
            refundType = infoVO.customerAfterSalesType
        }

        // Kept only to pass to AfterSaleTypeActivity when re-applying.
        if(!StringUtils.isEmpty(infoVO.orderStatus)){
           orderStatus = infoVO.orderStatus
        }

        // The server's orderNo and afterSalesId replace those from the intent, so re-apply works
        // when the screen was opened by afterSalesId only, and cancel, commit and update when it
        // was opened by orderNo only.
        if(!StringUtils.isEmpty(infoVO.orderNo)){
            orderNo = infoVO.orderNo
        }
        if(!StringUtils.isEmpty(infoVO.afterSalesId)){
            afterSalesId = infoVO.afterSalesId
        }
    }

    private fun initView() {
        // The view model is bound to this activity. The submit methods fill the parameter objects
        // it holds before calling it.
        mode = ShopStoreViewModel(this)
        // These keys match those written by startActivity.
        afterSalesId = intent.getStringExtra("afterSalesId")
        orderNo = intent.getStringExtra("orderNo")
        tv_title.text = "售后详情"

        // All interactive views share the single onClick dispatcher.
        ll_left.setOnClickListener(this)
        tv_contact_service.setOnClickListener(this)
        tv_cancel_apply.setOnClickListener(this)
        tv_refund_btn.setOnClickListener(this)

        ll_express.setOnClickListener(this)
        tv_express_no_copy.setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        // Dispatch is by view id. Only the views registered in initView reach this method.
        when (v!!.id) {
            R.id.ll_left -> {
                // Closes the type-selection and confirm screens and any instances of this screen
                // through AppManager, then finishes this instance as well.
                AppManager.getAppManager().finishActivity(AfterSaleTypeActivity::class.java)
                AppManager.getAppManager().finishActivity(ShopRefundConfirmActivity::class.java)
                AppManager.getAppManager().finishActivity(ShopRefundDetailActivity::class.java)
                this.finish()
            }
            R.id.tv_contact_service->{
                // Dials a fixed support number through call.
                call("13800000000")
            }
            R.id.ll_express->{
                var s = ""
                // The current company name is passed in as the selection. The chosen value is
                // written back into tv_refund_expressName, which commitAfterSalesInfo reads on
                // submit.
                BottomRefundReasonDialogFragment.showDialog(this,tv_refund_expressName.text.toString(),"EXPRESS_INFO",s).setResultHandler(object : BottomRefundReasonDialogFragment.ResultHandler{
                    override fun handle(reason: String?) {
                        tv_refund_expressName.text = reason
                    }
                })
            }
            R.id.tv_express_no_copy->{
                // Copies the merchant's outgoing tracking number as shown, which refreshUi fills
                // only for exchange steps 3 and 5.
                StringUtils.copyStr(this, tv_send_expressNo.text.toString())
                NormalToastHelper.showNormalSuccessToast(this,"已复制到粘贴版")
            }
            R.id.tv_refund_btn->{
                // The action is chosen from the button's current label, so each label written in
                // refreshUi decides what a click does. A label with no match does nothing.
                when(tv_refund_btn.text.toString()){
                    "修改申请" ->{//去退款确认页
                        // ButtonUtils.isFastDoubleClick drops rapid repeat taps, so one click
                        // opens one screen or sends one request.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }
                        // Opens the confirm page in "update" mode with the request id and its
                        // type, so the existing request is edited in place.
                        ShopRefundConfirmActivity.startActivity2(this,afterSalesId,"update",refundType)
                    }
                    "提交信息" ->{//提交物流信息
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }
                       // Sends the return shipping details. On success, getData reloads and
                       // refreshUi moves the screen to the next step.
                       commitAfterSalesInfo()
                    }
                    "查看物流" ->{
                    }
                    "重新申请" ->{
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }
                        // Starts a new application for the order. It uses the orderNo,
                        // orderDetailId, actuallyPayAmount and orderStatus stored by the last
                        // refreshUi, with the mode "single".
                        AfterSaleTypeActivity.startActivity(this,orderNo,orderDetailId,actuallyPayAmount,"single",orderStatus)
                    }
                }


            }
            R.id.tv_cancel_apply->{
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Cancels after the double-click guard. The screen is updated locally only when
                // the server reports success.
                cancelApply()
            }
        }
    }

    //售后信息提交
   private fun commitAfterSalesInfo(){
       // The view model's parameter object is changed in place, so values set before an early
       // return remain set until the next call. The id is set before validation.
       mode!!.commitAfterSalesInfoParams.afterSalesId = afterSalesId
       // The tracking number is checked first, then the company, and the first missing one stops
       // the submit with a toast.
       if(StringUtils.isEmpty(et_refund_expressNo.text.toString())){
           NormalToastHelper.showNormalErrorToast(this,"请填写物流单号！")
           return
       }
       mode!!.commitAfterSalesInfoParams.expressNo = et_refund_expressNo.text.toString()
       if(StringUtils.isEmpty(tv_refund_expressName.text.toString())){
           NormalToastHelper.showNormalErrorToast(this,"请选择物流公司！")
           return
       }

       mode!!.commitAfterSalesInfoParams.expressName = tv_refund_expressName.text.toString()
       //提交物流信息人信息
       val userInfoDTO = OperateUserInfo()
       // The same operator details are built in cancelApply. The name comes from userName, or from
       // nickName when userName is empty.
       userInfoDTO.userId = UserDataManager.getInstance().userId
       userInfoDTO.userImg = UserDataManager.getInstance().userHead
       if(!StringUtils.isEmpty(UserDataManager.getInstance().userName)){
           userInfoDTO.userName = UserDataManager.getInstance().userName
       }else{
           userInfoDTO.userName = UserDataManager.getInstance().nickName
       }
       mode!!.commitAfterSalesInfoParams.operateUserInfo = userInfoDTO
       // The request is sent only after all fields are set, because the view model call takes no
       // arguments besides the subscriber.
       mode!!.commitAfterSalesInfo(object :BaseSubscriber<CommitAfterSalesInfoVO>(){
           override fun onResult(t: CommitAfterSalesInfoVO?) {
               // A false result and an error both leave the screen unchanged. Only a true result
               // triggers the reload.
               if(t!!.commitAfterSalesApplyResult){
                   getData()
               }
           }
           override fun onError(e: ExceptionHandle.ResponeThrowable?) {

           }
       })
    }



    //售后取消
    private fun cancelApply() {
        //取消售后申请
        mode!!.cancelAfterSalesApplyParams.afterSalesId  = afterSalesId
        // The operator is the signed-in user, with the same fallback from userName to nickName as
        // in commitAfterSalesInfo.
        val userInfoDTO = OperateUserInfo()
        userInfoDTO.userId = UserDataManager.getInstance().userId
        userInfoDTO.userImg = UserDataManager.getInstance().userHead
        if(!StringUtils.isEmpty(UserDataManager.getInstance().userName)){
            userInfoDTO.userName = UserDataManager.getInstance().userName
        }else{
            userInfoDTO.userName = UserDataManager.getInstance().nickName
        }
        mode!!.cancelAfterSalesApplyParams.operateUserInfo = userInfoDTO


        // The id and operator info must already be stored on cancelAfterSalesApplyParams, which
        // this call reads.
        mode!!.cancelAfterSalesApply(object :BaseSubscriber<CancelAfterSalesApplyVO>(){
            override fun onResult(t: CancelAfterSalesApplyVO?) {
               // On success the header is redrawn here without a reload, matching the cancelled
               // look that refreshUi uses, with a type-specific message.
               if(t!!.cancelAfterSalesApplyResult){
                   NormalToastHelper.showNormalSuccessToast(this@ShopRefundDetailActivity,"售后撤销成功")

                   rl_afterSalesAuditStatus.setBackgroundColor(resources.getColor(R.color.color_2BBCBE))
                   //退款申请类型
                   when(customerAfterSalesType){
                       "ONLY_REFUND_MONEY"->{//仅退款
                           // Which message is shown depends on customerAfterSalesType stored by
                           // refreshUi. Without it, the old header text stays.
                           tv_afterSalesAuditStatus.text = "退款撤销成功"
                       }
                       "REFUND_MONEY_AND_GOODS"->{//退款退货
                           tv_afterSalesAuditStatus.text = "退货退款撤销成功"
                       }
                       "EXCHANGE_GOODS"->{//换货
                           tv_afterSalesAuditStatus.text = "换货撤销成功"
                       }
                   }

                   tv_count_down.visibility = View.GONE
                   icon_afterSalesAuditStatus.setImageResource(R.mipmap.icon_revoke_refund)

                   tv_contact_service.visibility = View.VISIBLE
                   // After a cancel, only contacting support is left, so the cancel and action
                   // buttons are hidden.
                   tv_cancel_apply.visibility = View.GONE
                   tv_refund_btn.visibility = View.GONE


                   // A SimpleEvent tagged TagManager.ORDER_CHANGE with the value 5 is posted on
                   // the default EventBus for any subscribers that track order changes.
                   val simpleEvent = SimpleEvent(TagManager.ORDER_CHANGE,5)
                   EventBus.getDefault().post(simpleEvent)

               }else{
                   NormalToastHelper.showNormalErrorToast(this@ShopRefundDetailActivity,"售后撤销失败")
               }
            }
            // A network error and a false result both show the same failure toast and change no
            // views.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                NormalToastHelper.showNormalErrorToast(this@ShopRefundDetailActivity,"售后撤销失败")
            }
        })
    }
}
