package com.evdeto.vas.model.remote.dto;

import json.SerializedName;

/**
 * Holds the encrypted MDN string as received.
 */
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
