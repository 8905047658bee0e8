/*
 * Sends one target id to MemberApiList.unsubscribe with OAuthApiCall's auth header, passing itself
 * to enqueue so the UnsubscribeDto result comes back to this call.
 */
package com.evdeto.vas.model.remote.api.member;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.UnsubscribeDto;

public class UnsubscribeCall extends OAuthApiCall<CommonResultDto<UnsubscribeDto>, UnsubscribeCall> {

    private final String targetId;

    public UnsubscribeCall(String targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class).unsubscribe(getAuthHeader(), targetId).enqueue(this);
    }

}
