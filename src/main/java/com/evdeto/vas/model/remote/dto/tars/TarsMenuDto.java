/*
 * Holds one ARS menu entry, filled from JSON or copied from a MenuUploadRequest. Ordering,
 * equality and hashing all use menuOrder alone, so entries with the same order count as the same
 * menu for sorting and for hash collections.
 */
package com.evdeto.vas.model.remote.dto.tars;

import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;

import com.google.gson.annotations.SerializedName;

public class TarsMenuDto implements Comparable<TarsMenuDto> {
	@SerializedName("menuId")
	public int menuId;
	@SerializedName("menuOrder")
	public int menuOrder;
	@SerializedName("menuName")
	public String menuName;
	@SerializedName("menuTypeCd")
	public String menuTypeCd;
	@SerializedName("menuText")
	public String menuText;
	@SerializedName("voiceTypeCd")
	public String voiceTypeCd;

	public TarsMenuDto() {}

	/**
	 * Copies every field from the upload request, converting menuId and menuOrder through
	 * Integer.valueOf.
	 */
	public TarsMenuDto(MenuUploadRequest request) {
		menuId = Integer.valueOf(request.menuId);
		menuOrder = Integer.valueOf(request.menuOrder);
		menuName = request.menuName;
		menuTypeCd = request.menuTypeCd;
		menuText = request.menuText;
		voiceTypeCd = request.voiceTypeCd;
	}

	/**
	 * Returns 0 when both menuOrders match. A menuOrder of 0 sorts after any other order; otherwise
	 * it returns -1 when this order is less than the other's, else 1.
	 */
	@Override
	public int compareTo(TarsMenuDto o) {
		// For example, sorting orders [2, 0, 1] yields [1, 2, 0]. Comparing 0 with 2 returns 1 at
		// the second branch, and comparing 1 with 2 returns -1 at the third branch.
		if (menuOrder == o.menuOrder) {
			return 0;
		} else if (menuOrder == 0) {
			return 1;
		} else if (o.menuOrder == 0 || menuOrder < o.menuOrder) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * Two menus with the same menuOrder are equal whatever their other fields hold. This agrees
	 * with compareTo returning 0, and a HashSet keeps one entry per order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof TarsMenuDto)) return false;
		TarsMenuDto other = (TarsMenuDto) obj;
		return this.menuOrder == other.menuOrder;
	}

	@Override
	public int hashCode() {
		// Uses the order itself as the hash, so equal menus always hash alike.
		return menuOrder;
	}

	@Override
	public String toString() {
		return "TarsMenuDto{" +
				"menuId=" + menuId +
				", menuOrder=" + menuOrder +
				", menuName='" + menuName + '\'' +
				", menuTypeCd='" + menuTypeCd + '\'' +
				", menuText='" + menuText + '\'' +
				", voiceTypeCd='" + voiceTypeCd + '\'' +
				'}';
	}
}
