/*
 * Holds a user's auto-response settings. The Java names differ from the JSON keys: active maps
 * isAutoresponseActive, isUseMms maps isNotifyMmsActive, mmsPeriod maps notifyMmsTermCode and
 * isPushOn maps isNotifyPushActive.
 */
package com.evdeto.vas.model.remote.dto.tars;

import com.google.gson.annotations.SerializedName;

public class TarsUserConfigDto {
	@SerializedName("isAutoresponseActive")
	public boolean active;
	@SerializedName("isNotifyMmsActive")
	public boolean isUseMms;
	@SerializedName("notifyMmsTermCode")
	public String mmsPeriod;
	@SerializedName("isNotifyPushActive")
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
