/*
 * Saves a lettering configuration: the constructor copies an app-level LetteringRequest into a
 * SetConfigRequest, and doRequest PUTs that body with the auth header.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.lettering.LetteringRequest;

import apicall.OAuthApiCall;

public class SetLetteringConfigCall
        extends OAuthApiCall<BaseDto, SetLetteringConfigCall> {
    private final SetConfigRequest request;

    /**
     * letteringRequest is read right away, so null throws NullPointerException and later edits to
     * it do not reach this call.
     */
    public SetLetteringConfigCall(LetteringRequest letteringRequest) {
        request = new SetConfigRequest(
                letteringRequest.text, letteringRequest.name, letteringRequest.phone, letteringRequest.message, letteringRequest.startIndex, letteringRequest.endIndex);
    }

    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .setLetteringConfig(getAuthHeader(), request)
                .enqueue(this);
    }
}
