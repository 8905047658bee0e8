/*
 * Fetches the menu list for one ARS id as a CommonResultDto of TarsMenuListDto, enqueued with the
 * OAuth header through TarsApiList.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuListDto;

/**
 * 메뉴 조회
 */
public class GetMenuInfo extends OAuthApiCall<CommonResultDto<TarsMenuListDto>, GetMenuInfo> {

    private final String arsId;

    /**
     * Package-private, so it is built through TarsRequestFactory.createGetMenuInfo.
     */
    GetMenuInfo(String arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getMenuInfo(getAuthHeader(), arsId).enqueue(this);
    }
}
