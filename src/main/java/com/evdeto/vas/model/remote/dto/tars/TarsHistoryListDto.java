/*
 * Holds a call use-history response. Each TarsHistoryDto is one call record with its caller id,
 * call time, mail id, played flag and creation date. It also carries the ARS menus the caller
 * used, each a TarsHistoryMenuDto. Both element types are non-static inner classes, and toString
 * nests the menu list inside each record's text.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsHistoryListDto {

	@SerializedName("useHistoryInfoList")
	public List<TarsHistoryDto> useHistoryInfoList;

	public class TarsHistoryDto {
		@SerializedName("mdn")
		public String mdn;
		@SerializedName("useHistoryId")
		public int useHistoryId;
		@SerializedName("callerId")
		public String callerId;
		@SerializedName("callTime")
		public int callTime;
		@SerializedName("mailId")
		public int mailId;
		@SerializedName("isPlayed")
		public boolean isPlayed;
		@SerializedName("createDate")
		public Date createDate;

		/**
		 * The list follows the JSON array order, and each entry's menuOrder and useMenuDate give
		 * its own position and time.
		 */
		@SerializedName("useArsMenus")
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

	/**
	 * Holds one menu step a caller used, with its menuOrder, name, type code and the date it was
	 * used.
	 */
	public class TarsHistoryMenuDto {
		@SerializedName("menuOrder")
		public int menuOrder;
		@SerializedName("menuName")
		public String menuName;
		@SerializedName("menuTypeCd")
		public String menuTypeCd;
		@SerializedName("useMenuDate")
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
