/*
 * Describes one auto-response entry for an mdn and arsId. Five booleans switch its auto-response,
 * greeting, menu, target and schedule features on or off.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TarsInfoDto {

	@SerializedName("mdn")
	public String mdn;
	@SerializedName("arsId")
	public String arsId;
	@SerializedName("arsName")
	public String arsName;
	@SerializedName("createDate")
	public Date createDate;
	@SerializedName("isAutoresponseActive")
	public boolean isAutoresponseActive;
	@SerializedName("isGreetingActive")
	public boolean isGreetingActive;
	@SerializedName("isMenuActive")
	public boolean isMenuActive;
	@SerializedName("isTargetActive")
	public boolean isTargetActive;
	@SerializedName("isScheduleActive")
	public boolean isScheduleActive;

	/**
	 * Prints isScheduleActive before isTargetActive, unlike the order in which the fields are
	 * declared.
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
