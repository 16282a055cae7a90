/*
 * Request body holding a customerId string, sent by getAuntPayOrder.
 */
package com.brisavik.sgay.model.homemy.body;

public class DemandBody {

    public String customerId;
}
