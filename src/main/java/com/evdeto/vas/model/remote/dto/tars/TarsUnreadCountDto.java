package com.evdeto.vas.model.remote.dto.tars;

import json.JsonKey;

/**
 * Reads the JSON key count into unreadCount, which is 0 unless assigned.
 */
public class TarsUnreadCountDto {
	@JsonKey(value = "count")
	public int unreadCount;

	@Override
	public String toString() {
		return "TarsUnreadCountDto{" +
				"unreadCount=" + unreadCount +
				'}';
	}
}
