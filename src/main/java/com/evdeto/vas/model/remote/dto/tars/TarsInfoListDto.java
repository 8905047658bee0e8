/*
 * Wraps the list of auto-response entries from the key "autoResponseInfoList".
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsInfoListDto {

	@SerializedName("autoResponseInfoList")
	public List<TarsInfoDto> autoResponseInfoList;

	@Override
	public String toString() {
		return "TarsInfoListDto{" +
				"autoResponseInfoList=" + autoResponseInfoList +
				'}';
	}
}
