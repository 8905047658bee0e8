/*
 * Holds candidate number strings that Gson maps from the JSON key pnCandidateList; the list stays
 * null when that key is missing.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchNumberDto {

    @SerializedName("pnCandidateList")
    public List<String> numberList;

    @Override
    public String toString() {
        return "SearchNumberDto{" +
                "numberList=" + numberList +
                '}';
    }
}
