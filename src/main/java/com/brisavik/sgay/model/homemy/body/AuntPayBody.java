/*
 * Request body holding the integer orderId, sent by auntPayApp and dismissedAunt.
 */
package com.brisavik.sgay.model.homemy.body;

public class AuntPayBody {

    public int orderId;
}
