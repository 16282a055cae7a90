/*
 * Shows a promotion code screen for one shop passed in through the launching Intent, then fetches
 * a QR code image for it in two chained network calls. onCreate reads the serialized shop entity,
 * builds the HomeMyModel, fills the shop header through initView and then calls getShareId. The id
 * that call returns is handed to getShareCode, whose base64 reply is decoded and shown in the QR
 * image view. The shop entity and the model are shared by all of these steps, so both must be set
 * before initView or getShareId runs. The save button renders the whole container layout to a
 * bitmap, shrinks it and writes it to the album.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemy.data.ShareCodeParam
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.utils.ScreenCorpUtils
import com.brisavik.sgay.utils.StringBitmapUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.file.ImageManagerUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

/**
 * 我的推广码
 */
class PromotionCodeActivity : XMBaseActivity(), View.OnClickListener{


    /**
     * The shop being promoted. It is filled only from the "item" extra, and every later use
     * dereferences it with !!, so the screen needs a non-null extra, which startActivity supplies.
     */
    private var item:SearchResultEntity.ContentDTO? = null

    private var myModel:HomeMyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_code)
        // The key "item" must match the one startActivity writes.
        item = intent.getSerializableExtra("item") as SearchResultEntity.ContentDTO?
        myModel = HomeMyModel(this)
        initView()
        // Runs after initView, so the header is filled before the network chain starts.
        getShareId(item!!)
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "我的推广码"
        findViewById<TextView>(R.id.tv_promotion_person).text = "推广人: ${UserDataManager.getInstance().nickName}"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_save_img).setOnClickListener(this)

        if(!StringUtils.isEmpty(item!!.logo)){
            GlideUtils.getInstance().displayNetShopImage(this,item!!.logo,findViewById(R.id.iv_shop_img))
        }

        if(!StringUtils.isEmpty(item!!.simple_name)){
            findViewById<TextView>(R.id.tv_shop_name).text = item!!.simple_name
        }

        // 地址
        val area = if(StringUtils.isEmpty(item!!.area_value))  ""  else item!!.area_value
        val address = if(StringUtils.isEmpty(item!!.address)) "" else item!!.address
        // An empty area or address becomes "", so area "X" with no address shows just "X".
        findViewById<TextView>(R.id.tv_address).text = "$area$address"

        // 商家等级
        val shopMedal = item!!.shop_medal
        // A null medal hides the icon. The values -1 to 3 each pick a drawable. Any other value
        // leaves the view visible with whatever image the layout already holds.
        if( shopMedal == null ){
            findViewById<ImageView>(R.id.iv_shop_level).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.iv_shop_level).visibility = View.VISIBLE
            if( shopMedal == -1 ){
                // 普通
                findViewById<ImageView>(R.id.iv_shop_level).setImageResource(R.mipmap.icon_shop_level_ordinary)
            }else if( shopMedal == 0 ){
                // 铜牌
                findViewById<ImageView>(R.id.iv_shop_level).setImageResource(R.mipmap.icon_shop_level_bronze)
            }else if( shopMedal == 1 ){
                // 银牌
                findViewById<ImageView>(R.id.iv_shop_level).setImageResource(R.mipmap.icon_shop_level_silver)
            }else if( shopMedal == 2 ){
                // 金牌
                findViewById<ImageView>(R.id.iv_shop_level).setImageResource(R.mipmap.icon_shop_level_gold)
            }else if( shopMedal == 3 ){
                // 铂金
                findViewById<ImageView>(R.id.iv_shop_level).setImageResource(R.mipmap.icon_shop_level_platinum)
            }
        }

    }

    /**
     * 生成分享ID
     */
    private fun getShareId(item:SearchResultEntity.ContentDTO){
        val vo = UserShareRecordVO()
        vo.shopId = item.id
        vo.userId = UserDataManager.getInstance().userId
        // Both the share type and the share route are sent as fixed strings for every request from
        // this screen.
        vo.shareType = "SCAN_CODE"
        vo.shareRoute = "QR_CODE"
        myModel!!.userShareCreate(vo,object : BaseSubscriber<String>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

            override fun onResult(t: String?) {
                // The id returned by the create call becomes the shareId of the second request, so
                // the code request only starts once the first call reports a result.
                getShareCode(t,item)
            }
        })
    }

    private fun getShareCode(shareId:String?,item:SearchResultEntity.ContentDTO){
        val param = ShareCodeParam()
        param.shareUserId = UserDataManager.getInstance().userId
        param.shopId = item.id
        // A fixed page path sent with every code request.
        param.path = "pages/shop/index"
        param.shareId = shareId
        myModel!!.generateCodeWithParam(param,object : BaseSubscriber<String>(){
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

            override fun onResult(t: String?) {
                // The reply is raw base64, so a data URI prefix is added before StringBitmapUtil
                // decodes it.
                val bmp = StringBitmapUtil.stringToBitmap("data:image/jpeg;base64,$t")
                GlideUtils.getInstance().displayLocalImage(this@PromotionCodeActivity,bmp,findViewById<ImageView>(R.id.img_qrcode))
            }
        })
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_left ->{
                finish()
            }
            R.id.ll_save_img ->{
                saveImg()
            }
        }
    }

    private fun saveImg(){
        // Captures ll_container as it is currently drawn. If the QR reply has not arrived yet, the
        // saved image has no code in it.
        var bitmap = ScreenCorpUtils.getLinearLayoutBitmap(findViewById(R.id.ll_container))
        // 压缩
        bitmap = ImageManagerUtils.imageZoomByMaxSize(bitmap,600.0)
        // The millisecond timestamp gives each save its own file name.
        val fileName = "JMXT_TG_${System.currentTimeMillis()}"
        val isSaveSuccess = ImageManagerUtils.saveImgToAlbum(this@PromotionCodeActivity,fileName,bitmap)
        if (isSaveSuccess){
            NormalToastHelper.showNormalSuccessToast(this,"图片保存成功")
        }else{
            NormalToastHelper.showNormalErrorToast(this,"保存图片失败")
        }
    }

    companion object {
        /**
         * Entry point. It stores the entity under the key onCreate reads. When the context is
         * null, the safe call starts nothing.
         */
        @JvmStatic fun startActivity(activity: Context?, item: SearchResultEntity.ContentDTO){
            val intent = Intent(activity, PromotionCodeActivity::class.java)
            intent.putExtra("item",item)
            activity?.startActivity(intent)
        }
    }
}
