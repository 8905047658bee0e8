package com.evdeto.vas.model.remote.dto.tars;

import json.JsonKey;

/**
 * Field names differ from their JSON keys: active reads isAutoresponseActive, isUseMms reads
 * isNotifyMmsActive, mmsPeriod reads notifyMmsTermCode and isPushOn reads isNotifyPushActive.
 */
public class TarsUserConfigDto {
	@JsonKey(value = "isAutoresponseActive")
	public boolean active;
	@JsonKey(value = "isNotifyMmsActive")
	public boolean isUseMms;
	@JsonKey(value = "notifyMmsTermCode")
	public String mmsPeriod;
	@JsonKey(value = "isNotifyPushActive")
	public boolean isPushOn;

	@Override
	public String toString() {
		return "TarsUserConfigDto{" +
				"active=" + active +
				", isPushOn=" + isPushOn +
				", isUseMms=" + isUseMms +
				", mmsPeriod='" + mmsPeriod + '\'' +
				'}';
	}
}
