/*
 * Builds a SubscribeRequest once, at construction, and sends it through MemberApiList.subscribe;
 * the response is only a BaseDto.
 */
package com.evdeto.vas.model.remote.api.member;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

public class SubscribeCall extends OAuthApiCall<BaseDto, SubscribeCall> {

    private final SubscribeRequest subscribeRequest;

    /**
     * Variant without tasPrivateId: the four-argument SubscribeRequest constructor receives null
     * for its two middle arguments.
     */
    public SubscribeCall(String targetId, List<String> targetIds) {
        this.subscribeRequest = new SubscribeRequest(targetId, null, null, targetIds);
    }

    public SubscribeCall(String targetId, List<String> targetIds, String tasPrivateId) {
        this.subscribeRequest = new SubscribeRequest(targetId, targetIds, tasPrivateId);
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class).subscribe(getAuthHeader(), subscribeRequest).enqueue(this);
    }

}
