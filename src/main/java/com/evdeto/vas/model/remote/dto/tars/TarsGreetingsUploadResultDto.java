/*
 * Holds the response to a greeting upload as a list of greeting records under the key
 * "arsGreetingList".
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsGreetingsUploadResultDto {
	@SerializedName("arsGreetingList")
	public List<TarsGreetingInfoDto> arsGreetingList;

	/**
	 * A separate type from TarsGreetingInfoListDto's inner class of the same name. Here
	 * greetingOrder, categoryId and templateId are Strings and the voice key is "voiceTypeCode",
	 * not "voiceTypeCd". There is also no mdn or filePath, so copying between the two types needs
	 * conversion.
	 */
	public class TarsGreetingInfoDto {
		@SerializedName("arsId")
		public String arsId;
		@SerializedName("createDate")
		public Date createDate;
		@SerializedName("greetingId")
		public int greetingId;
		@SerializedName("greetingOrder")
		public String greetingOrder;
		@SerializedName("greetingName")
		public String greetingName;
		@SerializedName("greetingTypeCd")
		public String greetingTypeCd;
		@SerializedName("greetingText")
		public String greetingText;
		@SerializedName("voiceTypeCode")
		public String voiceTypeCode;
		@SerializedName("categoryId")
		public String categoryId;
		@SerializedName("templateId")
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
