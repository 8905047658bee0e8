/*
 * Requests the encrypted MDN with the header from getAuthHeader, then enqueues itself so it
 * receives the asynchronous reply.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsEncryptMdnDto;

import apicall.OAuthApiCall;

public class SmsManagerEncryptMdnCall extends OAuthApiCall<CommonResultDto<SmsEncryptMdnDto>, SmsManagerEncryptMdnCall> {

    @Override
    protected void doRequest() {
        getService(SmsManagerApiList.class).getSmsManagerEncryptMdnApi(getAuthHeader()).enqueue(this);
    }
}
