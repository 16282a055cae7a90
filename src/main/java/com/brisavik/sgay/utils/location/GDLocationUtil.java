/*
 * Runs one AMap location request at a time through a process-wide singleton. getLocation releases
 * any client still held, builds one tuned for a single high-accuracy fix with an address, and
 * starts it; on the first result it releases that client before handing the result on. The held
 * client is the only shared state, so a new call replaces a pending request.
 */
package com.brisavik.sgay.utils.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brisavik.sgay.base.BaseApp;

/**
 * 高德单次定位
 */
public class GDLocationUtil {

    private static GDLocationUtil instance;

    private AMapLocationClient locationClient;

    private GDLocationUtil() {
    }

    public static synchronized GDLocationUtil getInstance() {
        if (instance == null) {
            instance = new GDLocationUtil();
        }
        return instance;
    }

    /**
     * 发起一次定位，结果回调后停止定位。The listener gets null when the location client cannot
     * be created; otherwise it gets AMap's result, whose errorInfo is "success" on success.
     */
    public void getLocation(final MyLocationListener listener) {
        // A request still pending from an earlier call is stopped and destroyed before the new one
        // starts.
        stop();
        Context context = BaseApp.getInstance();
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            if (listener != null) {
                listener.result(null);
            }
            return;
        }
        locationClient = client;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(20000);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Releasing before the callback leaves no client held, so the listener may start a
                // new request from inside result().
                stop();
                if (listener != null) {
                    listener.result(aMapLocation);
                }
            }
        });
        client.startLocation();
    }

    private void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface MyLocationListener {
        void result(AMapLocation location);
    }
}
