package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * Target setting for one mdn, with callers under the caller key. arsId is an int here, while the
 * other DTOs in this package hold it as a String.
 */
public class TarsTargetDto {
	@JsonKey(value = "mdn")
	public String mdn;
	@JsonKey(value = "arsId")
	public int arsId;
	@JsonKey(value = "targetTypeCode")
	public String targetTypeCode;
	@JsonKey(value = "caller")
	public List<TarsTargetCallerDto> caller;
	@JsonKey(value = "currentTimestamp")
	public String currentTimestamp;
	@JsonKey(value = "createDate")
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
