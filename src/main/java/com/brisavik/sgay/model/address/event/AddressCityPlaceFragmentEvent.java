package com.brisavik.sgay.model.address.event;

import com.amap.api.services.core.PoiItem;

/**
 * The place the user picked in the place list.
 */
public class AddressCityPlaceFragmentEvent {

    private PoiItem poiItem;

    public AddressCityPlaceFragmentEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
