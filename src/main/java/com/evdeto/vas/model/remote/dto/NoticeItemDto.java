/*
 * Holds one notice; the JSON key idx fills the String index and regDate fills registrationDate.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class NoticeItemDto
{
    @SerializedName("idx")
    public String index;
    public String title;

    /**
     * Parsed into java.util.Date, so the incoming value must suit the date handling of the Gson
     * instance that reads it.
     */
    @SerializedName("regDate")
    public Date registrationDate;
    public String url;

    @Override
    public String toString()
    {
        return "NoticeItemDto{" +
                "index='" + index + '\'' +
                ", title='" + title + '\'' +
                ", registrationDate=" + registrationDate +
                ", url='" + url + '\'' +
                '}';
    }
}
