/*
 * Holds the target-caller settings of an ARS: its target type code, the list of
 * TarsTargetCallerDto callers, a current timestamp kept as a string, and a creation date.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsTargetDto {
	@SerializedName("mdn")
	public String mdn;
	/**
	 * Declared as int here, while the other DTOs in this package hold arsId as a String.
	 */
	@SerializedName("arsId")
	public int arsId;
	@SerializedName("targetTypeCode")
	public String targetTypeCode;
	@SerializedName("caller")
	public List<TarsTargetCallerDto> caller;
	@SerializedName("currentTimestamp")
	public String currentTimestamp;
	@SerializedName("createDate")
	public Date createDate;

	@Override
	public String toString() {
		return "TarsTargetDto{" +
				"mdn='" + mdn + '\'' +
				", arsId=" + arsId +
				", targetTypeCode='" + targetTypeCode + '\'' +
				", createDate=" + createDate +
				", caller=" + caller +
				", currentTimestamp='" + currentTimestamp + '\'' +
				'}';
	}
}
