/*
 * A full-screen dialog that shows a list of image URLs as a swipeable pager and opens on the entry
 * equal to url. The init block builds the views in two steps: it inflates the layout, then makes
 * one PhotoView per URL, hands them to ShowImagesAdapter and picks the start page. Each page
 * change updates the "position/total" counter and zooms every page back out. onCreate darkens the
 * status bar, and dismiss sets it back to light, so every way of closing goes through dismiss.
 */
package com.brisavik.sgay.model.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.jaeger.library.StatusBarUtil
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.adapter.ShowImagesAdapter
import com.brisavik.sgay.view.ShowImagesViewPager
import com.dalrivia.wybaseweight.inittoobar.UcropEyes

/**
 * context is cast to Activity whenever the status bar is restyled, so it has to be an Activity or
 * showing and dismissing will throw.
 */
class ShowImagesViewPagerDialog(context: Context, private val url: String?, private var urls: List<String?>) : Dialog(context,R.style.fullDialog) {
    private val mContext: Context = context
    private lateinit var mViewPager:ShowImagesViewPager
    /**
     * Holds one PhotoView per URL, in the same order, so list index, pager position and urls index
     * all match.
     */
    private var mViews: ArrayList<View> = ArrayList()
    private lateinit var mView: View
    private lateinit var mAdapter: ShowImagesAdapter//适配器
    private lateinit var tvNums:TextView
    private lateinit var ivClose:ImageView

    /**
     * initView has to run first because initData writes to tvNums and mViewPager, which are
     * lateinit fields assigned in initView.
     */
    init {
        initView()
        initData()
    }

    private fun initView() {

        // Inflated with no parent and attached only later, when onCreate calls setContentView.
        mView = View.inflate(mContext, R.layout.layout_shop_store_banner_diolog, null)
        mViewPager = mView.findViewById(R.id.dialog_vp)
        tvNums = mView.findViewById(R.id.tv_nums)
        ivClose = mView.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mView)
        initToolbarImage()
        // The window width is set to MATCH_PARENT and its gravity to centre after the content is
        // set.
        val window = window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
    }

    /**
     * Both the close button and a tap on a photo come here, so the status bar is restored after
     * super.dismiss on either path.
     */
    override fun dismiss() {
        super.dismiss()
        initToolbarImage1()
    }
    private fun initToolbarImage() {

        UcropEyes.setAndroidNativeLightStatusBar(mContext as Activity, false)
        StatusBarUtil.setColor(mContext as Activity, mContext.getResources().getColor(R.color.theme_000000), 0)
    }

    private fun initToolbarImage1() {

        UcropEyes.setAndroidNativeLightStatusBar(mContext as Activity, true)
        StatusBarUtil.setColor(mContext as Activity, mContext.getResources().getColor(R.color.theme_FFFFFF), 0)
    }

    private fun initData() {

        // Stays 0 when url is not in urls. If url appears more than once, the last match wins for
        // both the page and the counter. Example: urls [a, b, c] with url b gives current 1 and
        // the text "2/3".
        var current  = 0
        for(i in 0 until urls.size){
            if(url == urls[i]){
                current = i
                tvNums.text = "${i+1}/${urls.size}"
            }
            val photoView = PhotoView(mContext)
            photoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            photoView.setOnPhotoTapListener(object : OnPhotoTapListener{
                override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                    dismiss()
                }
            })
            // icon_main_product_default is passed as the placeholder for each image.
            GlideUtils.getInstance().displayNetImageNoCenterCrop(mContext, urls[i], photoView, R.mipmap.icon_main_product_default)

            mViews.add(photoView)
        }
        mAdapter = ShowImagesAdapter(mViews)
        mViewPager.adapter = mAdapter
        // Set after the adapter so the index refers to a page that exists. With an empty list no
        // pages are built and current stays 0.
        mViewPager.currentItem = current
        mViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Zooming every page back to minimumScale (animated, focus at 0,0) means a page you
            // swipe back to is never left zoomed in.
            override fun onPageSelected(position: Int) {
                tvNums.text = "${position+1}/${urls.size}"
                for(view in mViews){
                    val photoView = view as PhotoView
                    photoView?.let {
                        it.attacher.setScale(it.attacher.minimumScale,0f,0f,true)
                    }
                }
            }

        })

    }
}
