package com.brisavik.sgay.model.uploadimg;

/**
 * A cropped photo (JPEG bytes) for the screen that asked with tag.
 */
public class PhotoNormalCopEnvent {

    private int tag;
    private byte[] bytes;

    public PhotoNormalCopEnvent(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
