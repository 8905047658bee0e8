package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * Result of a greeting upload, read from the arsGreetingList key. Its inner TarsGreetingInfoDto is
 * a separate class from the one in TarsGreetingInfoListDto, though they share a name.
 */
public class TarsGreetingsUploadResultDto {
	@JsonKey(value = "arsGreetingList")
	public List<TarsGreetingInfoDto> arsGreetingList;

	public class TarsGreetingInfoDto {
		@JsonKey(value = "arsId")
		public String arsId;
		@JsonKey(value = "createDate")
		public Date createDate;
		@JsonKey(value = "greetingId")
		public int greetingId;
		/**
		 * greetingOrder, categoryId and templateId are Strings here, while the list DTO holds them
		 * as ints defaulting to -1.
		 */
		@JsonKey(value = "greetingOrder")
		public String greetingOrder;
		@JsonKey(value = "greetingName")
		public String greetingName;
		@JsonKey(value = "greetingTypeCd")
		public String greetingTypeCd;
		@JsonKey(value = "greetingText")
		public String greetingText;
		@JsonKey(value = "voiceTypeCode")
		public String voiceTypeCode;
		@JsonKey(value = "categoryId")
		public String categoryId;
		@JsonKey(value = "templateId")
		public String templateId;

		@Override
		public String toString() {
			return "TarsGreetingInfoDto{" +
					"arsId='" + arsId + '\'' +
					", createDate=" + createDate +
					", greetingId=" + greetingId +
					", greetingOrder='" + greetingOrder + '\'' +
					", greetingName='" + greetingName + '\'' +
					", greetingTypeCd='" + greetingTypeCd + '\'' +
					", greetingText='" + greetingText + '\'' +
					", voiceTypeCode='" + voiceTypeCode + '\'' +
					", categoryId='" + categoryId + '\'' +
					", templateId='" + templateId + '\'' +
					'}';
		}
	}
}
