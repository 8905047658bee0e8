/*
 * Holds a response read by Gson with an int capacity and a list of content candidate strings;
 * capacity stays 0 and the list stays null when the JSON omits them.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VasPassInfoDto {

    @SerializedName("contentCandidateList")
    public List<String> contentCandidateList;

    @SerializedName("capacity")
    public int capacity;

    @Override
    public String toString() {
        return "VasPassInfoDto{" +
                "capacity=" + capacity +
                ", contentCandidateList=" + contentCandidateList +
                '}';
    }
}
