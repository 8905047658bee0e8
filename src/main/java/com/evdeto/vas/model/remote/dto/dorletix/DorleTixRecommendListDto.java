package com.evdeto.vas.model.remote.dto.dorletix;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for recommended packs, annotated as "rcmmdPackList".
 */
public class DorleTixRecommendListDto extends BaseDto {

    @SerializedName("rcmmdPackList")
    public List<DorleTixRecommendDto> recommendList;

    @Override
    public String toString() {
        return "DorleTixRecommendListDto{" +
                "recommendList=" + recommendList +
                '}';
    }
}
