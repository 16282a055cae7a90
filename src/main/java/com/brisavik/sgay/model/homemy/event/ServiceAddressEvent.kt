/*
 * Holds one service address as an event payload; entity stays null until assigned.
 */
package com.brisavik.sgay.model.homemy.event

import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity

class ServiceAddressEvent {
    var entity: ServiceAddressEntity? = null
}
