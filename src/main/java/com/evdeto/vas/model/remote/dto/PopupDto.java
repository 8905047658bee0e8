/*
 * Describes one popup notice received as JSON: id, title, text, a popup type code, a link type
 * code, the page to open, an image URL and a start and end value. The PTC constants list values
 * for popupTypeCode and the LTC constants list values for linkTypeCode.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class PopupDto {
    public static final String EVENT_SERVICE_NOTICE = "PTC01";
    public static final String EVENT_EVENT = "PTC02";
    public static final String EVENT_FIRST_INSTALL = "PTC03"; // 첫 설치
    public static final String EVENT_FIRST_UPDATE = "PTC04"; // 최초 업데이트

    public static final String LINK_INTERNAL = "LTC01";
    public static final String LINK_EXTERNAL = "LTC02";
    public static final String LINK_NOTHING = "LTC03";

    @SerializedName("idx")
    public int notiId;

    @SerializedName("title")
    public String notiTitle;

    /**
     * Fields without SerializedName map to JSON keys of the same name.
     */
    public String description;

    @SerializedName("popupTypeCd")
    public String popupTypeCode;

    @SerializedName("linkTypeCd")
    public String linkTypeCode;

    public String targetPage;

    public String imageUrl;

    /**
     * Start and end are plain longs with no unit stated here; a missing key leaves each at 0.
     */
    public long startDate;

    public long endDate;

    @Override
    public String toString() {
        return "PopupDto{" +
                "notiId=" + notiId +
                ", notiTitle='" + notiTitle + '\'' +
                ", description='" + description + '\'' +
                ", popupTypeCode='" + popupTypeCode + '\'' +
                ", linkTypeCode='" + linkTypeCode + '\'' +
                ", targetPage='" + targetPage + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
