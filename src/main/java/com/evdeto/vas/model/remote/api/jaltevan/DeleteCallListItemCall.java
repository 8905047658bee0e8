/*
 * Deletes one entry from a service's call list: the service code and content index fixed at
 * construction become two path segments of a DELETE sent with the auth header.
 */
package com.evdeto.vas.model.remote.api.jaltevan;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class DeleteCallListItemCall
        extends OAuthApiCall<CommonResultDto<BaseDto>, DeleteCallListItemCall> {
    private final String svcCode;
    /**
     * Sent as the second path segment in decimal form, e.g. 42 gives .../delete/{svcCode}/42.
     */
    private final int contentIdx;

    public DeleteCallListItemCall(String svcCode, int contentIdx) {
        this.svcCode = svcCode;
        this.contentIdx = contentIdx;
    }

    @Override
    protected void doRequest() {
        getService(JalteVanApiList.class)
                .deleteCallListItem(getAuthHeader(), svcCode, contentIdx)
                .enqueue(this);
    }
}
