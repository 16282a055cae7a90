package com.brisavik.sgay.model.common.event;

/**
 * Asks the home screen to switch tabs. tag: 65536 home, 65537 housekeeping, 65538 shop, 65539 my.
 */
public class TabChangeEvent {

    private int tag;

    public TabChangeEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
