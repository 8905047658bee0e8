/*
 * Wraps the featured categories received under the JSON key rcmmdList; toString prints each entry
 * through FeaturedCategory.toString.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeaturedCategoryListDto
{
    @SerializedName("rcmmdList")
    public List<FeaturedCategory> categoryList;

    @Override
    public String toString()
    {
        return "FeaturedCategoryListDto{" +
                "categoryList=" + categoryList +
                '}';
    }
}
