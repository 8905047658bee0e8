/*
 * Holds one call history record read by Gson, with an id, an int call type, a date-time string,
 * the number from key pn, the calling and called parties, and a record URL.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import com.google.gson.annotations.SerializedName;

public class LogDto {

    public String id;
    public int callType;
    public String dateTime;

    @SerializedName("pn")
    public String number;

    public String calling;
    public String called;
    public String recordUrl;

    /*Local Data*/
    public boolean showHeader = false;
    /**
     * The class has only the implicit no-arg constructor, so Gson runs these initializers; if the
     * JSON lacks these keys, showSubItem stays false and isLastItem stays true.
     */
    public boolean showSubItem = false;
    public boolean isLastItem = true;

    @Override
    public String toString() {
        return "LogDto{" +
                "id='" + id + '\'' +
                ", callType=" + callType +
                ", dateTime='" + dateTime + '\'' +
                ", number='" + number + '\'' +
                ", calling='" + calling + '\'' +
                ", called='" + called + '\'' +
                ", recordUrl='" + recordUrl + '\'' +
                ", showHeader=" + showHeader +
                ", showSubItem=" + showSubItem +
                ", isLastItem=" + isLastItem +
                '}';
    }
}
