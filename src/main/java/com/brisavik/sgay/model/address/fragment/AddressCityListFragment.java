/*
 * Shows a letter-grouped city list with a side letter bar for quick jumps. initData first hides
 * the views, then loads city data. Below API 23 it uses AddressViewModel with one delayed retry;
 * otherwise it uses an activity-scoped AddressModel. refreshView turns the per-letter lists into
 * groups for CityNoFooterAdapter and records each non-empty letter's group index. It then wires
 * the letter bar to scroll to that group's header. Tapping a city hides the views and posts its
 * name on EventBus.
 */
package com.brisavik.sgay.model.address.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.NormalAddressEntity;
import com.brisavik.sgay.databinding.FragmentAddressCityListBinding;
import com.brisavik.sgay.manager.base.TagManager;
import com.brisavik.sgay.model.address.event.AddressCityListFragmentEvent;
import com.brisavik.sgay.model.address.vm.AddressModel;
import com.brisavik.sgay.model.address.vm.AddressViewModel;
import com.dalrivia.wybaseweight.BaseFragment;
import com.dalrivia.wybaseweight.rx.RxScheduler;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.weight.data.ChildEntity;
import com.sgay.weight.data.GroupEntity;
import com.sgay.weight.stick.adapter.GroupedRecyclerViewAdapter;
import com.sgay.weight.stick.holder.GroupedBaseViewHolder;
import com.sgay.weight.weight.city.CitySideLetterBar;
import com.sgay.weight.weight.city.view.CityNoFooterAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressCityListFragment extends BaseFragment<FragmentAddressCityListBinding, AddressViewModel> {

    /**
     * The arguments bundle is left empty; the fragment takes no parameters.
     */
    public static AddressCityListFragment newInstance(){
        AddressCityListFragment fragment = new AddressCityListFragment() ;
        Bundle bundle = new Bundle() ;

        fragment.setArguments(bundle);
        return fragment ;
    }


    private NormalAddressEntity normalAddressEntity ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_address_city_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public AddressViewModel initViewModel() {
        // Each call creates a fresh view model bound to the host activity context, unlike
        // AddressModel, which is shared at activity scope.
        return new AddressViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // Passing true hides the list, the sticky layout and the letter bar.
        setIsShowView(true);

        // Below API 23, errors from AddressViewModel trigger one retry. From 23 on, AddressModel
        // is used and its errors are ignored.
        if (Build.VERSION.SDK_INT < 23) {
            getList();
        } else {
            getNormalAddress();
        }
    }

    @Override
    public void initToolBar() {

    }

    private void getList(){
        // A null result is ignored and leaves the list as it was; an error schedules the single
        // retry.
        viewModel.requestAddress(new BaseSubscriber<NormalAddressEntity>() {
            @Override
            public void onResult(NormalAddressEntity normalAddressEntity) {
                if(normalAddressEntity != null){
                    refreshView(normalAddressEntity);
                    return;
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable entity) {
                retry();
            }
        });
    }

    private AddressModel addressModel;
    private void getNormalAddress() {
        // The model is fetched once and cached. ViewModelProviders.of(getActivity()) returns the
        // same instance to every fragment of this activity, so they share it.
        if (addressModel == null)
            addressModel = ViewModelProviders.of(getActivity()).get(AddressModel.class);
        addressModel.getAddressList(new BaseSubscriber<NormalAddressEntity>() {
            @Override
            public void onResult(NormalAddressEntity normalAddressEntity) {
                if (normalAddressEntity != null)
                    refreshView(normalAddressEntity);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable entity) {
            }
        });
    }

    /**
     * 网络重试
     */
    void retry(){
        // Repeats the request once, on the UI thread, after 5000 ms. Errors from this repeat are
        // dropped, so a failed getList gets at most one retry.
        RxScheduler.doOnUIThreadDelay(() -> viewModel.requestAddress(new BaseSubscriber<NormalAddressEntity>() {
            @Override
            public void onResult(NormalAddressEntity normalAddressEntity) {
                if(normalAddressEntity != null){
                    refreshView(normalAddressEntity);
                    return;
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable entity) {
            }
        }), 5000) ;
    }

    /**
     * 按首字母分组城市列表，并绑定列表与侧边字母栏
     *
     * @param normalAddressEntity
     */
    final void refreshView(NormalAddressEntity normalAddressEntity) {
        // LinkedHashMap keeps insertion order, so groups appear alphabetically. The letters I, O,
        // U and V are never added.
        LinkedHashMap<String, List<NormalAddressEntity.Bean>> cityMap = new LinkedHashMap<>();
        List<String> stringList = new ArrayList<>();
        cityMap.put("A", normalAddressEntity.getA());
        cityMap.put("B", normalAddressEntity.getB());
        cityMap.put("C", normalAddressEntity.getC());
        cityMap.put("D", normalAddressEntity.getD());
        cityMap.put("E", normalAddressEntity.getE());
        cityMap.put("F", normalAddressEntity.getF());
        cityMap.put("G", normalAddressEntity.getG());
        cityMap.put("H", normalAddressEntity.getH());
        cityMap.put("J", normalAddressEntity.getJ());
        cityMap.put("K", normalAddressEntity.getK());
        cityMap.put("L", normalAddressEntity.getL());
        cityMap.put("M", normalAddressEntity.getM());
        cityMap.put("N", normalAddressEntity.getN());
        cityMap.put("P", normalAddressEntity.getP());
        cityMap.put("Q", normalAddressEntity.getQ());
        cityMap.put("R", normalAddressEntity.getR());
        cityMap.put("S", normalAddressEntity.getS());
        cityMap.put("T", normalAddressEntity.getT());
        cityMap.put("W", normalAddressEntity.getW());
        cityMap.put("X", normalAddressEntity.getX());
        cityMap.put("Y", normalAddressEntity.getY());
        cityMap.put("Z", normalAddressEntity.getZ());


        // positionMap maps each non-empty letter to its group index i. stringList holds the same
        // letters in the same order, so stringList.get(i) is the letter of group i.
        LinkedHashMap<String, Integer> positionMap = new LinkedHashMap<>();
        int i = 0;
        ArrayList<GroupEntity> groupEntities = new ArrayList<>();
        for (Map.Entry<String, List<NormalAddressEntity.Bean>> entry : cityMap.entrySet()) {
            // Null or empty letters get no group, no index and no letter-bar target. For example,
            // with A having 3 cities, B none and C 2, the result is A→0 and C→1.
            if (entry.getValue() != null && entry.getValue().size() > 0) {
                ArrayList<ChildEntity> children = new ArrayList<>();
                int size = entry.getValue().size();
                for (int j = 0; j < size; j++) {
                    NormalAddressEntity.Bean bean = entry.getValue().get(j);
                    // Each child keeps the city name and its code; only the name is sent on click.
                    children.add(new ChildEntity(bean.getName(), bean.getGbCode()));
                }
                positionMap.put(entry.getKey(), i);
                groupEntities.add(new GroupEntity(entry.getKey(), entry.getKey(), children));
                ++i;
                stringList.add(entry.getKey());
            }
        }
        // scrollPosition casts the layout manager to LinearLayoutManager, which holds because it
        // is set here.
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        CityNoFooterAdapter adapter = new CityNoFooterAdapter(getActivity(), groupEntities);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, GroupedBaseViewHolder holder, int groupPosition) {

            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, GroupedBaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition indexes groupEntities directly because the adapter was built from
                // that same list.
                GroupEntity entity = groupEntities.get(groupPosition);
                ChildEntity childEntity = entity.getChildren().get(childPosition);
                setIsShowView(true);
                // Subscribers receive the tapped city's name together with CITY_TAG.
                EventBus.getDefault().post(new AddressCityListFragmentEvent(childEntity.getChildName(), TagManager.CITY_TAG));
            }
        });

        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.rv.setAdapter(adapter);

        binding.sideLetterBar.setOnLetterChangedListener(new CitySideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // '#' has no group, so it does nothing. Letters without cities also leave the list
                // where it is.
                if(letter.equals("#")){
                    return;
                }
                if (positionMap.containsKey(letter)) {
                    // positionMap gives the group index, and getPositionReal turns it into the
                    // adapter position of that group's header.
                    scrollPosition(adapter,getPositionReal(cityMap, positionMap.get(letter),stringList));
                }
            }
        });
    }

    /**
     * -1 means no target; getPositionReal only returns sums of non-negative sizes.
     */
    public void scrollPosition(CityNoFooterAdapter adapter, int position) {
        if (position != -1) {
            binding.rv.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
            // An offset of 0 pins the header row to the top edge. scrollToPosition alone only
            // brings the row into view.
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 计算字母组对应的列表滚动位置
     * @param map
     * @param i
     * @param stringList
     * @return
     */
    private int getPositionReal(LinkedHashMap<String, List<NormalAddressEntity.Bean>> map, Integer i,List<String> stringList) {
        //当前字母组索引
        List<String> temp = stringList.subList(0,i);
        // Sums the child counts plus one header each for groups before i. Example: A has 3 cities
        // and B has 5; for B, i is 1 and the result is 4, the position of B's header. Every letter
        // in stringList maps to a non-empty list, so map.get does not return null here.
        int a = 0 ;
        // With i = 0 the sublist is empty, the loop is skipped, and position 0 is returned for the
        // first group's header.
        if (temp.size() > 0){
            //计算当前字母组之前的item总数(含组头)
            for(int j = 0,size = temp.size();j < size;++j){
                // The +1 counts the header row of each earlier group.
                a += map.get(stringList.get(j)).size() + 1;
            }
        }
        return a;
    }


    /**
     * true makes the list, sticky layout and letter bar INVISIBLE, which keeps their layout space;
     * false makes them VISIBLE.
     */
    public void setIsShowView(boolean forLegal) {
        if (forLegal) {
            binding.rv.setVisibility(View.INVISIBLE);
            binding.stickyLayout.setVisibility(View.INVISIBLE);
            binding.sideLetterBar.setVisibility(View.INVISIBLE);
        } else {
            binding.rv.setVisibility(View.VISIBLE);
            binding.stickyLayout.setVisibility(View.VISIBLE);
            binding.sideLetterBar.setVisibility(View.VISIBLE);
        }
    }
}
