package com.brisavik.sgay.model.common.event;

import java.util.List;

/**
 * The images left after the user edited them in the image viewer.
 */
public class ImageEditEvent {

    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
