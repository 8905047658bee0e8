/*
 * Top-level wrapper for the readyMadeContentList JSON array, each element parsed into a
 * ReadyMadeContent; the list is null when the key is absent.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReadyMadeContentDto {
    @SerializedName("readyMadeContentList")
    public List<ReadyMadeContent> readyMadeContentList;

    @Override
    public String toString() {
        return "ReadyMadeContentDto{" +
                "readyMadeContentList=" + readyMadeContentList +
                '}';
    }
}
