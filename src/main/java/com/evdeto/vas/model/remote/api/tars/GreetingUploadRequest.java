/*
 * Gson model for one greeting entry in an upload. PostTarsGreetings and PostLiteGreetings
 * serialize lists of these into the arsGreetingListStr form field.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.google.gson.annotations.SerializedName;

/**
 * 인사말 업로드 리스트
 */
public class GreetingUploadRequest {

    @SerializedName("greetingName")
    public String  greetingName;
    /**
     * Kept as a String; both uploaders fill it with the entry's 1-based position written as text,
     * for example "1".
     */
    @SerializedName("greetingOrder")
    public String  greetingOrder;
    @SerializedName("greetingTypeCd")
    public String  greetingTypeCd;
    @SerializedName("greetingText")
    public String  greetingText;
    @SerializedName("voiceTypeCd")
    public String  voiceTypeCd;
    /**
     * Filled only for types GTC04 and GTC05, with the local file's name after the last slash, or
     * with the greeting name when there is no path; otherwise it stays null.
     */
    @SerializedName("greetingFile")
    public String  greetingFile;
    /**
     * These are primitive ints, so an entry with no template is still written with the value 0.
     */
    @SerializedName("categoryId")
    public int  categoryId;
    @SerializedName("templateId")
    public int  templateId;

    @Override public String toString() {
        return "TarsGreetingsUploadRequest{" +
                "greetingName='" + greetingName + '\'' +
                ", greetingOrder='" + greetingOrder + '\'' +
                ", greetingTypeCd='" + greetingTypeCd + '\'' +
                ", greetingText='" + greetingText + '\'' +
                ", voiceTypeCd='" + voiceTypeCd + '\'' +
                ", greetingFile='" + greetingFile + '\'' +
                ", categoryId=" + categoryId +
                ", templateId=" + templateId +
                '}';
    }
}
