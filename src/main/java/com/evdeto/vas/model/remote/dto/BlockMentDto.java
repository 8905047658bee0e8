/*
 * Pairs a message string with its index, both read by @SerializedName and shown by toString.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class BlockMentDto {
    @SerializedName("ment")
    public String ment;
    @SerializedName("mentIdx")
    public int  mentIdx;

    @Override
    public String toString() {
        return "BlockMentDto{" +
                "mentIdx=" + mentIdx +
                ", ment='" + ment + '\'' +
                '}';
    }
}
