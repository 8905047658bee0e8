/*
 * Holds one content entry with an int idx, an int date, a Date regDate, a description and
 * contents. The unannotated month field has no explicit key.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class SolritoContent
{
    @SerializedName("idx")
    public int index;

    @SerializedName("date")
    public int date;

    public int month;

    @SerializedName("regDate")
    public Date regDate;

    @SerializedName("description")
    public String description;

    @SerializedName("contents")
    public String contents;
}
