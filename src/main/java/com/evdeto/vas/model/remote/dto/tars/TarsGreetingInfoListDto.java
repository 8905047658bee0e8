package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * Response wrapper for the greetingConfigInfoList key. TarsGreetingInfoDto is a non-static inner
 * class, so creating one needs an enclosing TarsGreetingInfoListDto instance.
 */
public class TarsGreetingInfoListDto {

	@JsonKey(value = "greetingConfigInfoList")
	public List<TarsGreetingInfoDto> greetingConfigInfoList;

	public class TarsGreetingInfoDto {
		@JsonKey(value = "mdn")
		public String mdn;
		@JsonKey(value = "arsId")
		public String arsId;
		@JsonKey(value = "createDate")
		public Date createDate;
		@JsonKey(value = "greetingId")
		public int greetingId;
		@JsonKey(value = "greetingOrder")
		public int greetingOrder = -1;
		@JsonKey(value = "greetingName")
		public String greetingName;
		@JsonKey(value = "greetingTypeCd")
		public String greetingTypeCd;
		@JsonKey(value = "greetingText")
		public String greetingText;
		/**
		 * The JSON key is voiceTypeCd while the field is voiceTypeCode. The upload result DTO
		 * reads the key voiceTypeCode instead.
		 */
		@JsonKey(value = "voiceTypeCd")
		public String voiceTypeCode;
		@JsonKey(value = "categoryId")
		public int categoryId = -1;
		@JsonKey(value = "templateId")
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
