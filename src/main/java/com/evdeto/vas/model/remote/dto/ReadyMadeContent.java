/*
 * Names one group of prepared content strings, read from the contentName and contents JSON keys.
 * toString prints the list in List's own format.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReadyMadeContent {
    @SerializedName("contentName")
    public String contentName;

    @SerializedName("contents")
    public List<String> contentList;

    @Override
    public String toString() {
        return "ReadyMadeContent{" +
                "contentName='" + contentName + '\'' +
                ", contentList=" + contentList +
                '}';
    }
}
