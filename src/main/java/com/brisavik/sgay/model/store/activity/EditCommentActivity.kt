/*
 * Lets the user give one shop a star rating and a written comment, then submit them. The shop's
 * id, logo URL, name and medal level arrive as intent extras from startActivity, and initView uses
 * them to fill the header. onRatingChange copies the star rating into ratingCount, and a text
 * callback keeps a character counter up to date. On submit, commitComment builds a ShopCommentVo
 * with the current user's id and name and sends it through StoreManagerModel.saveComment. On
 * success it closes the screen and posts a StoreRefreshEvent carrying the score on the default
 * EventBus.
 */
package com.brisavik.sgay.model.store.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hedgehog.ratingbar.RatingBar
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.store.bean.ShopCommentVo
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.view.MyRatingBar
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import org.greenrobot.eventbus.EventBus

class EditCommentActivity: XMBaseActivity(), RatingBar.OnRatingChangeListener, View.OnClickListener {

    private var shopId: String? = null
    private var logoUrl: String? = null
    private var shopName: String? = null
    private var shopMedal: Int? = null

    private var storeModel: StoreManagerModel? = null
    /**
     * Starts at 5 to match setStar(5f) in initView, so submitting without touching the stars sends
     * a score of 5.
     */
    private var ratingCount = 5f

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?, shopId: String?, logoUrl: String?,
                          shopName: String?, shopMedal: Int?) {
            val intent = Intent(activity, EditCommentActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("logoUrl", logoUrl)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopMedal", shopMedal) // -1普通 0铜牌 1银牌 2金牌 3铂金
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_comment)
        storeModel = StoreManagerModel(this)

        shopId = intent.getStringExtra("shopId")
        logoUrl = intent.getStringExtra("logoUrl")
        shopName = intent.getStringExtra("shopName")
        // A missing extra yields -2, which the medal switch below maps to hiding the level icon.
        shopMedal = intent.getIntExtra("shopMedal", -2)

        initView()
    }

    private fun initView() {

        findViewById<TextView>(R.id.tv_title).text = "评论门店"

        if (!StringUtils.isEmpty(logoUrl)) {
            GlideUtils.getInstance().displayNetShopImage(this@EditCommentActivity, logoUrl, findViewById<RoundedImageView>(R.id.iv_shop_logo))
        }

        if(!StringUtils.isEmpty(shopName)) {
            findViewById<TextView>(R.id.tv_shop_name).text = shopName
        }

        if (shopMedal != null) {
            // Values -1 to 3 each pick a level image and -2 hides the icon; any other value leaves
            // the icon as it is.
            when {
                shopMedal == -1 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).setImageResource(R.mipmap.icon_shop_level_ordinary)
                }
                shopMedal == 0 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).setImageResource(R.mipmap.icon_shop_level_bronze)
                }
                shopMedal == 1 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).setImageResource(R.mipmap.icon_shop_level_silver)
                }
                shopMedal == 2 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).setImageResource(R.mipmap.icon_shop_level_gold)
                }
                shopMedal == 3 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).setImageResource(R.mipmap.icon_shop_level_platinum)
                }
                shopMedal == -2 -> {
                    findViewById<ImageView>(R.id.icon_shop_level_gold).visibility = View.GONE
                }
            }
        }

        findViewById<MyRatingBar>(R.id.rat_score).setStar(5f)
        findViewById<MyRatingBar>(R.id.rat_score).setOnRatingChangeListener(this)

        findViewById<MyRatingBar>(R.id.rat_score).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        // The callback gets the current text. For example, 12 characters show "12/50", and empty
        // or null text shows "0/50".
        findViewById<InputEditText>(R.id.et_comment).setCallBack {
            if(!StringUtils.isEmpty(it)) {
                var size = it?.length
                findViewById<TextView>(R.id.tv_amount).text = "${size.toString()}/50"
            } else {
                findViewById<TextView>(R.id.tv_amount).text = "0/50"
            }
        }
    }

    /**
     * The rating bar calls this on each change, and the last value before submit is what gets sent
     * and posted.
     */
    override fun onRatingChange(ratingCount: Float) {
        this.ratingCount = ratingCount
    }

    override fun onClick(v: View?) {
        // Only the submit button and the back area act; any other clicked view matches no branch.
        when(v!!.id) {
            R.id.tv_commit -> commitComment()

            R.id.ll_left -> finish()
        }
    }

    private fun commitComment() {
        // Only non-empty text is submitted; otherwise the else branch shows a warning toast and
        // makes no request.
        if (!StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_comment).text.toString())) {
            var vo = ShopCommentVo()
            vo.comment = findViewById<InputEditText>(R.id.et_comment).text.toString()
            vo.score = ratingCount
            // The user id and name are read from UserDataManager at submit time, not when the
            // screen opens.
            vo.userId = UserDataManager.getInstance().userId
            vo.username = UserDataManager.getInstance().userName
            vo.shopId = shopId
            storeModel!!.saveComment(vo, object : BaseSubscriber<String?>(){
                // A failed save does nothing here, so the screen stays open with the typed comment
                // still in place.
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                }

                override fun onResult(t: String?) {
                    NormalToastHelper.showNormalSuccessToast(this@EditCommentActivity, "评论成功")
                    finish()
                    // The event carries the submitted score for any StoreRefreshEvent subscriber.
                    // finish() only schedules the close, so this post still runs.
                    var event = StoreRefreshEvent()
                    event.score = ratingCount
                    EventBus.getDefault().post(event)
                }
            })
        } else {
            NormalToastHelper.showNormalWarnToast(this, "评论不能为空")
        }
    }

}
