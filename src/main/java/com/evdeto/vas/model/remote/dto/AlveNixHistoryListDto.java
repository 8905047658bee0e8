/*
 * Holds one page of SMS history parsed by Gson from a JSON reply: paging values at the top level
 * and a list of messages, each with a phone number, creation time and message text. toString
 * prints every field, and the nested list prints each SmsContent through its own toString.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AlveNixHistoryListDto {
    @SerializedName("totalrows")
    public Integer totalRows;

    /**
     * Page size and page number arrive as strings, but the total row count is an Integer, so it
     * stays null when the key is absent.
     */
    @SerializedName("rowperpage")
    public String rowPerPage;

    @SerializedName("page")
    public String page;

    @SerializedName("data")
    public List<SmsContent> smsList;

    /**
     * Non-static inner class, so building one by hand needs an enclosing AlveNixHistoryListDto
     * instance.
     */
    public class SmsContent {
        @SerializedName("cpn")
        public String phoneNum;

        @SerializedName("createtime")
        public String createTime;

        @SerializedName("ssmsment")
        public String smsContent;

        @Override
        public String toString() {
            return "SmsContent{" +
                    "phoneNum='" + phoneNum + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", smsContent='" + smsContent + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AlveNixHistoryListDto{" +
                "totalRows=" + totalRows +
                ", rowPerPage='" + rowPerPage + '\'' +
                ", page='" + page + '\'' +
                ", smsList=" + smsList +
                '}';
    }
}
