/*
 * One FAQ entry; the JSON key idx fills the String field index.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class FaqItemDto
{
    @SerializedName("idx")
    public String index;

    public String  faqTitle;
    public Date    createDate;
    public String  url;
}
