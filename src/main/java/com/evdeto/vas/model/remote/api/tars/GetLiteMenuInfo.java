/*
 * Fetches the lite menu list for one ARS id. The result type TarsMenuListDto is shared with
 * GetMenuInfo and with the result of PostLiteMenuInfo.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;

public class GetLiteMenuInfo extends OAuthApiCall<CommonResultDto<TarsMenuListDto>, GetLiteMenuInfo> {

    private final String arsId;

    GetLiteMenuInfo(String arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getLiteMenuInfo(getAuthHeader(), arsId).enqueue(this);
    }
}
