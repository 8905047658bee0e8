/*
 * Fetches the schedule of one ARS, given by a string id, and passes it to this call's callback as
 * a CommonResultDto of TarsScheduleDto.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

public class GetSchedule extends OAuthApiCall<CommonResultDto<TarsScheduleDto>, GetSchedule> {

    private final String arsId;

    GetSchedule(String arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getSchedule(getAuthHeader(), arsId).enqueue(this);
    }
}
