package com.brisavik.sgay.model.common.event;

/**
 * A push message the user opened: its id, its type (0 or 1 show the message) and the id of the
 * content it points at.
 */
public class PushEvent {

    private String id;
    private int type;
    private String contentId;

    public PushEvent(String id, int type, String contentId) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
