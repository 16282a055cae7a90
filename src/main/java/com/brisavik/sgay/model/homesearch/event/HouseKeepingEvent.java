package com.brisavik.sgay.model.homesearch.event;

/**
 * Sent by the housekeeping tab to its category pages: type "child" addresses the pages,
 * identifier is the category id of the page meant, keyWords the search text.
 */
public class HouseKeepingEvent {

    private String type;
    private String identifier;
    private String keyWords;

    public HouseKeepingEvent(String type, String identifier, String keyWords) {
        this.type = type;
        this.identifier = identifier;
        this.keyWords = keyWords;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
