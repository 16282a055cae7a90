/*
 * Lets the user rate each item of one shop order and post all the ratings in a single batch.
 * onCreate registers with EventBus, reads the intent extras, asks CommonModel for an upload token,
 * and loads the order detail. setData turns each order detail into a GoodsAddCommentRequest whose
 * image list ends in an empty placeholder slot. Tapping that slot opens the picker dialog, while
 * tapping a real image opens the viewer, whose edits come back through onImageEditEvent.
 * clickPosition ties these asynchronous callbacks to the row that was tapped, and commitComment
 * strips the placeholders, posts, broadcasts a change event and finishes.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.common.activity.ImageViewMoreUpdateActivity
import com.brisavik.sgay.model.common.event.ImageEditEvent
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.CommonModel
import com.brisavik.sgay.model.shopstore.adapter.RvEditCommentAdapter
import com.brisavik.sgay.model.shopstore.bean.GoodsAddCommentRequest
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.view.dialog.BottomPhotoMulti2DialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements View.OnClickListener so that onClick handles both the back area and the commit
 * button.
 */
class ShopStoreEditCommentActivity : XMBaseActivity(), View.OnClickListener {
    private var viewModel: ShopStoreViewModel? = null
    private var commonModel: CommonModel? = null
    /**
     * Used both to load the order detail and as orderNo on every posted comment.
     */
    private var orderId: String? = null

    // 当前 选择的 订单Tab 下标
    private var orderTabIndex: Int? = 0

    // 当前 选择订单的 Position
    private var position: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_store_edit_comment)
        // 绑定EventBus
        EventBus.getDefault().register(this)

        // Both view models exist before initView runs, and initView must run before getData
        // because getData reads orderId.
        viewModel = ShopStoreViewModel(this)
        commonModel = CommonModel(this)
        initView()
        initData()
        getData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        // orderId stays null if the extra is absent, while the two Int extras fall back to 0.
        orderId = intent.getStringExtra("orderId")

        orderTabIndex = intent.getIntExtra("orderTabIndex", 0)

        position = intent.getIntExtra("position", 0)
    }

    private fun  initData(){
        // 获取七牛Token
        commonModel!!.getQiniuToken()
    }

    private fun getData() {
        // Only a non-null entity reaches setData, so a null result leaves the list empty.
        viewModel!!.getShopOrderDetail(orderId, object :BaseSubscriber<ShopOrderDetailEntity>() {
            override fun onResult(entity: ShopOrderDetailEntity?) {
                if (entity != null) {
                    setData(entity)
                }
            }

            // On failure the list stays empty (BaseSubscriber has shown the error message).
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    /**
     * 遍历数据适配
     */
    var itemList: ArrayList<GoodsAddCommentRequest> = ArrayList()
    /**
     * Stays null until setData runs, and commitComment uses that to tell whether the order detail
     * has loaded.
     */
    var editCommentAdapter: RvEditCommentAdapter? = null

    // 当前 点击的 商品下标
    var clickPosition = 0
    /**
     * Builds one editable row per order detail, attaches the adapter and wires the image tap
     * handling.
     */
    private fun setData(entity: ShopOrderDetailEntity) {
        for (i in 0 until entity.details.size) {
            val commentRequest = GoodsAddCommentRequest()
            // The cast assumes every element of entity.details is a ShopOrderGoodsDetailEntity.
            commentRequest.details = entity.details[i] as ShopOrderGoodsDetailEntity
            // The empty string is the add-image placeholder, and the code keeps it as the last
            // entry while fewer than six real images exist. Each row starts with a score of "5"
            // and empty text.
            commentRequest.imgUrls!!.add("")
            commentRequest.goodsScoreLevel = "5"
            commentRequest.evaluateContent = ""
            itemList.add(commentRequest)
        }

        // The adapter gets the same itemList object, so in-place edits show up after
        // notifyDataSetChanged.
        editCommentAdapter = RvEditCommentAdapter(R.layout.adapter_rv_edit_comment_item, itemList)
        findViewById<RecyclerView>(R.id.rv_edit_comment).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_edit_comment).adapter = editCommentAdapter

        editCommentAdapter!!.setOnItemMoreListener(object : RvEditCommentAdapter.OnItemMoreListener {
            override fun onImgClick(index: Int, imgPosition: Int) {
                // Saved in a field because the picker result and ImageEditEvent arrive later and
                // must update this same row.
                clickPosition = index

                // An empty URL means the placeholder was tapped, so the picker opens; any other
                // URL opens the viewer.
                if (StringUtils.isEmpty(itemList[clickPosition].imgUrls!![imgPosition])) {

                    // 获取到图片选择
                    var localPicList = ArrayList<String>()
                    // Only real URLs are passed, so the dialog sees the images already chosen for
                    // this row.
                    if (itemList[clickPosition].imgUrls != null && itemList[clickPosition].imgUrls!!.size > 0) {
                        for (picUrl in itemList[clickPosition].imgUrls!!) {
                            if (!StringUtils.isEmpty(picUrl)) {
                                localPicList.add(picUrl)
                            }
                        }
                    }

                    // 进行图片选择
                    BottomPhotoMulti2DialogFragment.showDialog(
                        this@ShopStoreEditCommentActivity as AppCompatActivity,
                        commonModel!!.qiniutoken!!.get(), 17, localPicList
                    )!!.setResultHandler(
                        object : BottomPhotoMulti2DialogFragment.ResultHandler {
                            override fun handleUrl(urlStr: List<String>, qiniuUrl: List<String>) {
                                if (itemList[clickPosition].imgUrls != null) {
                                    for (i in 0 until qiniuUrl.size) {
                                        // Inserting at size - 1 keeps the placeholder last. For
                                        // example, ["a", ""] plus ["b", "c"] becomes ["a", "b",
                                        // ""] and then ["a", "b", "c", ""].
                                        itemList[clickPosition].imgUrls!!.add(itemList[clickPosition].imgUrls!!.size - 1, qiniuUrl[i])
                                    }
                                    // 如果图片数目大于 6 张了，则需要 移除最后一个 空白则无需显示
                                    if (itemList[clickPosition].imgUrls!!.size > 0) {
                                        // Counts the real images. If there are exactly 6 of them
                                        // in 7 slots, the trailing placeholder is removed so no
                                        // add slot appears beyond six. For example, 5 real images
                                        // plus 1 new one gives 6 real images in 7 slots, which
                                        // drops to 6 slots.
                                        var n = 0
                                        for (j in 0 until itemList[clickPosition].imgUrls!!.size) {
                                            if (!StringUtils.isEmpty(itemList[clickPosition].imgUrls!!.get(j))) {
                                                n += 1
                                            }
                                        }
                                        if (n == 6 && itemList[clickPosition].imgUrls!!.size == 7) {
                                            itemList[clickPosition].imgUrls!!.removeAt(itemList[clickPosition].imgUrls!!.size - 1)
                                        }
                                    }
                                    editCommentAdapter!!.notifyDataSetChanged()
                                }
                            }

                            // The single-URL result is ignored on this screen.
                            override fun handleUrl(url: String) {

                            }
                        })
                } else {
                    // Because the placeholder is last, filtering it out leaves imgPosition
                    // pointing at the same image in urlList.
                    var urlList = ArrayList<String>()
                    for (i in 0 until itemList[clickPosition].imgUrls!!.size) {
                        if (!StringUtils.isEmpty(itemList[clickPosition].imgUrls!!.get(i))) {
                            urlList.add(itemList[clickPosition].imgUrls!!.get(i))
                        }
                    }

                    ImageViewMoreUpdateActivity.startActivity(this@ShopStoreEditCommentActivity, urlList, imgPosition, true)
                }
            }

        })
    }

    /**
     * Receives the image list edited in the viewer and rebuilds the image list of the row at
     * clickPosition.
     */
    @Subscribe
    fun onImageEditEvent(event: ImageEditEvent?) {
        if (event != null) {
            if (event.imageList != null){
                var imageUrlList = ArrayList<String>()
                var temp: Int =0
                if (event.imageList.size >0) {
                    for (i in 0 until event.imageList.size) {
                        if (!StringUtils.isEmpty(event.imageList.get(i))) {
                            temp+= 1
                            imageUrlList.add(event.imageList.get(i))
                        }
                    }
                }

                // The placeholder comes back only below six images: 4 real images give 5 slots,
                // while 6 real images stay at 6.
                if (temp < 6) imageUrlList.add("")

                // The row's list is replaced rather than edited, and adapter.setData refreshes
                // just that row.
                itemList[clickPosition].imgUrls = imageUrlList
                editCommentAdapter!!.setData(clickPosition, itemList[clickPosition])
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.tv_commit -> {
                commitComment()
            }
        }
    }

    // 提交评论
    private fun commitComment() {
        // 移除 "" 添加 创建数据
        var commentList = ArrayList<GoodsAddCommentRequest>()

        // If the order detail never loaded, there is no adapter and nothing is posted.
        if (editCommentAdapter == null) return
        // Each row becomes a new request, so the list shown on screen keeps its placeholder.
        if (editCommentAdapter != null && editCommentAdapter!!.getData().size > 0) {
            for (i in 0 until editCommentAdapter!!.getData().size) {
                val gRequest = editCommentAdapter!!.getData()[i] as GoodsAddCommentRequest

                // 移除空字符串
                val postUrls = ArrayList(gRequest.imgUrls)
                postUrls.remove("")

                val footItemRequest = GoodsAddCommentRequest()
                footItemRequest.imgUrls = postUrls
                // Every comment is sent with anonymousStatus 1 and the id of the current user from
                // UserDataManager.
                footItemRequest.anonymousStatus = 1
                footItemRequest.customerId = UserDataManager.getInstance().userId
                footItemRequest.evaluateContent = gRequest.evaluateContent
                footItemRequest.goodsId = gRequest.details!!.goodsId
                footItemRequest.goodsScoreLevel = gRequest.goodsScoreLevel
                footItemRequest.orderDetailId = gRequest.details!!.orderDetailId
                footItemRequest.orderNo = orderId

                commentList.add(footItemRequest)
            }
        }

        // All rows go out in one request. A failure shows a toast and keeps the screen open, so
        // the user can try again.
        viewModel!!.postBatchAddGoodsComment(commentList, object : BaseSubscriber<Boolean?>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                NormalToastHelper.showNormalSuccessToast(this@ShopStoreEditCommentActivity, "评价失败")
            }

            override fun onResult(t: Boolean?) {
                // The tab index and position from the intent travel in the event so that a
                // listener can update the matching order row before this screen finishes.
                EventBus.getDefault().post(
                    SimpleEvent(
                        TagManager.ORDER_SHOP_STORE_CHANGE,
                        orderTabIndex!!,
                        position!!,
                        "COMMENT"
                    )
                )
                NormalToastHelper.showNormalSuccessToast(this@ShopStoreEditCommentActivity, "评价成功")
                finish()
            }
        })
    }


    /**
     * Pairs with the register call in onCreate, so a closed screen stops receiving ImageEditEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    companion object {
        /**
         *
         * @param activity context
         * @param orderId Order_ID
         * @param orderTabIndex 当前页
         * @param position 当前位置
         */
        @JvmStatic
        fun startActivity(activity: Context?, orderId: String?, orderTabIndex: Int, position: Int) {
            // The extra keys must match those that initView reads. If activity is null, the intent
            // is built but nothing is started.
            val intent = Intent(activity, ShopStoreEditCommentActivity::class.java)

            intent.putExtra("orderId", orderId)

            intent.putExtra("orderTabIndex", orderTabIndex)

            intent.putExtra("position", position)

            activity?.startActivity(intent)

        }

    }
}
