/*
 * Event object carrying one boolean, showManager, which the constructor sets and the setter can
 * change afterwards.
 */
package com.brisavik.sgay.model.homemy.event;

public class CollectManagerEvent {

    private boolean showManager;

    public boolean isShowManager() {
        return showManager;
    }

    public void setShowManager(boolean showManager) {
        this.showManager = showManager;
    }

    public CollectManagerEvent(boolean showManager) {
        this.showManager = showManager;
    }
}
