/*
 * Holds one message entry: id, integer type, content, connect id and creation time string, plus
 * spuName and serviceAddress. The fields are plain state with getters and setters.
 */
package com.brisavik.sgay.data.response;

public class MessageListEntity {

    private String id;
    /**
     * This is an int, so an unset type reads as 0.
     */
    private int messageType;
    private String spuName;
    private String serviceAddress;
    private String content;
    private String connectId;
    /**
     * Kept as the string received; nothing here parses it as a date.
     */
    private String gmtCreate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * The only constructor sets five fields and leaves spuName and serviceAddress null until their
     * setters run. Because it is the sole constructor, the class has no no-argument form.
     */
    public MessageListEntity(String id, int messageType, String content, String connectId, String gmtCreate) {
        this.id = id;
        this.messageType = messageType;
        this.content = content;
        this.connectId = connectId;

        this.gmtCreate = gmtCreate;
    }
}
