/*
 * Reads the NumberPlus 1 quick settings through GET /numberplus/v1/multino; the request carries
 * nothing but the Authorization header.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NumberPlusStatusDto;

public class NumberPlus1StatusCall extends OAuthApiCall<CommonResultDto<NumberPlusStatusDto>, NumberPlus1StatusCall> {

    @Override
    protected void doRequest() {
        getService(NumberPlusApiList.class).getNumberPlus1Status(getAuthHeader()).enqueue(this);
    }

}
