/*
 * Copies a schedule DTO into the request body sent by an authenticated POST for one ARS;
 * conversion and debug logging happen in the constructor, so doRequest only sends the prepared
 * body.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

import java.util.ArrayList;
import java.util.List;

import apicall.OAuthApiCall;
import app.util.Logger;

public class PostScheduleApi extends OAuthApiCall<BaseDto, PostScheduleApi> {
    private final int arsId;
    private final ScheduleRequest schedule;

    public PostScheduleApi(int arsId, TarsScheduleDto scheduleDto) {
        this.arsId = arsId;
        // scheduleDto must not be null, since its fields are read right away.
        schedule = new ScheduleRequest();

        schedule.isUseAlwaysActive = scheduleDto.isUseAlwaysActive;
        // Starts with an empty list so a null or empty scheduleList still sends an empty schedules
        // list rather than null.
        schedule.schedules = new ArrayList<>();

        if (scheduleDto.scheduleList != null)
            Logger.logDebug("dev", "[DEV-OkHttp][PostTarsScheduleApi][PostTarsScheduleApi] scheduleList.size = " + scheduleDto.scheduleList.size());


        List<TarsScheduleDto.ScheduleDto> scheduleList = scheduleDto.scheduleList;
        // Example: three ScheduleDto entries give three ScheduleItems in the same order, each
        // logged once.
        if (scheduleList != null && scheduleList.size() != 0) {
            for (TarsScheduleDto.ScheduleDto item : scheduleDto.scheduleList) {
                ScheduleRequest.ScheduleItem si = new ScheduleRequest.ScheduleItem(item);
                Logger.logDebug("dev", "[DEV-OkHttp][PostTarsScheduleApi][PostTarsScheduleApi] ScheduleDto = " + si);

                schedule.schedules.add(si);
            }
        }


    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        api.postSchedule(getAuthHeader(), arsId,  schedule).enqueue(this);
    }
}
