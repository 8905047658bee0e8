package com.evdeto.vas.model.remote.dto.tars;

import json.JsonKey;

public class TarsTargetCallerDto {

	@JsonKey(value = "callerId")
	public String callerId;

	/**
	 * The only constructor; with no no-argument one, every instance starts with a callerId.
	 */
	public TarsTargetCallerDto(String callerId) {
		this.callerId = callerId;
	}

	@Override
	public String toString() {
		return "TarsTargetCallerDto{" +
				"callerId='" + callerId + '\'' +
				'}';
	}
}
