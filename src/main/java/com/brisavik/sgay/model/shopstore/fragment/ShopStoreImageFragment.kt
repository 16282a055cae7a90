/*
 * Shows a single product image loaded from a URL and, on tap, opens ShowImagesViewPagerDialog over
 * the whole list of image URLs. newInstance stores url and urls in the arguments and onCreate
 * reads them back, so the fragment has to be created through newInstance before it is attached.
 * The view is built in onCreateView, which loads the image and sets up the click handler.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.dialog.ShowImagesViewPagerDialog
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment

class ShopStoreImageFragment : XMBaseFragment() {

    private var mainView: View? = null
    private var ivImg: ImageView? = null
    private var urls : ArrayList<String> = arrayListOf()
    private var url:String? = null

    /**
     * Returns a new fragment whose arguments carry the single URL and the full list; the instance
     * this is called on is not changed.
     */
    fun newInstance(url:String?,urls: ArrayList<String>) : ShopStoreImageFragment{
        val args = Bundle()
        val fragment = ShopStoreImageFragment()
        args.putString("url",url)
        args.putStringArrayList("urls",urls)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = requireArguments().getString("url")
        val stringArrayList = requireArguments().getStringArrayList("urls")
        // The "urls" argument is required; without it the !! here throws when the fragment is
        // created.
        urls = stringArrayList!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.layout_shop_store_image,container,false)
        ivImg = mainView!!.findViewById(R.id.iv_img)
        // Loads the URL without center cropping and passes the default product drawable along with
        // it.
        GlideUtils.getInstance().displayNetImageNoCenterCrop(activity,url,ivImg,R.mipmap.icon_main_product_default)

        ivImg!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Quick repeated taps are ignored so only one dialog opens.
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }

                // The dialog receives the tapped image's URL together with the full list.
                ShowImagesViewPagerDialog(activity!!, url, urls).show()
            }
        })
        return mainView
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
