package com.brisavik.sgay.data;

/**
 * Payload of a push message, read by ResidentNotificationHelper to build the notification.
 * type selects the notification kind; orderNo and id are put into the intent it opens.
 */
public class MsgContentDTO {

    private Integer type;
    private String id;
    private String orderNo;
    private String title;
    private String contentText;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
}
