/*
 * Wraps one list-mode code and reports whether it is inactive.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class SelectReceiveStatusDto {

    @SerializedName("bwListCode")
    public String blackWhiteListCode;

    /**
     * True when the code is null or equals BWLTC02; any other value, including an unknown code,
     * counts as active.
     */
    public boolean isInActive() {
        return blackWhiteListCode == null || blackWhiteListCode.equals("BWLTC02");
    }

    @Override
    public String toString() {
        return "SelectReceiveStatusDto{" +
                "blackWhiteListCode='" + blackWhiteListCode + '\'' +
                '}';
    }
}
