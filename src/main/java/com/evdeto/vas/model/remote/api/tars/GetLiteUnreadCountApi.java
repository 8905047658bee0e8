package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

/**
 * This uses the ralvarel unread-count endpoint, not the v1 one. It takes no parameters besides the
 * auth header.
 */
public class GetLiteUnreadCountApi extends OAuthApiCall<CommonResultDto<TarsUnreadCountDto>, GetLiteUnreadCountApi> {
    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        Call<CommonResultDto<TarsUnreadCountDto>> call = api.getLiteUnreadCount(getAuthHeader());
        call.enqueue(this);
    }
}
