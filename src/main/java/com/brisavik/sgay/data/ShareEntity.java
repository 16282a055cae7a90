package com.brisavik.sgay.data;

/**
 * What a share dialog is asked to share: the channels to offer (e.g. "WX") and the text or link.
 */
public class ShareEntity {

    private String[] tags;
    private String message;

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
