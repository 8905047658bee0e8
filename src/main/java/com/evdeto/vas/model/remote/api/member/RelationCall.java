/*
 * Fetches the relation with one target through MemberApiList.relation and enqueues the Retrofit
 * call with this object as its callback, so OAuthApiCall receives the asynchronous result.
 */
package com.evdeto.vas.model.remote.api.member;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationDto;

public class RelationCall extends OAuthApiCall<CommonResultDto<RelationDto>, RelationCall> {

    private final String targetId;

    public RelationCall(String targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class).relation(getAuthHeader(), targetId).enqueue(this);
    }

}
