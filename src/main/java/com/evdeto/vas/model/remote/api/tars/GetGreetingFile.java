/*
 * Requests one greeting's file, chosen by ARS id and greeting order, and returns the raw response
 * body through an enqueued OAuth call.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

public class GetGreetingFile extends OAuthApiCall<ResponseBody, GetGreetingFile> {

    private final String arsId;
    /**
     * Filled from the factory's greetingId argument and sent as the greeting order.
     */
    private final int greetingOrder;

    GetGreetingFile(String arsId, int greetingOrder) {
        this.arsId = arsId;
        this.greetingOrder = greetingOrder;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getGreetingFile(getAuthHeader(), arsId, greetingOrder).enqueue(this);
    }

}
