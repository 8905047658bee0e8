/*
 * Holds a default content, a time content with int start and end times, a member limit and the
 * member list; each member is an inner Member with its own content name and code.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LetteringConfigDto
{
    @SerializedName("defaultContentName")
    public String defaultContentName;

    @SerializedName("defaultContentCode")
    public String defaultContentCode;

    @SerializedName("timeContentName")
    public String timeContentName;

    @SerializedName("timeContentCode")
    public String timeContentCode;

    /**
     * startTime and endTime are plain ints; this class checks neither their unit nor their range,
     * and nothing here ties the size of memberList to memberMaxCount.
     */
    @SerializedName("startTime")
    public int startTime;

    @SerializedName("endTime")
    public int endTime;

    @SerializedName("memberMaxCount")
    public int memberMaxCount;

    @SerializedName("memberList")
    public List<Member> memberList;

    /**
     * Member is a non-static inner class tied to an enclosing LetteringConfigDto instance, and its
     * regDate is kept as a raw long.
     */
    public class Member
    {
        @SerializedName("memberMdn")
        public String memberMdn;

        @SerializedName("memberName")
        public String memberName;

        @SerializedName("regDate")
        public long regDate;

        @SerializedName("contentName")
        public String contentName;

        @SerializedName("contentCode")
        public String contentCode;
    }
}
