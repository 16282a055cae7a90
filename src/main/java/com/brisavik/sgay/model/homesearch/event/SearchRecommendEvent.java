/*
 * Carries three values given to the constructor (tag, type, keyWords); the setters let a receiver
 * change them afterwards.
 */
package com.brisavik.sgay.model.homesearch.event;

/**
 * Asks the recommended-service page of one category (type; 0 = all) to search again for keyWords.
 */
public class SearchRecommendEvent {

    private int tag;
    /**
     * A primitive int, so it has no unset state; 0 already means all categories.
     */
    private int type;
    private String keyWords;

    public SearchRecommendEvent(int tag, int type, String keyWords) {
        this.tag = tag;
        this.type = type;
        this.keyWords = keyWords;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
