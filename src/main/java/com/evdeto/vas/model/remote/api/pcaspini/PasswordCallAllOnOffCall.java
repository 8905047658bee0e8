/*
 * Switches the all-incoming block for a password-call number on or off by PUTting a
 * PasswordCallAllRequest to the spiniac path of the given tasPrivateId.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallPutDto;

public class PasswordCallAllOnOffCall extends OAuthApiCall<CommonResultDto<PasswordCallPutDto>, PasswordCallAllOnOffCall> {

    private PasswordCallAllRequest requset;
    private String tasPrivateId;

    public PasswordCallAllOnOffCall(String tasPrivateId, boolean isOn) {
        this.tasPrivateId = tasPrivateId;
        // isOn selects "PSTC03", otherwise "PSTC02"; the request copies that code into both of its
        // fields.
        this.requset = new PasswordCallAllRequest(isOn ? "PSTC03" : "PSTC02");
    }

    @Override
    protected void doRequest() {
        getService(PcaSpiniApiList.class).putPasswordCallAllOnOff(getAuthHeader(), tasPrivateId, requset).enqueue(this);
    }

}
