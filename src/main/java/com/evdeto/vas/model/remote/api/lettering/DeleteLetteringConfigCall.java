/*
 * Deletes the lettering configuration for one content code, sent as a URL-encoded path segment of
 * a DELETE with the auth header; the reply is a bare BaseDto.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class DeleteLetteringConfigCall
        extends OAuthApiCall<BaseDto, DeleteLetteringConfigCall> {
    private final String contentCode;

    public DeleteLetteringConfigCall(String contentCode) {
        this.contentCode = contentCode;
    }

    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .deleteLetteringConfig(getAuthHeader(), contentCode)
                .enqueue(this);
    }
}
