/*
 * Holds one ARS name, which Gson writes under the key arsName; toString prints it under the label
 * TarsRequest.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.google.gson.annotations.SerializedName;

/**
 * Tars 서비스 생성을 위한 요청 모델
 */
public class ArsNameRequest {

    @SerializedName("arsName")
    public String arsName;

    @Override public String toString() {
        return "TarsRequest{" +
                "arsName='" + arsName + '\'' +
                '}';
    }
}
