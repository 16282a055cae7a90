/*
 * Shows the result screen after joining a group purchase, for the group whose id arrives in the
 * launching intent. onCreate runs three steps in order: initView creates the view model and reads
 * the id, initCountDown builds the timer, and loadData fetches the group details without blocking.
 * When the details arrive, initUi draws the header, button, product, countdown and member grid.
 * The field groupFoundStatus is shared by initUi, the timer's finish handler and onClick, and it
 * decides what the main button does. Inviting friends takes two steps: getShareId creates a share
 * record on the server, then initShare passes that record's id, with fields of groupEntity, to
 * ShareUtils.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.shopstore.adapter.RvGroupMemberAdapter
import com.brisavik.sgay.model.shopstore.bean.CreatePromoteShareRecordVO
import com.brisavik.sgay.model.shopstore.bean.PromoteGroupDetailsBackVo
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

class JoinGroupResultActivity: XMBaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Puts the group id under the key "id", which initView reads back; if the context is null,
         * nothing is started.
         */
        fun startActivity(activity: Context?, id: String) {
            val intent = Intent(activity, JoinGroupResultActivity::class.java)
            intent.putExtra("id", id)
            activity?.startActivity(intent)
        }
    }

    //数据
    private var id: String? = null
    /**
     * Holds the last details returned by loadData; getShareId and initShare dereference it with
     * !!, so they rely on a successful load.
     */
    private var groupEntity: PromoteGroupDetailsBackVo? = null
    private var shopViewModel: ShopStoreViewModel? = null
    private var adapter: RvGroupMemberAdapter? = null
    /**
     * Holds one entry per seat in the group: a member avatar URL for each joined member and an
     * empty string for each open seat; initUi clears and refills it.
     */
    private var itemList = ArrayList<String>()
    /**
     * Compared against "GROUP_SUCCESS", "GROUP_FAILED" and "GROUP_DOING"; it stays null until
     * details load, and while it is null onClick ignores the invite button.
     */
    private var groupFoundStatus: String? = null

    //时间相关
    private var countDownUtil: CountDownUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_group_result)
        initView()
        // The timer must exist before loadData, because initUi sets its duration and starts it
        // once the response arrives.
        initCountDown()
        // Must come after initView, which sets shopViewModel and id; loadData uses both.
        loadData()
    }

    override fun onDestroy() {
        // Stops the timer before teardown, because its tick and finish callbacks look up views of
        // this activity.
        countDownUtil?.cancelAndNull()
        super.onDestroy()
    }


    /**
     * 初始化倒计时工具类
     */
    private fun initCountDown() {
        // Only the one-second interval and the callbacks are set here; the duration and start come
        // later in initUi from the server's leftTime.
        countDownUtil = CountDownUtil.getCountDownTimer()
            .setCountDownInterval(1000)
            .setTickDelegate(object : CountDownUtil.TickDelegate {
                override fun onTick(l: Long) {
                    // Splits the remaining milliseconds into fields, for example l = 90061000
                    // gives day 1, hour 1 (25 total hours minus 24), min 1 and second 1.
                    val day = l / (1000 * 60 * 60 * 24)
                    val hour = (l / (1000 * 60 * 60) - day * 24)
                    val min = ((l % (1000 * 60 * 60)) / (1000 * 60))
                    val second = (l % (1000 * 60)) / 1000
                    // Each field is padded to two digits; a day count of 10 or more is shown
                    // unpadded, for example "12".
                    if (day == 0L) {
                        findViewById<TextView>(R.id.tv_day).text = "00"
                    } else if (day < 10) {
                        findViewById<TextView>(R.id.tv_day).text = ("0${day}")
                    } else {
                        findViewById<TextView>(R.id.tv_day).text = ("${day}")
                    }
                    if (hour == 0L) {
                        findViewById<TextView>(R.id.tv_hour).text = "00"
                    } else if (hour < 10) {
                        findViewById<TextView>(R.id.tv_hour).text = ("0${hour}")
                    } else {
                        findViewById<TextView>(R.id.tv_hour).text = ("${hour}")
                    }
                    if (min == 0L) {
                        findViewById<TextView>(R.id.tv_minute).text = "00"
                    } else if (min < 10) {
                        findViewById<TextView>(R.id.tv_minute).text = ("0${min}")
                    } else {
                        findViewById<TextView>(R.id.tv_minute).text = ("${min}")
                    }
                    if (second == 0L) {
                        findViewById<TextView>(R.id.tv_second).text = "00"
                    } else if (second < 10) {
                        findViewById<TextView>(R.id.tv_second).text = ("0${second}")
                    } else {
                        findViewById<TextView>(R.id.tv_second).text = ("${second}")
                    }
                }
            }).setFinishDelegate(
                object : CountDownUtil.FinishDelegate {
                    override fun onFinish() {
                        // When time runs out, the status is set to failed so that onClick ignores
                        // the button, and the header and button switch to the failed look.
                        groupFoundStatus = "GROUP_FAILED"
                        findViewById<RelativeLayout>(R.id.rl_head).background =
                            resources.getDrawable(R.mipmap.img_group_failed)
                        findViewById<TextView>(R.id.tv_invite_friend).text = "活动已失效"
                        findViewById<TextView>(R.id.tv_invite_friend).background =
                            resources.getDrawable(R.drawable.bg_open_group_failed)
                    }
                }
            )

    }

    /**
     * 请求拼团详情数据
     */
    private fun loadData() {
        // Errors are ignored, and a null result leaves the layout as it is, so groupEntity stays
        // null in both cases.
        shopViewModel!!.queryGroupDetail(id, object : BaseSubscriber<PromoteGroupDetailsBackVo>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

            override fun onResult(t: PromoteGroupDetailsBackVo?) {
                if (t != null) {
                    groupEntity = t
                    initUi(t)

                }
            }

        })

    }

    /**
     * 初始化页面
     */
    private fun initUi(detailsVo: PromoteGroupDetailsBackVo) {
        // Any status other than the three handled below leaves the header background and button
        // text from the layout.
        groupFoundStatus = detailsVo.groupFoundStatus
        //顶部图片和邀请好友按钮
        when(detailsVo.groupFoundStatus) {
            "GROUP_SUCCESS" -> {
                this.findViewById<RelativeLayout>(R.id.rl_head).background =
                    resources.getDrawable(R.mipmap.img_group_success)
                this.findViewById<TextView>(R.id.tv_shortAmount).visibility = View.GONE
                this.findViewById<TextView>(R.id.tv_invite_friend).text = "再去拼团"
                this.findViewById<TextView>(R.id.tv_invite_friend).background =
                    resources.getDrawable(R.drawable.bg_group_invite_friend)
            }
            "GROUP_FAILED" -> {
                this.findViewById<RelativeLayout>(R.id.rl_head).background =
                    resources.getDrawable(R.mipmap.img_group_failed)
                this.findViewById<TextView>(R.id.tv_shortAmount).visibility = View.GONE
                this.findViewById<TextView>(R.id.tv_invite_friend).text = "活动已失效"
                this.findViewById<TextView>(R.id.tv_invite_friend).background =
                    resources.getDrawable(R.drawable.bg_open_group_failed)
            }
            "GROUP_DOING" -> {
                this.findViewById<RelativeLayout>(R.id.rl_head).background =
                    resources.getDrawable(R.mipmap.img_join_group)
                this.findViewById<TextView>(R.id.tv_shortAmount).visibility = View.VISIBLE
                this.findViewById<TextView>(R.id.tv_invite_friend).text = "邀请好友参团"
                this.findViewById<TextView>(R.id.tv_invite_friend).background =
                    resources.getDrawable(R.drawable.bg_group_invite_friend)
            }
        }
        //团长
        if (!StringUtils.isEmpty(detailsVo.userName)) {
            this.findViewById<TextView>(R.id.tv_header).text = "团长：${detailsVo.userName}"
        }
        //团长头像
        if (!StringUtils.isEmpty(detailsVo.userImg)) {
            GlideUtils.getInstance().displayNetHeadImage(this, detailsVo.userImg, findViewById(R.id.img_head))
        }
        //商品图片
        if (!StringUtils.isEmpty(detailsVo.imageUrl)) {
            GlideUtils.getInstance().displayNetProductImage(this, detailsVo.imageUrl, findViewById(R.id.img_product))
        }
        //商品名称
        if (!StringUtils.isEmpty(detailsVo.goodsName)) {
            this.findViewById<TextView>(R.id.tv_product_name).text = detailsVo.goodsName
        }
        //有效期
        if (!StringUtils.isEmpty(detailsVo.startTime) && !StringUtils.isEmpty(detailsVo.endTime)) {
            // Keeps the text before the first space of each time string; a value with no space is
            // shown whole.
            this.findViewById<TextView>(R.id.tv_term_of_validity).text = ("有效期：${detailsVo.startTime.split(" ")[0]}至${detailsVo.endTime.split(" ")[0]}")
        }
        //商品价格
        this.findViewById<TextView>(R.id.tv_price).text = FormatUtil.format(detailsVo.minGroupPrice)

        //还差xx人
        this.findViewById<TextView>(R.id.tv_shortAmount).text = ("还差${detailsVo.shortAmount}人，赶快邀请好友来参团")
        //商品描述
        this.findViewById<TextView>(R.id.tv_describe).text = detailsVo.supplierName
        //数量
        this.findViewById<TextView>(R.id.tv_num).text = "x${detailsVo.buyAmount}"

        //倒数计时
        if (countDownUtil != null) {
            // Stops any running countdown before a new duration is applied.
            countDownUtil!!.cancelAndNull()
        }
        var leftTimer = detailsVo.leftTime
        // leftTime is counted in seconds and turned into milliseconds for the timer; a value of
        // zero or less, or a missing one, leaves the countdown unstarted.
        if (leftTimer != null && leftTimer.toInt() > 0) {
            countDownUtil!!.setMillisInFuture(leftTimer.toLong() * 1000)
            countDownUtil!!.start()
        }

        //初始化rv
        adapter = RvGroupMemberAdapter(R.layout.adapter_group_member_item, null)
        // Caps the grid at five columns: groupAmount 8 gives 5 columns over two rows, and
        // groupAmount 3 gives 3 columns.
        val manager: GridLayoutManager = if (detailsVo.groupAmount.toInt() > 5) {
            GridLayoutManager(this, 5)
        } else {
            GridLayoutManager(this, detailsVo.groupAmount)
        }
        findViewById<RecyclerView>(R.id.rv_grouper).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_grouper).adapter = adapter
        itemList.clear()
        // Pads the list up to groupAmount, for example groupAmount 4 with one member gives
        // [avatar, "", "", ""]; with no details, every seat is empty.
        if (detailsVo.details != null && detailsVo.details.size > 0) {
            for (i in 0 until detailsVo.details.size) {
                itemList.add(detailsVo.details[i].customerImg)
            }
            // When the list of details is longer than groupAmount, no padding is added and every
            // member is still listed.
            if (detailsVo.details.size < detailsVo.groupAmount) {
                for (i in 0 until detailsVo.groupAmount - detailsVo.details.size) {
                    itemList.add("")
                }
            }
        } else {
            for (i in 0 until detailsVo.groupAmount) {
                itemList.add("")
            }
        }
        adapter!!.setNewData(itemList)
    }


    private fun initView() {
        // Created here so that loadData and getShareId can use it; the activity itself is passed
        // in.
        shopViewModel = ShopStoreViewModel(this)

        // May be null if the activity was started without the extra; it is passed as-is to
        // queryGroupDetail.
        id = intent.getStringExtra("id")




        this.findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tv_invite_friend).setOnClickListener(this)


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_invite_friend -> {
                // A successful group closes the screen, a failed one does nothing, and an ongoing
                // one starts the share flow.
                when(groupFoundStatus) {
                    "GROUP_SUCCESS" -> {
                        finish()
                    }
                    "GROUP_FAILED" -> {

                    }
                    "GROUP_DOING" -> {
                        //邀请好友
                        getShareId()
                    }
                }
            }
            R.id.ll_left -> {
                finish()
            }
        }
    }


    /**
     * 获取分享的id
     */
    private fun getShareId() {
        val vo = UserShareRecordVO()
        // Links the share record to the loaded group and its activity; the fixed strings below are
        // sent exactly as written.
        vo.promotionId = groupEntity!!.groupActivityId
        vo.promoteGroupGoodsId = groupEntity!!.promoteGroupGoodsId
        vo.groupFoundId = groupEntity!!.id
        vo.userId = UserDataManager.getInstance().userId
        vo.shareType = "LINK"
        vo.userMobile = UserDataManager.getInstance().loginPhone
        vo.promoteType = "YQPT"
        vo.owningApplication = "JM"
        vo.userName = UserDataManager.getInstance().userName
        vo.shareContent = "邀请拼团"
        vo.shareRoute = "WX_FRIEND"

        // Errors are ignored, so a failed request shows nothing; on success, the returned record
        // id is handed to initShare.
        shopViewModel!!.createPromoteShareRecord(vo, object : BaseSubscriber<CreatePromoteShareRecordVO>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

            override fun onResult(t: CreatePromoteShareRecordVO?) {
                initShare(t!!.promoteShareRecordId)
            }
        })

    }


    /**
     * 分享
     */
    private fun initShare(shareId: String) {
        // Entries are passed to ShareUtils in this fixed order: goods id, share record id, user
        // id, image, name, group id. A null goodsId, imageUrl, goodsName or id throws at its !!.
        val list = ArrayList<String>()
        list.add(groupEntity!!.goodsId!!)
        list.add(shareId)
        list.add(UserDataManager.getInstance().userId)
        list.add(groupEntity!!.imageUrl!!)//商品主图
        list.add(groupEntity!!.goodsName!!)//商品标题
        list.add(groupEntity!!.id!!)//拼团id

        ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_SHOP_INVITE_GROUP, list)



    }
}
