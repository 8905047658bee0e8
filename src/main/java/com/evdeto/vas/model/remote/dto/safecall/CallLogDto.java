/*
 * Holds one page of call history: pageNo and totalPages give the paging position, and Gson maps
 * the callHistory array onto logList as LogDto entries.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CallLogDto {

    public int totalPages;
    public int pageNo;

    @SerializedName("callHistory")
    public List<LogDto> logList;

    @Override
    public String toString() {
        return "CallLogDto{" +
                "totalPages=" + totalPages +
                ", pageNo=" + pageNo +
                ", logList=" + logList +
                '}';
    }
}
