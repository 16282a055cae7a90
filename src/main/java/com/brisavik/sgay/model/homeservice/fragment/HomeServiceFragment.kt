/*
 * Shows the service catalogue as a list. The base fragment inflates fragment_home_service and
 * passes the view to initMianView. That method looks up the header and list views, hides the left
 * header slot and sets the title. It then builds the RecyclerView with RvHomeServiceAdapter and
 * asks HomeServiceModel for the category tree. The returned HomeServiceBean items are appended to
 * the adapter when the request answers.
 */
package com.brisavik.sgay.model.homeservice.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homeservice.adapter.RvHomeServiceAdapter
import com.brisavik.sgay.model.homeservice.data.HomeServiceBean
import com.brisavik.sgay.model.homeservice.vm.HomeServiceModel
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

//服务目录
class HomeServiceFragment : XBaseFragment<HomeServiceModel>(){

    private lateinit var rv_service: RecyclerView
    private lateinit var llLeft:LinearLayout
    private lateinit var tvTitle:TextView
    /**
     * Starts empty and is handed to the adapter. Loaded items reach the list through
     * adapter.addData, not by reassigning this field.
     */
    private var itemList: List<HomeServiceBean> = mutableListOf()
    private var adapter:RvHomeServiceAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initViewModel(): HomeServiceModel {
        return HomeServiceModel(activity)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return R.layout.fragment_home_service
    }

    /**
     * The lookups must come before initView: initRv reads rv_service, and a lateinit field that
     * has not been set would throw.
     */
    override fun initMianView(view: View) {
        rv_service = view.findViewById(R.id.rv_service)
        llLeft = view.findViewById(R.id.ll_left)
        tvTitle = view.findViewById(R.id.tv_title)
        // INVISIBLE hides the left slot but keeps its space in the header.
        llLeft.visibility = View.INVISIBLE
        tvTitle.text = "服务目录"
        initView()
    }

    private fun initView(){
        initRv()
    }

    private fun initRv(){
        // The adapter is attached before the request starts, so the callback always has a list to
        // fill.
        adapter = RvHomeServiceAdapter(R.layout.item_rv_home_service,itemList)
        rv_service.layoutManager = LinearLayoutManager(activity!!)
        rv_service.adapter = adapter
        viewModel.getCategoryComplexTree(object :BaseSubscriber<List<HomeServiceBean>>(){
            override fun onResult(t: List<HomeServiceBean>) {
                if(adapter!=null){
                    // addData appends to what is already shown, so a second response adds its
                    // items after the first rather than replacing them.
                    adapter!!.addData(t)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
