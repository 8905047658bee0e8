/*
 * Fetches call volume data with an authorised GET that takes no other input; this object receives
 * the CommonResultDto result as Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class CallVolumeCall
        extends OAuthApiCall<CommonResultDto<CallVolumeDto>, CallVolumeCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .getCallVolume(getAuthHeader())
                .enqueue(this);
    }
}
