package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class PostAlveNixMent extends OAuthApiCall<CommonResultDto<BaseDto>, PostAlveNixMent> {

    private final AlveNixMentRequest mentRequest;

    /**
     * Package-private, so outside code goes through AlveNixRequests. The body is built once and
     * reused whenever doRequest runs.
     */
    PostAlveNixMent(String ment) {

        this.mentRequest = new AlveNixMentRequest(ment);
    }

    @Override
    protected void doRequest() {

        getService(AlveNixApiList.class)
                .postAlveNixMent(getAuthHeader(), mentRequest)
                .enqueue(this);
    }
}
