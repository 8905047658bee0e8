package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * Usage history response under the useHistoryInfoList key. Both nested classes are non-static
 * inner classes, so each instance needs an enclosing TarsHistoryListDto.
 */
public class TarsHistoryListDto {

	@JsonKey(value = "useHistoryInfoList")
	public List<TarsHistoryDto> useHistoryInfoList;

	public class TarsHistoryDto {
		@JsonKey(value = "mdn")
		public String mdn;
		@JsonKey(value = "useHistoryId")
		public int useHistoryId;
		@JsonKey(value = "callerId")
		public String callerId;
		/**
		 * Held as a plain int; this class applies no unit conversion.
		 */
		@JsonKey(value = "callTime")
		public int callTime;
		@JsonKey(value = "mailId")
		public int mailId;
		@JsonKey(value = "isPlayed")
		public boolean isPlayed;
		@JsonKey(value = "createDate")
		public Date createDate;

		/**
		 * Menus used during this history entry, each with its own menuOrder and useMenuDate.
		 */
		@JsonKey(value = "useArsMenus")
		public List<TarsHistoryMenuDto> useArsMenus;

		@Override
		public String toString() {
			return "TarsHistoryDto{" +
					"mdn='" + mdn + '\'' +
					", useHistoryId=" + useHistoryId +
					", callerId='" + callerId + '\'' +
					", callTime=" + callTime +
					", mailId=" + mailId +
					", isPlayed=" + isPlayed +
					", createDate=" + createDate +
					", useArsMenus=" + useArsMenus +
					'}';
		}
	}

	public class TarsHistoryMenuDto {
		@JsonKey(value = "menuOrder")
		public int menuOrder;
		@JsonKey(value = "menuName")
		public String menuName;
		@JsonKey(value = "menuTypeCd")
		public String menuTypeCd;
		@JsonKey(value = "useMenuDate")
		public Date useMenuDate;

		@Override
		public String toString() {
			return "TarsHistoryMenuDto{" +
					"menuOrder=" + menuOrder +
					", menuName='" + menuName + '\'' +
					", menuTypeCd='" + menuTypeCd + '\'' +
					", useMenuDate=" + useMenuDate +
					'}';
		}
	}
}
