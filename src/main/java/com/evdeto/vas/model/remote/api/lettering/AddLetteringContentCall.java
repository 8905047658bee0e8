/*
 * Creates lettering content by POSTing a body built from the given name, with the auth header; the
 * response type is the bare BaseDto, not a CommonResultDto.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class AddLetteringContentCall
        extends OAuthApiCall<BaseDto, AddLetteringContentCall> {
    private final SetContentRequest request;

    public AddLetteringContentCall(String contentName) {
        request = new SetContentRequest(contentName);
    }

    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .addLetteringContent(getAuthHeader(), request)
                .enqueue(this);
    }
}
