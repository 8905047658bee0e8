/*
 * Fetches the greeting template list. The request sends nothing but the OAuth header, and
 * doRequest enqueues it with this object as the callback.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateListDto;

/**
 * 인사말 템플릿 정보 조회
 */
public class GetGreetingTemplate extends OAuthApiCall<CommonResultDto<TarsGreetingTemplateListDto>, GetGreetingTemplate> {

    @Override protected void doRequest() {
        getService(TarsApiList.class).getGreetingTemplate(getAuthHeader()).enqueue(this);
    }
}
