/*
 * Reads push notification settings with an authorised GET; the wrapped PushConfigListDto arrives
 * through this object as callback and can be sent back via PutPushConfigCall.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PushConfigListDto;

import apicall.OAuthApiCall;

public class PushConfigCall
        extends OAuthApiCall<CommonResultDto<PushConfigListDto>, PushConfigCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .getPushConfig(getAuthHeader())
                .enqueue(this);
    }
}
