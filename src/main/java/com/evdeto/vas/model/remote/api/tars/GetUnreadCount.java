/*
 * Fetches the unread count with only the OAuth header. The count arrives asynchronously as a
 * CommonResultDto of TarsUnreadCountDto.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;

/**
 * ARS 서비스 미열람 건수 정보 조회
 */
public class GetUnreadCount extends OAuthApiCall<CommonResultDto<TarsUnreadCountDto>, GetUnreadCount> {

    @Override protected void doRequest() {
        getService(TarsApiList.class).getUnreadCount(getAuthHeader()).enqueue(this);
    }
}
