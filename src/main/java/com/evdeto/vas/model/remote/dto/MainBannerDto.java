/*
 * Describes one main banner: a title and description, a link type code with a link URL, an image
 * URL and a bgColorCd code, all as strings.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class MainBannerDto
{
    /**
     * 내부 링크
     */
    public static final String LINK_INTERNAL    = "LTC01";

    /**
     * 외부 링크
     */
    public static final String LINK_EXTERNAL    = "LTC02";

    /**
     * 링크 없음
     */
    public static final String LINK_NOTHING     = "LTC03";

    public String title;

    public String description;

    /**
     * Filled from the JSON key linkTypeCd and kept as a raw string; the class declares the three
     * LINK_ constants above as code strings for link types.
     */
    @SerializedName("linkTypeCd")
    public String linkTypeCode;

    public String linkUrl;
    public String imageUrl;

    /**
     * Received under the key bgColorCd and kept as a raw string, with no parsing here.
     */
    @SerializedName("bgColorCd")
    public String bgColorCode;

    @Override
    public String toString()
    {
        return "MainBannerDto{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkTypeCode='" + linkTypeCode + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", bgColorCode='" + bgColorCode + '\'' +
                '}';
    }
}
