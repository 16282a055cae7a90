/*
 * Holder for a tag, a message and a data string, read-only after construction, carried as the obj
 * of a Message from sendMsg to msgManagement.
 */
package com.dalrivia.wybaseweight;

/**
 * sendMsg / msgManagement 传递的消息
 */
public class MessageEntity {

    private int tag;
    private String msg;
    private String data;

    public MessageEntity(int tag, String msg, String data) {
        this.tag = tag;
        this.msg = msg;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
