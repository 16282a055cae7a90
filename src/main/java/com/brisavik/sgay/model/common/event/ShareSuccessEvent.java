/*
 * Carries a single flag saying whether a share succeeded; it is set by the constructor and can be
 * read or changed through the accessors.
 */
package com.brisavik.sgay.model.common.event;

public class ShareSuccessEvent {
    private boolean isShareSuccess;

    public boolean isShareSuccess() {
        return isShareSuccess;
    }

    public void setShareSuccess(boolean shareSuccess) {
        isShareSuccess = shareSuccess;
    }


    public ShareSuccessEvent(boolean shareSuccess) {
        isShareSuccess = shareSuccess;
    }
}
