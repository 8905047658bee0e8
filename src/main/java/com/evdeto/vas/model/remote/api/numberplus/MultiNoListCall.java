/*
 * Looks up the multi-number list for one number, which fills the {number} segment of GET
 * /numberplus2/v1/multino/{number}, with the auth header as Authorization.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MultiNoDto;

public class MultiNoListCall extends OAuthApiCall<CommonResultDto<MultiNoDto>, MultiNoListCall> {

    private final String number;

    public MultiNoListCall(String number) {
        this.number = number;
    }

    @Override
    protected void doRequest() {
        getService(NumberPlusApiList.class).getMultiNoList(getAuthHeader(), number).enqueue(this);
    }

}
