/*
 * Holds the one id returned when a promotion share record is created. It is kept as a String so
 * that long ids keep every digit.
 */
package com.brisavik.sgay.model.shopstore.bean;

public class CreatePromoteShareRecordVO {

    /**
     * promoteShareRecordId : 1502682882492825602
     */

    private String promoteShareRecordId;

    public String getPromoteShareRecordId() {
        return promoteShareRecordId;
    }

    public void setPromoteShareRecordId(String promoteShareRecordId) {
        this.promoteShareRecordId = promoteShareRecordId;
    }
}
