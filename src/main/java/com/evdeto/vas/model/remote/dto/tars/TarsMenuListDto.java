package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * Menu set for one mdn and arsId. voiceTypeCd appears both here and on each TarsMenuDto in
 * arsMenuList.
 */
public class TarsMenuListDto {

	@JsonKey(value = "mdn")
	public String mdn;
	@JsonKey(value = "arsId")
	public String arsId;
	@JsonKey(value = "voiceTypeCd")
	public String voiceTypeCd;
	@JsonKey(value = "createDate")
	public Date createDate;
	@JsonKey(value = "arsMenuList")
	public List<TarsMenuDto> arsMenuList;

	@Override
	public String toString() {
		return "TarsMenuListDto{" +
				"mdn='" + mdn + '\'' +
				", arsId='" + arsId + '\'' +
				", createDate=" + createDate +
				", voiceTypeCd='" + voiceTypeCd + '\'' +
				", arsMenuList=" + arsMenuList +
				'}';
	}
}
