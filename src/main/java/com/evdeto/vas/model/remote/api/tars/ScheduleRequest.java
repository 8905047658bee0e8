/*
 * Gson request body for saving an ARS schedule. It holds an always-active flag and a list of
 * schedule items, each copied field by field from a fetched TarsScheduleDto.ScheduleDto.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.google.gson.annotations.SerializedName;

import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

import java.util.List;

/**
 * 스케쥴 설정을 위한 요청 모델
 */
public class ScheduleRequest {

    /**
     * Defaults to false; being a primitive, it is always written, even when never set.
     */
    @SerializedName("isUseAlwaysActive")
    public boolean isUseAlwaysActive = false;

    /**
     * Has no default list and stays null until the caller assigns one.
     */
    @SerializedName("schedules")
    public List<ScheduleItem> schedules;

    /**
     * Prints the list under the label scheduleList, although its JSON key is schedules.
     */
    @Override public String toString() {
        return "TarsScheduleRequest{" +
                "isUseAlwaysActive=" + isUseAlwaysActive +
                ", scheduleList=" + schedules +
                '}';
    }

    /**
     * One schedule entry as sent to the server. Every field is a String, so dates, times and
     * repeat days keep whatever text format the fetched DTO used.
     */
    public static class ScheduleItem {

        @SerializedName("scheduleName")
        public String scheduleName;

        @SerializedName("scheduleCode")
        public String scheduleCode;

        @SerializedName("startDate")
        public String startDate;

        @SerializedName("endDate")
        public String endDate;

        @SerializedName("repeatDays")
        public String repeatDays;

        @SerializedName("startTime")
        public String startTime;

        @SerializedName("endTime")
        public String endTime;

        /**
         * Copies all seven fields straight from the fetched DTO, with no conversion or checks.
         */
        public ScheduleItem(TarsScheduleDto.ScheduleDto dto)
        {
            this.scheduleName = dto.scheduleName;
            this.scheduleCode = dto.scheduleCode;
            this.startDate = dto.startDate;
            this.endDate = dto.endDate;
            this.repeatDays = dto.repeatDays;
            this.startTime = dto.startTime;
            this.endTime = dto.endTime;
        }

        /**
         * The output is labelled ScheduleDto even though this is the request item.
         */
        @Override public String toString() {
            return "ScheduleDto{" +
                    "scheduleName='" + scheduleName + '\'' +
                    ", scheduleCode='" + scheduleCode + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", repeatDays='" + repeatDays + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }
}
