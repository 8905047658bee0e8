/*
 * Holds the status fields shared by response DTOs; succeed() is true only when code equals
 * "TC200".
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class BaseDto {
    public String code;

    public String message;

    @SerializedName("errorDescription")
    public String errDesc;

    /**
     * A primitive, so it stays 0 when the key is absent. toString leaves it out.
     */
    public long currentTimestamp;


    /**
     * The argument must not be null, since equals is called on it; a null this.code simply gives
     * false.
     */
    public boolean results(final String code) {
        return code.equals(this.code);

    }

    public boolean succeed() {
        return results("TC200");
    }

    @Override
    public String toString() {
        return "{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", errDesc='" + errDesc + '\'' +
                '}';
    }
}
