/*
 * Reports whether the device can get a location, counting it as available when either the GPS or
 * the network provider is switched on.
 */
package com.brisavik.sgay.utils.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS 开关检测
 */
public class GpsUtil {

    /**
     * GPS 或网络定位任一开启即认为定位可用
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service means no location, so false.
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
