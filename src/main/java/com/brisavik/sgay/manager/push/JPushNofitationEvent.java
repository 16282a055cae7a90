package com.brisavik.sgay.manager.push;

/**
 * Tells the home screen whether the system lets the app show notifications.
 */
public class JPushNofitationEvent {

    private boolean open;

    public JPushNofitationEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
