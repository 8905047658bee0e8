/*
 * Fetches the spam-block history in one authenticated GET and parses the response into a result
 * wrapper.
 */
package com.evdeto.vas.model.remote.api.spamars;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetSpamHistoryDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class GetSpamHistoryApi extends OAuthApiCall<CommonResultDto<GetSpamHistoryDto>, GetSpamHistoryApi> {

    @Override
    protected void doRequest() {
        SpamArsApiList api = getService(SpamArsApiList.class);
        // Page and size are fixed: every call sends page=1 and size=50, so at most one 50-entry
        // page is requested.
        Call<CommonResultDto<GetSpamHistoryDto>> call = api.getSpamHistory(getAuthHeader(), 1, 50);
        call.enqueue(this);
    }
}
