package com.brisavik.sgay.model.uploadimg;

import java.util.List;

/**
 * The URLs of the photos taken and uploaded for the screen that asked with tag.
 */
public class TakePhotoEvent {

    private int tag;
    private List<String> urls;

    public TakePhotoEvent(int tag, List<String> urls) {
        this.tag = tag;
        this.urls = urls;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
