/*
 * Maps one page of block history on top of BaseDto. Paging values arrive as strings except the
 * end-page flag. Each entry is a MAIN-type list item whose type code is tested against the strings
 * "sms" and "voice".
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.Date;
import java.util.List;

public class BlockNumberHistoryListDto extends BaseDto {

    @SerializedName("totalCnt")                 public String totalCnt;

    @SerializedName("currentPage")              public String currentPage;

    @SerializedName("isEndPage")                public boolean isEndPage;

    @SerializedName("rowPerPage")               public String rowPerPage;

    @SerializedName("blockHistoryList")         public List<BlockedNumberDto> blockHistoryList;

    @Override
    public String toString() {
        return "BlockNumberHistoryListDto{" +
                "totalCnt='" + totalCnt + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", isEndPage=" + isEndPage +
                ", rowPerPage='" + rowPerPage + '\'' +
                ", blockHistoryList=" + blockHistoryList +
                '}';
    }

    /**
     * Matching against these is exact and case-sensitive, so "SMS" matches neither.
     */
    private static final String SMS = "sms";
    private static final String VOICE = "voice";

    public class BlockedNumberDto extends ListItem {
        public BlockedNumberDto() { super(ItemType.MAIN); }

        @SerializedName("idx")                  public int index;

        @SerializedName("mdn")                  public String phoneNumber;

        /**
         * When parsed through ApiClient's Gson, DateAdapter builds this from epoch milliseconds.
         */
        @SerializedName("createDate")           public Date createDate;

        @SerializedName("callBlockTypeCd")      public String callBlockTypeCd;            // sms, voice

        /**
         * callBlockTypeCd must not be null here, since equals is called on it; the same holds for
         * isVoiceBlock.
         */
        public boolean isSMSBlock() { return callBlockTypeCd.equals(SMS); }

        public boolean isVoiceBlock() { return callBlockTypeCd.equals(VOICE); }

        @Override
        public String toString() {
            return "BlockedNumberDto{" +
                    "index=" + index +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", createDate=" + createDate +
                    ", callBlockTypeCd='" + callBlockTypeCd + '\'' +
                    '}';
        }
    }
}
