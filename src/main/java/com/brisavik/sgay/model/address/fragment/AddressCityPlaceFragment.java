/*
 * Runs a map POI keyword search within the current city and lists the results. Keywords arrive as
 * AddressActivityEvent on EventBus, registered in onCreate and unregistered in onDestroy. A search
 * runs only once setCityCode has supplied a non-empty code. onPoiSearched drops results whose city
 * name does not contain cityCode and builds a new AddressPlaceAdapter with the query string for
 * highlighting. A tapped POI is forwarded as AddressCityPlaceFragmentEvent.
 */
package com.brisavik.sgay.model.address.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brisavik.sgay.R;
import com.brisavik.sgay.databinding.FragmentAddressPlaceListBinding;
import com.brisavik.sgay.model.address.adapter.AddressPlaceAdapter;
import com.brisavik.sgay.model.address.event.AddressActivityEvent;
import com.brisavik.sgay.model.address.event.AddressCityPlaceFragmentEvent;
import com.brisavik.sgay.model.address.vm.AddressViewModel;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressCityPlaceFragment extends BaseFragment<FragmentAddressPlaceListBinding, AddressViewModel> implements PoiSearch.OnPoiSearchListener {
    /**
     * This must be set before keyword events arrive; it also filters results by city name.
     */
    private String cityCode ; // city spher code 优化搜索结果，

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_address_place_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public AddressViewModel initViewModel() {
        return new AddressViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        initViews();

    }

    @Override
    public void initToolBar() {

    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result or an empty page leaves the current list shown. A page whose items are all
        // filtered out installs an empty adapter.
        if (poiResult != null){
            ArrayList<PoiItem> list = poiResult.getPois() ;
            if (list.size() > 0){
                // Iterator.remove is used because removing from the list inside a for-each would
                // throw ConcurrentModificationException.
                for (Iterator<PoiItem> iterator = list.iterator() ; iterator.hasNext();){
                    PoiItem item = iterator.next() ;
                    if (!item.getCityName().contains(cityCode)){
                        iterator.remove();
                    }
                }
                // The highlight keyword comes from the query that produced these results, not from
                // the latest event.
                String keyWords = poiResult.getQuery().getQueryString() ;
                addressPlaceAdapter = new AddressPlaceAdapter(R.layout.adapter_address_place,list,keyWords) ;
                addressPlaceAdapter.setOnCallBack(new AddressPlaceAdapter.OnCallBack() {
                    @Override
                    public void onItem(PoiItem poiItem) {
                        EventBus.getDefault().post(new AddressCityPlaceFragmentEvent(poiItem));
                    }
                });
                binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rv.setAdapter(addressPlaceAdapter);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private PoiSearch search ;
    private PoiSearch.Query query ;

    private AddressPlaceAdapter addressPlaceAdapter ;

    @Subscribe
    public void getKeyWord(AddressActivityEvent event){
        // Null events, and all events before a city code is set, are ignored.
        if (event != null && !StringUtils.isEmpty(cityCode)){
            search(event.getKeyWords(),cityCode) ;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void search(String keyWord,String cityCode) {
        // Only page 1 is requested, with up to 10 items.
        query = new PoiSearch.Query(keyWord, null, cityCode);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setExtensions("all");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        try {
            // If the constructor fails, the error is printed and the search is abandoned, so the
            // previous results stay on screen.
            search = new PoiSearch(getActivity(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // The search runs asynchronously, and this fragment's onPoiSearched receives the outcome.
        search.searchPOIAsyn();
        search.setOnPoiSearchListener(this);
    }

    private void initViews(){
    }



}
