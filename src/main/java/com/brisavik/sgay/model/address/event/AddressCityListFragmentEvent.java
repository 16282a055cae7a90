/*
 * Event message holding a tag plus either a keyword or an allow flag. Each constructor fills only
 * one of the two, leaving the other at its default, null or false.
 */
package com.brisavik.sgay.model.address.event;

public class AddressCityListFragmentEvent {
    private String keyWords ;
    private int tag ;
    private boolean isAllow ;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * The city list posts the tapped city's name through this constructor with
     * TagManager.CITY_TAG.
     */
    public AddressCityListFragmentEvent(String keyWords, int tag) {
        this.keyWords = keyWords ;
        this.tag = tag ;
    }

    public AddressCityListFragmentEvent(boolean isAllow, int tag) {
        this.isAllow = isAllow ;
        this.tag = tag ;
    }
}
