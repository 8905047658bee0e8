package com.evdeto.vas.model.remote.dto;

import java.util.Date;

import json.JsonName;

public class SolritoContent
{
    @JsonName("idx")
    public int index;

    /**
     * date is a plain int, while regDate holds a full Date.
     */
    @JsonName("date")
    public int date;

    /**
     * month has no JsonName, unlike the other fields.
     */
    public int month;

    @JsonName("regDate")
    public Date regDate;

    @JsonName("description")
    public String description;

    @JsonName("contents")
    public String contents;
}
