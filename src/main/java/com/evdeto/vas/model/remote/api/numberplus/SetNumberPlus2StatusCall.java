/*
 * Turns the NumberPlus 2 quick setting on or off for one multi-number: the constructor freezes its
 * arguments into a NumberPlus2StatusRequest, and doRequest PUTs that body and gets only a BaseDto
 * back.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.BaseDto;

public class SetNumberPlus2StatusCall extends OAuthApiCall<BaseDto, SetNumberPlus2StatusCall> {

    private final NumberPlus2StatusRequest statusRequest;

    public SetNumberPlus2StatusCall(String sourceId, String sourceMultiNo, boolean isActivate) {
        this.statusRequest = new NumberPlus2StatusRequest(sourceId, sourceMultiNo, isActivate);
    }

    @Override
    protected void doRequest() {
        getService(NumberPlusApiList.class).setNumberPlus2Status(getAuthHeader(), statusRequest).enqueue(this);
    }

}
