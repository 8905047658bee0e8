/*
 * Body for the PUT on /selectreceive/v1/bw/config, holding only the bwListCode string passed to
 * the constructor.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import androidx.annotation.Keep;

@Keep
public class SelectReceiveStatusRequest {
    private final String bwListCode;

    public SelectReceiveStatusRequest(String bwListCode) {
        this.bwListCode = bwListCode;
    }
}
