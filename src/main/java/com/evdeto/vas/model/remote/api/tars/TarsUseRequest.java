/*
 * Body for the use-status PUT; isActivate starts as true and, being a public boxed Boolean, can be
 * reassigned before sending.
 */
package com.evdeto.vas.model.remote.api.tars;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TarsUseRequest {
    @SerializedName("isActivate")
    public Boolean isActivate;

    public TarsUseRequest() {
        this.isActivate = true;
    }

    @Override
    public String toString() {
        return "TarsUseRequest{" +
                "isActivate=" + isActivate +
                '}';
    }
}
