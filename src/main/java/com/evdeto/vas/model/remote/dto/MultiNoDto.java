/*
 * Wraps a list of strings received under the JSON key multiNoList, with a toString that prints
 * that list.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MultiNoDto
{
    @SerializedName("multiNoList")
    public List<String> multiNoList;

    @Override
    public String toString()
    {
        return "MultiNoDto{" +
                "multiNoList=" + multiNoList +
                '}';
    }
}
