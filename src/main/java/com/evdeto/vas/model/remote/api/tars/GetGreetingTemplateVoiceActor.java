/*
 * Fetches the voice actors for one greeting template, picked by category id and template id. It
 * returns the raw response body rather than a parsed result DTO.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

/**
 * 인사말 생성을 위한 성우 목록 호출
 */
public class GetGreetingTemplateVoiceActor extends OAuthApiCall<ResponseBody, GetGreetingTemplateVoiceActor> {

    /**
     * Both ids are set only by the public constructor and are sent unchanged as request
     * parameters.
     */
    private int categoryId;
    private int templateId;

    public GetGreetingTemplateVoiceActor(int categoryId, int templateId) {
        this.categoryId = categoryId;
        this.templateId = templateId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getGreetingTemplateVoiceActor(getAuthHeader(), categoryId, templateId).enqueue(this);
    }
}
