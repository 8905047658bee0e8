/*
 * Reads the unread count from the JSON key "count" into unreadCount.
 */
package com.evdeto.vas.model.remote.dto.tars;

import com.google.gson.annotations.SerializedName;

public class TarsUnreadCountDto {
	@SerializedName("count")
	public int unreadCount;

	@Override
	public String toString() {
		return "TarsUnreadCountDto{" +
				"unreadCount=" + unreadCount +
				'}';
	}
}
