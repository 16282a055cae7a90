/*
 * Carries no fields, so only its type matters to whoever receives an instance.
 */
package com.brisavik.sgay.model.shopstore.event;

public class ShopStoreHomeFragmentRefreshEvent {
}
