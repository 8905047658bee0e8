/*
 * Holds a JSON response that carries a list of greeting records, which Gson fills through the
 * @SerializedName keys. The outer class only wraps the list. Each TarsGreetingInfoDto element
 * holds one greeting's owner and ARS ids, name, type and voice codes, text, creation date and
 * ordering ids, plus a local filePath.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsGreetingInfoListDto {

	@SerializedName("greetingConfigInfoList")
	public List<TarsGreetingInfoDto> greetingConfigInfoList;

	/**
	 * A non-static inner class, so each instance belongs to an enclosing TarsGreetingInfoListDto.
	 * It shares its simple name with the inner class of TarsGreetingsUploadResultDto but is a
	 * separate type.
	 */
	public class TarsGreetingInfoDto {
		@SerializedName("mdn")
		public String mdn;
		@SerializedName("arsId")
		public String arsId;
		@SerializedName("createDate")
		public Date createDate;
		@SerializedName("greetingId")
		public int greetingId;
		@SerializedName("greetingOrder")
		public int greetingOrder = -1;
		@SerializedName("greetingName")
		public String greetingName;
		@SerializedName("greetingTypeCd")
		public String greetingTypeCd;
		@SerializedName("greetingText")
		public String greetingText;
		@SerializedName("voiceTypeCd")
		public String voiceTypeCode;
		@SerializedName("categoryId")
		public int categoryId = -1;
		@SerializedName("templateId")
		public int templateId = -1;

		public String filePath;

		@Override
		public String toString() {
			return "TarsGreetingInfoDto{" +
					"mdn='" + mdn + '\'' +
					", arsId='" + arsId + '\'' +
					", createDate=" + createDate +
					", greetingId=" + greetingId +
					", greetingOrder=" + greetingOrder +
					", greetingName='" + greetingName + '\'' +
					", greetingTypeCd='" + greetingTypeCd + '\'' +
					", greetingText='" + greetingText + '\'' +
					", voiceTypeCode='" + voiceTypeCode + '\'' +
					", categoryId=" + categoryId +
					", templateId=" + templateId +
					", filePath='" + filePath + '\'' +
					'}';
		}
	}
}
