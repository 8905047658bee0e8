/*
 * Holds one page of blocked numbers, adding a total count, the current page and the number list to
 * the fields of BaseDto.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SelectReceiveBlockNumberListDto extends BaseDto {
    /**
     * Maps totalCnt into totalRows; a missing key gives 0.
     */
    @SerializedName("totalCnt")
    public int totalRows;

    @SerializedName("currentPage")
    public String currentPage;

    @SerializedName("blockNumList")
    public List<BlockNumberDto> blockNumList;

    @Override
    public String toString() {
        return "SelectReceiveBlockNumberListDto{" +
                "totalRows=" + totalRows +
                ", currentPage='" + currentPage + '\'' +
                ", blockNumList=" + blockNumList +
                '}';
    }
}
