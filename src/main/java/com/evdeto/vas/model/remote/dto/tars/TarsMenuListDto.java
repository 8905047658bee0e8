/*
 * Holds the ARS menu configuration for one mdn and arsId, with a shared voice type code and the
 * list of TarsMenuDto entries in JSON array order. Sorting them by menuOrder goes through
 * TarsMenuDto.compareTo.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsMenuListDto {

	@SerializedName("mdn")
	public String mdn;
	@SerializedName("arsId")
	public String arsId;
	@SerializedName("voiceTypeCd")
	public String voiceTypeCd;
	@SerializedName("createDate")
	public Date createDate;
	@SerializedName("arsMenuList")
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
