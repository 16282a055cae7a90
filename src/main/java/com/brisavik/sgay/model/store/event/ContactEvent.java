package com.brisavik.sgay.model.store.event;

/**
 * Carries the shop name once a shop card has loaded.
 */
public class ContactEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
