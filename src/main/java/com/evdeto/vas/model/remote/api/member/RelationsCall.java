/*
 * Requests relations for several targets in one request by joining their ids into a single
 * comma-separated string, which is built once and then sent to MemberApiList.relations.
 */
package com.evdeto.vas.model.remote.api.member;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;

import java.util.List;

public class RelationsCall extends OAuthApiCall<CommonResultDto<RelationListDto>, RelationsCall> {

    private final String targetIds;

    public RelationsCall(List<String> targetIds) {
        // 콤마로 구분된 하나의 문자열로 합친다
        String tempString = "";
        // ["a","b"] becomes "a,b" and an empty list becomes ""; the comma is skipped while nothing
        // has been written yet.
        for(String target : targetIds) {
            if(tempString.length() > 0) tempString += ",";
            tempString += target;
        }

        this.targetIds = tempString;
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class).relations(getAuthHeader(), targetIds).enqueue(this);
    }

}
