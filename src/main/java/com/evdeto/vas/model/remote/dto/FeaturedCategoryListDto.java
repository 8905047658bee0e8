package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

/**
 * Holds the rcmmdList array. The field stays null until assigned.
 */
public class FeaturedCategoryListDto
{
    @JsonName("rcmmdList")
    public List<FeaturedCategory> categoryList;

    @Override
    public String toString()
    {
        return "FeaturedCategoryListDto{" +
                "categoryList=" + categoryList +
                '}';
    }
}
