/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.brisavik.sgay.model.homemy.event;

public class BillRefreshEvent {

    public BillRefreshEvent() {
    }
}
