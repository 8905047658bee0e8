package com.evdeto.vas.model.remote.dto;

import java.util.Date;

import json.JsonName;

public class NoticeItemDto
{
    /**
     * idx is a String here, the same as in FaqItemDto.
     */
    @JsonName("idx")
    public String index;
    public String title;

    /**
     * regDate is a Date here, while LetteringConfigDto.Member keeps regDate as a long.
     */
    @JsonName("regDate")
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
