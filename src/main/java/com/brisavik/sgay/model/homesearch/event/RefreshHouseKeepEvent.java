/*
 * An empty type carrying no data; its class alone is the signal.
 */
package com.brisavik.sgay.model.homesearch.event;

public class RefreshHouseKeepEvent {
}
