/*
 * Reads the NumberPlus 2 quick settings from /numberplus2/v1/multino/status, the same path that
 * SetNumberPlus2StatusCall writes with PUT.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;

public class NumberPlus2StatusCall extends OAuthApiCall<CommonResultDto<NumberPlus2StatusDto>, NumberPlus2StatusCall> {

    @Override
    protected void doRequest() {
        getService(NumberPlusApiList.class).getNumberPlus2Status(getAuthHeader()).enqueue(this);
    }

}
