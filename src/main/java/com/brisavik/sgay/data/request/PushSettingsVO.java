package com.brisavik.sgay.data.request;

/**
 * Body of settings/push/bind and settings/push/unbind: the device type, the app type and the
 * registration id the push SDK gave this device.
 */
public class PushSettingsVO {

    private int deviceType;
    private int appType;
    private String registrationId;

    public PushSettingsVO() {
    }

    public PushSettingsVO(int deviceType, int appType, String registrationId) {
        this.deviceType = deviceType;
        this.appType = appType;
        this.registrationId = registrationId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
