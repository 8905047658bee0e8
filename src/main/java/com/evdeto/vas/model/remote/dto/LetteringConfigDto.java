package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

public class LetteringConfigDto
{
    @JsonName("defaultContentName")
    public String defaultContentName;

    @JsonName("defaultContentCode")
    public String defaultContentCode;

    @JsonName("timeContentName")
    public String timeContentName;

    @JsonName("timeContentCode")
    public String timeContentCode;

    @JsonName("startTime")
    public int startTime;

    @JsonName("endTime")
    public int endTime;

    /**
     * Nothing here compares this limit with memberList size.
     */
    @JsonName("memberMaxCount")
    public int memberMaxCount;

    @JsonName("memberList")
    public List<Member> memberList;

    /**
     * Non-static inner class. A Member needs an enclosing LetteringConfigDto instance.
     */
    public class Member
    {
        @JsonName("memberMdn")
        public String memberMdn;

        @JsonName("memberName")
        public String memberName;

        @JsonName("regDate")
        public long regDate;

        @JsonName("contentName")
        public String contentName;

        @JsonName("contentCode")
        public String contentCode;
    }
}
