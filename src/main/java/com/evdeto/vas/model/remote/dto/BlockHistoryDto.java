/*
 * Maps one block history entry whose type code is one of two string constants; isTypeOf compares
 * that code with a given constant.
 */
package com.evdeto.vas.model.remote.dto;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlockHistoryDto {
    public static final String VOICE = "CBC01";
    public static final String SMS = "CBC02";

    /**
     * SOURCE retention means only lint checks these values; Gson can still fill in any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({VOICE, SMS})
    public @interface BlockType {}

    @SerializedName("idx")
    public int idx;
    @SerializedName("mdn")
    public String mdn;
    @SerializedName("createDate")
    public long createDate;
    @SerializedName("callBlockTypeCd")
    @BlockType
    public String callBlockTypeCd;

    /**
     * With callBlockTypeCd "CBC02", isTypeOf(SMS) is true and isTypeOf(VOICE) is false. A null
     * stored code gives false.
     */
    public boolean isTypeOf(@BlockType final String matchType) {
        return matchType.equals(this.callBlockTypeCd);
    }

    @Override
    public String toString() {
        return "BlockHistoryDto{" +
                "idx=" + idx +
                ", mdn='" + mdn + '\'' +
                ", createDate=" + createDate +
                ", callBlockTypeCd='" + callBlockTypeCd + '\'' +
                '}';
    }
}
