/*
 * Sends content to WeChat and QQ: mini-program cards, web pages and images to WeChat through its
 * open SDK, and web pages to QQ through UMeng ShareAction. Each WeChat entry point creates its own
 * IWXAPI and checks that WeChat is installed before building a SendMessageToWX request.
 * shareXCXToWX runs in three stages. It builds the mini-program message on the calling thread,
 * then loads the thumbnail on a worker thread through RxScheduler, then sends from the UI thread.
 * The only shared state is the QQ callback listener.
 */
package com.brisavik.sgay.manager.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask

import androidx.core.content.ContextCompat

import com.brisavik.sgay.R
import com.dalrivia.sgaypaymodel.wx.WxHttpUtils
import com.dalrivia.wybaseutils.file.ImageManagerUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.sgay.httputils.http.utils.toast.ToastUtils
import com.sgay.httputils.manager.NormalContants
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.util.ArrayList

/**
 * The TYPE_SHARE_* values are the shareType codes that shareXCXToWX accepts. Each code fixes the
 * page path, the title and which indexes of values are read.
 */
object ShareUtils {
    //首页
    const val TYPE_SHARE_HOME = 1
    //店铺
    const val TYPE_SHARE_SHOP = 2
    //商城商品详情
    const val TYPE_SHARE_PRODUCT = 3
    //店铺商品
    const val TYPE_SHARE_SHOP_StORE_GOODS = 4
    //推广商城
    const val TYPE_SHARE_PROMOTION_HOME = 5
    //商城活动邀请团队
    const val TYPE_SHARE_SHOP_INVITE_GROUP = 6
    //商城阿姨推广商品
    const val TYPE_SHARE_PROMOTION_GOODS = 7

    /**
     * 分享小程序
     * @param content
     * @param shareType 分享类型
     * @param values 按分享类型依次为小程序路径参数及标题、图片地址
     */
    fun shareXCXToWX(
        content: Context?,
        shareType: Int?,
        values: List<String?>
    ) {
        // The API is created with signature checking on. If registerApp returns false, the method
        // returns without sending and without showing a toast.
        val iwxapi = WXAPIFactory.createWXAPI(content, "YOUR_WX_APP_ID", true)
        if (iwxapi.isWXAppInstalled) {
            if (iwxapi.registerApp("YOUR_WX_APP_ID")) {
                val miniProgramObj = WXMiniProgramObject()
                //低版本网页链接
                miniProgramObj.webpageUrl = "http://www.qq.com"
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
                //小程序版本类型
                miniProgramObj.miniprogramType = NormalContants.getXCXStatus()
                // msg stays null for any shareType that neither when block matches, such as null
                // or 8. In that case the thumbnail assignment is skipped and the request is sent
                // with a null message.
                var msg: WXMediaMessage? = null
                var myBitmap: Bitmap? = null
                // The values are placed into the path by position, and Kotlin renders a null entry
                // as "null". For example, TYPE_SHARE_SHOP with ["12","3.5km","s1","u9","Shop"]
                // gives pages/shop/index?shopId=12&distance=3.5km&shareId=s1&shareUserId=u9&sgay=1
                // with the title "Shop".
                when (shareType) {
                    //商城小程序
                    TYPE_SHARE_HOME -> {
                        // The home card reads only values[0] and values[1] and sets no title.
                        miniProgramObj.path = "pages/index/index?shareId=${values[0]}&shareUserId=${values[1]}&sgay=1"
                        msg = WXMediaMessage(miniProgramObj)
                        // The `!!` throws a NullPointerException when content is null. This
                        // applies to types 1–3 and to the worker's else branch.
                        val drawable: BitmapDrawable =
                            ContextCompat.getDrawable(content!!, R.mipmap.invite_wx_card) as BitmapDrawable
                        myBitmap = drawable.bitmap
                    }
                    //店铺首页
                    TYPE_SHARE_SHOP -> {
                        miniProgramObj.path = "pages/shop/index?shopId=${values[0]}&distance=${values[1]}&shareId=${values[2]}&shareUserId=${values[3]}&sgay=1"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = values[4]
                        val drawable: BitmapDrawable =
                            ContextCompat.getDrawable(content!!, R.mipmap.invite_wx_card) as BitmapDrawable
                        myBitmap = drawable.bitmap
                    }
                    //商品详情
                    TYPE_SHARE_PRODUCT -> {
                        // values[1] is used twice: as the productName query parameter and as the
                        // card title.
                        miniProgramObj.path = "pages/product/index?productId=${values[0]}&productName=${values[1]}&shopId=${values[2]}&shareId=${values[3]}&shareUserId=${values[4]}&sgay=1"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = values[1]
                        val drawable: BitmapDrawable =
                            ContextCompat.getDrawable(content!!, R.mipmap.invite_wx_card) as BitmapDrawable
                        myBitmap = drawable.bitmap
                    }
                    // This type needs at least five entries. values[3] is the title, and values[4]
                    // is the image URL that the worker thread reads.
                    TYPE_SHARE_SHOP_StORE_GOODS -> {
                        miniProgramObj.path = "pagesA/detail/index?goodsId=${values[0]}&shareId=${values[1]}&shareUserId=${values[2]}&sgay=1"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = values[3]
                    }
                    //商品
                    TYPE_SHARE_PROMOTION_GOODS -> {
                        // This type needs five entries. values[3] is the image URL and values[4]
                        // is the title.
                        miniProgramObj.path = "/pagesA/mallsale/detail?goodsId=${values[0]}&shareId=${values[1]}&auntUserId=${values[2]}&isSales=1"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = values[4]
                    }
                }
                // Types 5 and 6 are handled only here. Each listed type matches exactly one of the
                // two when blocks, so msg is built once per call.
                when (shareType) {
                    //分享代表商城首页(代表)
                    TYPE_SHARE_PROMOTION_HOME -> {
                        miniProgramObj.path = "/pagesA/mallsale/index?shareId=${values[0]}&auntUserId=${values[1]}&isSales=1"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = "阿姨甄选-万里挑一的好物商城"
                    }
                    //邀请团队
                    TYPE_SHARE_SHOP_INVITE_GROUP -> {
                        // This branch reads values[5], so the list must hold six entries or it
                        // throws IndexOutOfBoundsException.
                        miniProgramObj.path = "/pagesA/mallsale/detail?goodsId=${values[0]}&shareId=${values[1]}&auntUserId=${values[2]}&isSales=2&gfid=${values[5]}"
                        msg = WXMediaMessage(miniProgramObj)
                        msg.title = values[4]
                    }
                }

                // Network image loads run here, off the UI thread. myBitmap is reassigned for
                // every type, which replaces the drawables picked earlier for types 1–3 with the
                // same resource.
                RxScheduler.doOnThread(object : RxScheduler.ThreadTask {
                    override fun doOnThread() {
                        myBitmap = when (shareType) {
                            //分享代表商城首页(代表)
                            TYPE_SHARE_PROMOTION_HOME -> ImageManagerUtils.getBitmap("http://static.shop.example/icon/tgmall-share-1.jpg?imageView2/2/w/300")
                            //商品
                            TYPE_SHARE_PROMOTION_GOODS -> ImageManagerUtils.getBitmap(values[3] + "?imageView2/2/w/300")
                            //邀请团队
                            TYPE_SHARE_SHOP_INVITE_GROUP -> ImageManagerUtils.getBitmap("http://static.shop.example/group/poster.jpg?imageView2/2/w/300")
                            TYPE_SHARE_SHOP_StORE_GOODS -> ImageManagerUtils.getBitmap(values[4] + "?imageView2/2/w/300")
                            else -> {
                                val drawable: BitmapDrawable =
                                    ContextCompat.getDrawable(content!!, R.mipmap.invite_wx_card) as BitmapDrawable
                                drawable.bitmap
                            }
                        }
                        // The bitmap becomes the card thumbnail bytes. The safe call skips this
                        // when no branch built msg.
                        msg?.thumbData =
                            ImageManagerUtils.Bitmap2Bytes(myBitmap)

                        // The request is sent only after the thumbnail bytes are set, and always
                        // to the chat-session scene. It never goes to the timeline.
                        RxScheduler.doOnUIThread(object : RxScheduler.UITask {
                            override fun doOnUI() {
                                val req = SendMessageToWX.Req()
                                req.transaction = buildTransaction("miniProgram")
                                req.scene = SendMessageToWX.Req.WXSceneSession
                                req.message = msg
                                iwxapi.sendReq(req)
                            }
                        })

                    }
                })


            }
        } else {
            ToastUtils.showShort("没有安装微信,请先安装微信!")
        }
    }


    //生成请求的唯一标识
    fun buildTransaction(type: String?): String {
        // The current time is appended to the type. For example, "miniProgram" at 1234 ms gives
        // "miniProgram1234", and a null type gives "1234". Two calls in the same millisecond
        // produce the same id.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 获取商品URL图片
     */
    fun getLogoBitmap(context: Context?, logoUrl: String, mediaMessage: WXMediaMessage) {
        // The method returns at once. The thumbnail is set later on the main thread in
        // onPostExecute, so a message sent before then has no thumbnail from this call.
        object : AsyncTask<Void, Void, Bitmap?>() {
            override fun doInBackground(vararg params: Void?): Bitmap? {
                return ImageManagerUtils.getBitmap(logoUrl)
            }

            override fun onPostExecute(result: Bitmap?) {
                // A failed load that returns null leaves the message's thumbnail unchanged.
                if (result != null) {
                    mediaMessage.setThumbImage(result)
                }
            }
        }.execute()
    }

    /**
     * 分享至微信
     */
    fun shareWebToWX(context: Context?, webUrl: String?, title: String?, content: String?, bitmap: Bitmap?, tag: String?, type: Int) {
        //1.分享到哪个平台
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        //2.确保微信有没有安装
        if (!iwxapi.isWXAppInstalled) {
            // Unlike shareXCXToWX, this path does not call registerApp before sending.
            ToastUtils.showShort("没有安装微信,请先安装微信!")
            return
        }
        //3.分享
        //3.1 分享的媒介 网页(h5)
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = webUrl
        val webMessage = WXMediaMessage(webpageObject)
        webMessage.title = title
        webMessage.description = content
        webMessage.setThumbImage(bitmap)


        //3.2 分享对象的包装
        val sendMessageToWX_req = SendMessageToWX.Req()
        // The caller supplies the transaction id, for example the result of buildTransaction.
        sendMessageToWX_req.transaction = tag
        sendMessageToWX_req.message = webMessage


        //0.Url地址分享到聊天会话 1.Url地址分享到朋友圈
        when (type) {
            // A type of 0 sends to a chat session. Any other value, including 1, sends to the
            // timeline.
            0 -> {
                sendMessageToWX_req.scene = SendMessageToWX.Req.WXSceneSession
            }
            else -> {
                sendMessageToWX_req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        //3.3 把该包装类的对象发送到微信平台
        iwxapi.sendReq(sendMessageToWX_req)
    }

    /**
     * 分享图片至微信
     */
    fun shareImgToWX(context: Context?, bitmap: Bitmap, tag: String?, type: Int) {
        //1.分享到哪个平台
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        //2.确保微信有没有安装
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信,请先安装微信!")
        } else {
            //获取WXImageObject对象
            val imageObject = WXImageObject(bitmap)
            //构建消息，设置图片
            val msg = WXMediaMessage()
            // The caller's bitmap is recycled below, so the caller must not use it after this call
            // returns.
            msg.mediaObject = imageObject
            //设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true)
            //释放图片
            bitmap.recycle()
            // The thumbnail is a 120×120 scaled copy made before the recycle, whatever the
            // source's aspect ratio.
            msg.thumbData = WxHttpUtils.bmpToByteArray(thumbBmp, true)
            //获取请求对象，设置唯一标识符，设置消息，设置发送方式0.分享至聊天 1.分享至朋友圈
            val sendMessageToWX_req = SendMessageToWX.Req()
            sendMessageToWX_req.transaction = tag
            sendMessageToWX_req.message = msg
            // This uses the same mapping as shareWebToQQ's WeChat counterpart: 0 sends to a
            // session, anything else to the timeline.
            when (type) {
                0 -> {
                    sendMessageToWX_req.scene = SendMessageToWX.Req.WXSceneSession
                }
                else -> {
                    sendMessageToWX_req.scene = SendMessageToWX.Req.WXSceneTimeline
                }
            }
            iwxapi.sendReq(sendMessageToWX_req)
        }
    }


    /**
     * Every callback is empty, so the outcome of a QQ share (start, result, cancel or error) is
     * not acted on.
     */
    private val shareListener = object : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    /**
     * 分享web页面到QQ
     */
    fun shareWebToQQ(context: Activity, url: String, title: String?, description: String) {
        val web = UMWeb(url)
        web.title = title//标题
        web.description = description//描述
        // The thumbnail is always the app's R.mipmap.logo resource, whatever the page.
        web.setThumb(UMImage(context, R.mipmap.logo))  //缩略图

        // The share goes only to QQ and reports back through shareListener.
        ShareAction(context)
            .withMedia(web)
            .setPlatform(SHARE_MEDIA.QQ)
            .setCallback(shareListener)
            .share()
    }

    /**
     * 拉起微信小程序
     */
    fun launchAYEJMiniProgram(
        content: Context,
        originalId: String,
        path: String
    ) {
        // This uses the same install check and registration as shareXCXToWX. A failed registerApp
        // does nothing and shows no message.
        val iwxapi = WXAPIFactory.createWXAPI(content, "YOUR_WX_APP_ID", true)
        if (iwxapi.isWXAppInstalled) {
            if (iwxapi.registerApp("YOUR_WX_APP_ID")) {
                iwxapi.also { api ->
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = originalId // 填小程序原始id
                    req.path = path         //拉起小程序页面的可带参路径
                    // The mini-program build type comes from NormalContants.getXCXStatus(), as in
                    // shareXCXToWX.
                    req.miniprogramType = NormalContants.getXCXStatus() // 可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                }
            }

        } else {
            ToastUtils.showShort("没有安装微信,请先安装微信!")
        }
    }
}
