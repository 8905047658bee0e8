/*
 * Switches the call-target incoming block on or off for one tasPrivateId by PUTting a
 * PasswordCalleeRequest to the pca path.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallPutDto;

public class PasswordCalleeOnOffCall extends OAuthApiCall<CommonResultDto<PasswordCallPutDto>, PasswordCalleeOnOffCall> {

    private PasswordCalleeRequest requset;
    private String tasPrivateId;

    public PasswordCalleeOnOffCall(String tasPrivateId, boolean isOn) {
        this.tasPrivateId = tasPrivateId;
        // Same choice as PasswordCallAllOnOffCall: true sends "PSTC03" and false sends "PSTC02",
        // copied into both fields of the body.
        this.requset = new PasswordCalleeRequest(isOn ? "PSTC03" : "PSTC02");
    }

    @Override
    protected void doRequest() {
        getService(PcaSpiniApiList.class).putPasswordCalleeOnOff(getAuthHeader(), tasPrivateId, requset).enqueue(this);
    }

}
