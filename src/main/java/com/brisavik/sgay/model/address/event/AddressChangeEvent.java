/*
 * Carries an address entity and an integer tag that lets a receiver tell which request the change
 * answers. Both are set in the constructor and can be replaced through setters.
 */
package com.brisavik.sgay.model.address.event;

import com.brisavik.sgay.data.AddressInfoEntity;

public class AddressChangeEvent {
    private int callBackTag ;
    public AddressInfoEntity addressInfoEntity ;

    public AddressChangeEvent(int callBackTag, AddressInfoEntity addressInfoEntity) {
        this.callBackTag = callBackTag;
        this.addressInfoEntity = addressInfoEntity;
    }

    public int getCallBackTag() {
        return callBackTag;
    }

    public void setCallBackTag(int callBackTag) {
        this.callBackTag = callBackTag;
    }

    public AddressInfoEntity getAddressInfoEntity() {
        return addressInfoEntity;
    }

    public void setAddressInfoEntity(AddressInfoEntity addressInfoEntity) {
        this.addressInfoEntity = addressInfoEntity;
    }
}
