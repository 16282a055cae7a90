/*
 * Wraps a single auntuserid string, set by the constructor and replaceable through its setter;
 * nothing checks it for null.
 */
package com.brisavik.sgay.model.homemain.event;

public class RefreshHomeData {
    private String auntuserid;

    public RefreshHomeData(String auntuserid) {
        this.auntuserid = auntuserid;
    }

    public String getAuntuserid() {
        return auntuserid;
    }

    public void setAuntuserid(String auntuserid) {
        this.auntuserid = auntuserid;
    }
}
