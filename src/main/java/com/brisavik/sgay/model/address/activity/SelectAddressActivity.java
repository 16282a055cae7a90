/*
 * Lets the user pick an address and hands it back over EventBus to whoever opened the screen.
 * initData reads the caller's tag and the stored address, wires the title, current-address row,
 * relocate button, city label and search box, then initFragments stacks the place list and the
 * hidden city list in one container. cityName and currentAddress are the shared state: the city
 * list's event changes cityName and re-runs the search, and locate() replaces currentAddress.
 * Every pick ends in chooseAddress, and the bus registration from onCreate to onDestroy lets the
 * fragments' events reach the two @Subscribe methods.
 */
package com.brisavik.sgay.model.address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brisavik.sgay.R;
import com.brisavik.sgay.data.AddressInfoEntity;
import com.brisavik.sgay.databinding.ActivitySelectAddressBinding;
import com.brisavik.sgay.manager.base.TagManager;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.address.event.AddressActivityEvent;
import com.brisavik.sgay.model.address.event.AddressChangeEvent;
import com.brisavik.sgay.model.address.event.AddressCityListFragmentEvent;
import com.brisavik.sgay.model.address.event.AddressCityPlaceFragmentEvent;
import com.brisavik.sgay.model.address.fragment.AddressCityListFragment;
import com.brisavik.sgay.model.address.fragment.AddressCityPlaceFragment;
import com.brisavik.sgay.model.address.vm.AddressViewModel;
import com.brisavik.sgay.utils.location.GDLocationUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.sgay.weight.utils.NormalToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择城市与地点。
 * <p>
 * The search bar shows the current city; tapping it opens the city list (AddressCityListFragment),
 * whose pick becomes the city the place search (AddressCityPlaceFragment, AMap POI) is limited to.
 * Typed keywords go to the place search as AddressActivityEvent. Picking a place, or the current
 * address row, posts AddressChangeEvent(callBackTag, address) and closes the screen; for the home
 * and search tags (65536, 65537) the pick also becomes the app's current address.
 */
public class SelectAddressActivity extends XMBaseBindActivity<ActivitySelectAddressBinding, AddressViewModel> {

    /**
     * Extra key shared by startActivity, which writes the tag, and initData, which reads it back
     * with 0 as the default.
     */
    private static final String CALL_BACK_TAG = "callBackTag";
    /**
     * These tags let initFragments find the fragments the FragmentManager restores after
     * recreation, so they are not added to the container a second time.
     */
    private static final String TAG_CITY_LIST = "city_list";
    private static final String TAG_PLACE = "place";

    /**
     * Sent back in AddressChangeEvent so the opener can tell the result is its own; 65536 and
     * 65537 also save the pick.
     */
    private int callBackTag;
    /**
     * City the place search is limited to; it starts as the stored address's city and only
     * onCityChosen changes it, not locate().
     */
    private String cityName;
    /**
     * Address shown in the top row and sent when that row is tapped; never null after initData,
     * and replaced when locate() succeeds.
     */
    private AddressInfoEntity currentAddress;
    private AddressCityListFragment cityListFragment;
    private AddressCityPlaceFragment placeFragment;
    private TextView tvCity;
    private EditText etSearch;

    public static void startActivity(Context context, int callBackTag) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra(CALL_BACK_TAG, callBackTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy: while registered, the bus holds this activity and
        // delivers city and place events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_address;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public AddressViewModel initViewModel() {
        return new AddressViewModel(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra the tag is 0, so the pick is only posted, not saved.
        callBackTag = getIntent().getIntExtra(CALL_BACK_TAG, 0);
        currentAddress = UserDataManager.getInstance().getWholeAddressData();
        // Falls back to a default address so currentAddress and the getCity calls below never see
        // null.
        if (currentAddress == null) {
            currentAddress = UserDataManager.getInstance().initDefaultWholeAddressInfo();
        }
        cityName = currentAddress.getCity();

        binding.llTitle.tvTitle.setText("选择地址");
        binding.llTitle.llLeft.setOnClickListener(v -> finish());
        showCurrentAddress();
        // The lambda reads the field at click time, so after a successful locate() the tap sends
        // the relocated address, not the stored one.
        binding.llCurAddress.setOnClickListener(v -> chooseAddress(currentAddress));
        binding.tvAgainLocation.setOnClickListener(v -> locate());

        tvCity = binding.getRoot().findViewById(R.id.tv_city);
        etSearch = binding.getRoot().findViewById(R.id.et_search);
        tvCity.setText(cityName);
        tvCity.setOnClickListener(v -> toggleCityList());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included: the city list is hidden so the results
                // show, and searchPlace posts nothing when the box is blank.
                showCityList(false);
                searchPlace();
            }
        });
        // Must come after cityName is set, because the place list is given that city as soon as it
        // exists.
        initFragments();
    }

    private void initFragments() {
        cityListFragment = (AddressCityListFragment) getSupportFragmentManager().findFragmentByTag(TAG_CITY_LIST);
        placeFragment = (AddressCityPlaceFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLACE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (placeFragment == null) {
            placeFragment = new AddressCityPlaceFragment();
            transaction.add(R.id.fragment_container, placeFragment, TAG_PLACE);
        }
        if (cityListFragment == null) {
            cityListFragment = AddressCityListFragment.newInstance();
            transaction.add(R.id.fragment_container, cityListFragment, TAG_CITY_LIST);
        }
        // Hidden even when it was restored, so the place list is what shows first.
        transaction.hide(cityListFragment);
        // commitNow attaches both fragments before setCityCode on the next line and before any
        // later showCityList reads isHidden; AllowingStateLoss lets it run after state was saved,
        // at the cost that the change can be lost then.
        transaction.commitNowAllowingStateLoss();
        placeFragment.setCityCode(cityName);
    }

    private void showCurrentAddress() {
        // Empty parts drop out: city "A" with an empty area shows "A", and city "A" with area "B"
        // shows "AB".
        String text = (StringUtils.isEmpty(currentAddress.getCity()) ? "" : currentAddress.getCity())
                + (StringUtils.isEmpty(currentAddress.getArea()) ? "" : currentAddress.getArea());
        binding.tvCurAddress.setText(text);
    }

    private void toggleCityList() {
        showCityList(cityListFragment.isHidden());
    }

    private void showCityList(boolean show) {
        // Returns early when already in the asked state (show true while isHidden is false, or
        // show false while isHidden is true), so a keystroke does not commit an empty transaction.
        if (cityListFragment == null || show != cityListFragment.isHidden()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (show) {
            transaction.show(cityListFragment);
        } else {
            transaction.hide(cityListFragment);
        }
        transaction.commitNowAllowingStateLoss();
        if (show) {
            // Runs only after a show has been committed, so the fragment is visible at that point.
            cityListFragment.setIsShowView(false);
        }
    }

    private void searchPlace() {
        // Trimmed first, so a box holding only spaces posts nothing.
        String keyWords = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(keyWords)) {
            EventBus.getDefault().post(new AddressActivityEvent(keyWords));
        }
    }

    /**
     * 重新定位：成功后刷新“当前地址”
     */
    private void locate() {
        // The result arrives through the callback, and the old currentAddress stays until it
        // reports success.
        GDLocationUtil.getInstance().getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // A null location or any errorInfo other than "success" counts as failure and
                // leaves the row unchanged.
                if (location == null || !"success".equals(location.getErrorInfo())) {
                    NormalToastHelper.showNormalErrorToast(SelectAddressActivity.this, "定位失败，请检查定位权限和GPS");
                    return;
                }
                AddressInfoEntity entity = new AddressInfoEntity();
                entity.setProvince(location.getProvince());
                entity.setCity(location.getCity());
                entity.setArea(location.getDistrict());
                entity.setAreaId(location.getAdCode());
                entity.setLng(location.getLongitude());
                entity.setLat(location.getLatitude());
                // join drops repeated parts: province "A" and city "A" with district "B" give
                // "AB".
                entity.setAddress(join(location.getProvince(), location.getCity(), location.getDistrict()));
                entity.setAddressDetail(location.getAddress());
                entity.setLoction();
                // Only the display changes; nothing is saved or posted until the row is tapped.
                currentAddress = entity;
                showCurrentAddress();
            }
        });
    }

    @Subscribe
    public void onCityChosen(AddressCityListFragmentEvent event) {
        // The same event type can carry other tags; only CITY_TAG with a non-empty name changes
        // the city.
        if (event == null || event.getTag() != TagManager.CITY_TAG || StringUtils.isEmpty(event.getKeyWords())) {
            return;
        }
        cityName = event.getKeyWords();
        tvCity.setText(cityName);
        // The place list gets the new city before searchPlace re-posts the typed keywords; with a
        // blank box nothing is re-posted.
        placeFragment.setCityCode(cityName);
        showCityList(false);
        searchPlace();
    }

    @Subscribe
    public void onPlaceChosen(AddressCityPlaceFragmentEvent event) {
        // Events without a POI are ignored and the screen stays open.
        if (event == null || event.getPoiItem() == null) {
            return;
        }
        PoiItem poi = event.getPoiItem();
        AddressInfoEntity entity = new AddressInfoEntity();
        entity.setProvince(poi.getProvinceName());
        entity.setCity(poi.getCityName());
        entity.setArea(poi.getAdName());
        entity.setAreaId(poi.getAdCode());
        LatLonPoint point = poi.getLatLonPoint();
        // Without coordinates, lat and lng are left unset on the new entity.
        if (point != null) {
            entity.setLat(point.getLatitude());
            entity.setLng(point.getLongitude());
        }
        entity.setAddress(join(poi.getProvinceName(), poi.getCityName(), poi.getAdName()));
        // The detail is the snippet followed by the title, and the title is dropped when the
        // snippet already contains it.
        entity.setAddressDetail(join(poi.getSnippet(), poi.getTitle()));
        entity.setLoction();
        chooseAddress(entity);
    }

    /**
     * Reports the address to the screen that opened this one and closes. The home and search tags
     * also make it the app's current address.
     */
    private void chooseAddress(AddressInfoEntity entity) {
        if (entity == null) {
            return;
        }
        // Only tags 65536 and 65537 write the pick to UserDataManager; any other tag just receives
        // the event.
        if (callBackTag == 65536 || callBackTag == 65537) {
            UserDataManager.getInstance().saveWholeAddressData(entity);
        }
        // Posted before finish; a plain post keeps no copy, so only subscribers registered at this
        // moment receive it.
        EventBus.getDefault().post(new AddressChangeEvent(callBackTag, entity));
        finish();
    }

    /**
     * Appends each non-empty part unless the text built so far already contains it, so order
     * matters: ("AB", "B") gives "AB" and ("B", "AB") gives "BAB".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!StringUtils.isEmpty(part) && builder.indexOf(part) < 0) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
