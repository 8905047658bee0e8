/*
 * Wraps one caller id under the JSON key "callerId". It is built through its single constructor
 * and used as an entry of TarsTargetDto's caller list.
 */
package com.evdeto.vas.model.remote.dto.tars;

import com.google.gson.annotations.SerializedName;

public class TarsTargetCallerDto {

	@SerializedName("callerId")
	public String callerId;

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
