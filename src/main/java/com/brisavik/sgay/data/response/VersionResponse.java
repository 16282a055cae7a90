/*
 * Plain holder for one version-check answer: status, version text, change log, download URL and
 * checksum, with no logic of its own.
 */
package com.brisavik.sgay.data.response;

/**
 * The latest app version. updateStatus: 0 no update, 2 forced update, anything else optional.
 */
public class VersionResponse {

    /**
     * A primitive int starts at 0, so an answer that never sets it reads as no update; 2 forces an
     * update, and 1 would be optional.
     */
    private int updateStatus;
    private String version;
    private String updateLog;
    private String appUrl;
    /**
     * Kept as text; nothing here compares it.
     */
    private String md5;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
