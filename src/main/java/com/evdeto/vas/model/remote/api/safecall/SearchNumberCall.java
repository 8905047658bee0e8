/*
 * Looks up numbers by a tail number. doRequest passes the auth header and tailNumber to
 * SafeCallApiList.getNumberSearch, and the answer is read as a SearchNumberDto.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.SearchNumberDto;

public class SearchNumberCall extends OAuthApiCall<CommonResultDto<SearchNumberDto>, SearchNumberCall> {
    private final String tailNumber;
    public SearchNumberCall(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).getNumberSearch(getAuthHeader(), tailNumber).enqueue(this);
    }
}
