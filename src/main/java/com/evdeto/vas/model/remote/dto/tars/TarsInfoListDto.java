package com.evdeto.vas.model.remote.dto.tars;

import java.util.List;

import json.JsonKey;

/**
 * Holds one TarsInfoDto per entry of the autoResponseInfoList key.
 */
public class TarsInfoListDto {

	@JsonKey(value = "autoResponseInfoList")
	public List<TarsInfoDto> autoResponseInfoList;

	@Override
	public String toString() {
		return "TarsInfoListDto{" +
				"autoResponseInfoList=" + autoResponseInfoList +
				'}';
	}
}
