/*
 * Carries the current message and its index, plus two lists of candidate messages, one under
 * recommendMentList and one under registMentList, as mapped by Gson from JSON keys. Each Ment
 * pairs a numeric index with its text.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AlveNixListDto {

    /**
     * Integer rather than int, so a missing currentIdx key leaves it null instead of 0.
     */
    @SerializedName("currentIdx")
    public Integer currentIndex;

    @SerializedName("currentMent")
    public String currentMent;

    @SerializedName("recommendMentList")
    public List<Ment> recommendMentList;

    @SerializedName("registMentList")
    public List<Ment> registMentList;

    public class Ment {
        /**
         * Primitive int, so a missing idx reads as 0, the same as a real index of 0.
         */
        @SerializedName("idx")
        public int index;

        @SerializedName("ment")
        public String ment;

        @Override
        public String toString() {
            return "Ment{" +
                    "index=" + index +
                    ", ment='" + ment + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AlveNixListDto{" +
                "currentIndex=" + currentIndex +
                ", currentMent='" + currentMent + '\'' +
                ", recommendMentList=" + recommendMentList +
                ", registMentList=" + registMentList +
                '}';
    }
}
