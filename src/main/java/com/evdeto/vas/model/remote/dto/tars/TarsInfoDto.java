package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;

import json.JsonKey;

/**
 * Settings for one mdn and arsId, with one boolean per feature. Each flag is false unless
 * assigned.
 */
public class TarsInfoDto {

	@JsonKey(value = "mdn")
	public String mdn;
	@JsonKey(value = "arsId")
	public String arsId;
	@JsonKey(value = "arsName")
	public String arsName;
	@JsonKey(value = "createDate")
	public Date createDate;
	@JsonKey(value = "isAutoresponseActive")
	public boolean isAutoresponseActive;
	@JsonKey(value = "isGreetingActive")
	public boolean isGreetingActive;
	@JsonKey(value = "isMenuActive")
	public boolean isMenuActive;
	@JsonKey(value = "isTargetActive")
	public boolean isTargetActive;
	@JsonKey(value = "isScheduleActive")
	public boolean isScheduleActive;

	/**
	 * Prints isScheduleActive before isTargetActive, the reverse of the declaration order.
	 */
	@Override
	public String toString() {
		return "TarsInfoDto{" +
				"mdn='" + mdn + '\'' +
				", arsId='" + arsId + '\'' +
				", arsName='" + arsName + '\'' +
				", createDate=" + createDate +
				", isAutoresponseActive=" + isAutoresponseActive +
				", isGreetingActive=" + isGreetingActive +
				", isMenuActive=" + isMenuActive +
				", isScheduleActive=" + isScheduleActive +
				", isTargetActive=" + isTargetActive +
				'}';
	}
}
