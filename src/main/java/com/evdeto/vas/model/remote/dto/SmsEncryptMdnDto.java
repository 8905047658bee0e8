/*
 * Holds one encrypted number string read from the encryptedMdn key, null when absent.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class SmsEncryptMdnDto {

    @SerializedName("encryptedMdn")
    public String encryptedMdn;

    @Override
    public String toString() {
        return "SmsEncryptMdnDto{" +
                "encryptedMdn='" + encryptedMdn + '\'' +
                '}';
    }
}
