/*
 * Loads one page of ARS use history with an authenticated GET and delivers the parsed result
 * wrapper asynchronously to this object.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class GetHistoryInfoApi extends OAuthApiCall<CommonResultDto<TarsHistoryListDto>, GetHistoryInfoApi> {
    private final int page;

    /**
     * Package-private; the page number goes out unchanged as the page query value.
     */
    GetHistoryInfoApi(int page) {
        this.page = page;
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        Call<CommonResultDto<TarsHistoryListDto>> call = api.getHistoryInfo(getAuthHeader(),  page);
        call.enqueue(this);
    }
}
