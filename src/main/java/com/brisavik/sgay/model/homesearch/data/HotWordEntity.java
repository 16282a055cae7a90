/*
 * Holds one search word as text; it stays null if the response lacks it.
 */
package com.brisavik.sgay.model.homesearch.data;

/**
 * A hot search word.
 */
public class HotWordEntity {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
