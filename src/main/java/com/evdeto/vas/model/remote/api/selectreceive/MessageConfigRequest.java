/*
 * Body for the PUT on /selectreceive/v1/block/msg/config, holding only the mentIdx given at
 * construction.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import androidx.annotation.Keep;

@Keep
public class MessageConfigRequest {
    private final int mentIdx;

    public MessageConfigRequest(int mentIdx) {
        this.mentIdx = mentIdx;
    }
}
