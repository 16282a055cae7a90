package com.brisavik.sgay.model.address.event;

/**
 * The text typed into the place search box, sent to the place list so it searches for it.
 */
public class AddressActivityEvent {

    private String keyWords;

    public AddressActivityEvent(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
