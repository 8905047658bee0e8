/*
 * Maps one song entry's index, titles and album image URL, all kept as strings, from JSON keys of
 * the same names.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class ColoringConfigDto {
    /**
     * Gson's string handling turns a JSON number into its text, so a numeric index still arrives
     * here as a string.
     */
    @SerializedName("songIndex")
    public String songIndex;

    @SerializedName("songTitle")
    public String songTitle;

    @SerializedName("singerTitle")
    public String singerTitle;

    @SerializedName("albumTitle")
    public String albumTitle;

    @SerializedName("albumImgUrl")
    public String albumImgUrl;

    @Override
    public String toString() {
        return "ColoringConfigDto{"
                + "songIndex='" + songIndex + '\''
                + ", songTitle='" + songTitle + '\''
                + ", singerTitle='" + singerTitle + '\''
                + ", albumTitle='" + albumTitle + '\''
                + ", albumImgUrl='" + albumImgUrl + '\''
                + '}';
    }
}
